/*
 * Shows another user's talent profile. main reads the userId and selectPage extras passed by
 * froward, shows a skeleton placeholder, wires the collapsing toolbar and loads the profile. When
 * the profile is not the current user's own, it also posts a browse record. getUserInfo fills the
 * header from WorkerUserInfoBean, then requests privacy settings, and only then builds the three
 * tab fragments, because each fragment needs the user id and its allow flag. fList, tabList and
 * mAllowList line up by tab position and are read by PAdapter, while workerUserInfo, set in the
 * first callback, is what the follow and chat buttons read and update.
 */
package talnebex.net.facetofacejobprojrct.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.ImgLoader;
import com.melvinix.baselibs.mcl.LiveDataBus;
import com.melvinix.baselibs.mcl.TitleBar;
import com.melvinix.baselibs.utils.LogUtil;
import com.melvinix.baselibs.utils.StringCheckUtils;
import com.melvinix.baselibs.view.TabLayout;
import com.melvinix.baselibs.widget.RadiusTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.PrivacySettingsBean;
import talnebex.net.facetofacejobprojrct.http.bean.WorkerUserInfoBean;
import talnebex.net.facetofacejobprojrct.im.LoginUtil;
import talnebex.net.facetofacejobprojrct.mine.MineResumeFragment;
import talnebex.net.facetofacejobprojrct.mine.MineTalkLisrFrament;
import talnebex.net.facetofacejobprojrct.mine.MineWorksListFragment;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;
import talnebex.net.facetofacejobprojrct.video.utils.VerticalImageSpan;
import talnebex.net.mypublic.PublicLiveDataBus;

/***
 * 人才详情
 */

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_talents_detail)
public class TalentsDetailActivity extends BaseActivity {

    /**
     * Starts this screen; the two extra keys must match those read in main. selectPage is the tab
     * index shown once the pager is built: 0 is works, 1 is resume and 2 is evaluations, following
     * the order the fragments are added in getUserInfo.
     */
    public static void froward(Context mContext, String userId, int selectPage) {
        Intent intent = new Intent(mContext, TalentsDetailActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("selectPage", selectPage);
        mContext.startActivity(intent);
    }

    @BindView(R.id.mineBg)
    ImageView mineBg;
    @BindView(R.id.mineAvatar)
    RoundedImageView mineAvatar;
    @BindView(R.id.mineName)
    TextView mineName;
    @BindView(R.id.mineId)
    TextView mineId;
    @BindView(R.id.mineContent)
    TextView mineContent;
    @BindView(R.id.mineNumberGood)
    TextView mineNumberGood;
    @BindView(R.id.mineNumberLook)
    TextView mineNumberLook;
    @BindView(R.id.mineTvLook)
    TextView mineTvLook;
    @BindView(R.id.mineNumberFans)
    TextView mineNumberFans;
    @BindView(R.id.mineTvFans)
    TextView mineTvFans;
    @BindView(R.id.mineTitle)
    com.melvinix.baselibs.mcl.TitleBar mineTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mineTab)
    TabLayout mineTab;
    @BindView(R.id.minePager)
    ViewPager minePager;
    /**
     * Tab fragments in the order works, resume, evaluations; filled only after the privacy
     * settings arrive, and served to PAdapter by position.
     */
    List<Fragment> fList = new ArrayList<>();
    /**
     * Tab titles aligned by position with fList; an entry may be replaced later by setPageTitle.
     */
    List<String> tabList = new ArrayList<>();
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.firm_attention)
    RadiusTextView firmAttention;//关注
    @BindView(R.id.updateInfoSendMsg)
    RadiusTextView updateInfoSendMsg;//发消息
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    SkeletonScreen mSkeletonScreen;//加载动画
    /**
     * Privacy flags in tab order, read by getPageTitle: a value other than 1 adds a lock icon to
     * that tab's title.
     */
    List<Integer> mAllowList = new ArrayList<>();

    @Override
    protected void main() {
        userId = getIntent().getStringExtra("userId");
        selectPage = getIntent().getIntExtra("selectPage", 0);
        LogUtil.d("selectPage=" + selectPage);

        // The placeholder covers rootView until the user info request succeeds, where it is
        // hidden.
        mSkeletonScreen = Skeleton.bind(rootView)
                .load(R.layout.fragment_mine_skeleton)
                .show();

        setSupportActionBar(toolbar);
        mineTitle.getImgTitleLeft().setOnClickListener(v -> onBackPressed());
        toolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
        // On every offset change the centered title is shown only when isExpanded reports false,
        // that is when the bar is fully collapsed; imgMenu stays hidden in both branches.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int scrollRange = Math.abs(verticalOffset);
                int totalRange = appBarLayout.getTotalScrollRange();
                mineTitle.getImgTitleRight().setVisibility(View.VISIBLE);
                if (isExpanded(totalRange, scrollRange)) {
                    mineTitle.getTvTitleCenter().setVisibility(View.GONE);
                    imgMenu.setVisibility(View.GONE);
                } else {
                    mineTitle.getTvTitleCenter().setVisibility(View.VISIBLE);
                    imgMenu.setVisibility(View.GONE);
                }
            }
        });
        getUserInfo();
        //添加浏览记录
        if (!userId.equals(AppConfig.getUserInfo().getId())) {
            HttpUtils.postAddInfoRecord(userId, "1").observe(this, response -> checkApi(response, new HttpCallBack<Object>() {
                @Override
                public void onSuccess(Object o, String msg) {

                }
            }));
        }
    }

    /**
     * Returns false only when the offset is non-zero and equals the whole scroll range. For
     * example, with totalRange 300, offsets 0 and 120 give true and 300 gives false.
     */
    private boolean isExpanded(int totalRange, int scrollRange) {
        if (scrollRange == 0) {
            return true;
        } else {
            if (totalRange != scrollRange) return true;
        }
        return false;
    }

    String userId = "";
    /**
     * Read from the intent in main; defaults to 0 when the extra is absent.
     */
    int selectPage = 0;//展示tab

    /**
     * Runs two requests in sequence: the profile first, then the privacy settings inside its
     * success callback, so the pager is built only after both succeed. The skeleton is hidden only
     * in the first success callback.
     */
    private void getUserInfo() {
        HttpUtils.getWorkUserInfo(userId).observe(this, response -> checkApi(response, new HttpCallBack<WorkerUserInfoBean>() {
            @Override
            public void onSuccess(WorkerUserInfoBean bean, String msg) {
                mSkeletonScreen.hide();
                // Assigned before setfirmAttention below, which writes into workerUserInfo.
                workerUserInfo = bean;
                // The avatar is loaded only when a head image URL is present; otherwise the
                // layout's default image stays.
                if (workerUserInfo == null || workerUserInfo.getHeadImg() == null) {
                } else {
                    ImgLoader.display(StringCheckUtils.checkString(workerUserInfo.getHeadImg()), mineAvatar, R.mipmap.icon_mine_avatarr);
                }
                if (bean.getBackground() != null) {
                    ImgLoader.display(StringCheckUtils.checkString(bean.getBackground()), mineBg,
                            R.mipmap.icon_mine_bg);
                }
                mineName.setText(StringCheckUtils.checkString(bean.getName()));
                toolbarLayout.setTitle(StringCheckUtils.checkString(bean.getName()));
                mineTitle.getTvTitleCenter().setText(StringCheckUtils.checkString(bean.getName()));
                mineId.setText("对面号：" + StringCheckUtils.checkString(bean.getOppositeNum()));
                mineContent.setText(StringCheckUtils.checkString(bean.getPersonalDesc()));
                // The empty-string prefix passes text rather than an int, which TextView.setText
                // would treat as a resource id.
                mineNumberGood.setText("" + StringCheckUtils.checkInt(bean.getLikeNum()));
                mineNumberLook.setText("" + StringCheckUtils.checkInt(bean.getAttentionNum()));
                mineNumberFans.setText("" + StringCheckUtils.checkInt(bean.getFansNum()));
                AppConfig.setIsFollow(userId, "1", bean.getIsAttention());
                setfirmAttention(bean.getIsAttention());

                // Titles are rebuilt in the same order as the fragments added below, and the works
                // and evaluation titles carry their counts, e.g. 作品12.
                tabList.clear();
                tabList.add("作品" + StringCheckUtils.checkInt(bean.getProductionNum()));
                tabList.add("简历");
                tabList.add("评价" + StringCheckUtils.checkInt(bean.getEvaluateNum()));

                if (fList.size() > 0) {
                    fList.clear();
                }
                //查询是否显示
                HttpUtils.getPrivacySettings("" + userId, "1").observe(TalentsDetailActivity.this, response -> checkApi(response, new HttpCallBack<PrivacySettingsBean>() {
                    @Override
                    public void onSuccess(PrivacySettingsBean mData, String msg) {
                        // Flags are appended in tab order, so mAllowList positions line up with
                        // tabList and fList.
                        mAllowList.add(mData.getAllowWork());
                        mAllowList.add(mData.getAllowPosition());
                        mAllowList.add(mData.getAllowEvaluate());
                        fList.add(MineWorksListFragment.newInstance(1, String.valueOf(bean.getUserId()), mData.getAllowWork()));
                        fList.add(MineResumeFragment.newInstance(String.valueOf(bean.getUserId()), mData.getAllowPosition()));
                        fList.add(MineTalkLisrFrament.newInstance(String.valueOf(bean.getUserId()), mData.getAllowEvaluate()));

                        // The adapter is attached only here, once fList holds all three fragments.
                        // setCurrentItem comes after setAdapter so the requested tab can be
                        // selected.
                        PAdapter adapter = new PAdapter(getSupportFragmentManager());
                        minePager.setAdapter(adapter);
                        mineTab.setupWithViewPager(minePager);
                        minePager.setCurrentItem(selectPage);
                        //更新tab标题
                        LiveDataBus.getInstance().with("talkNumber", String.class).
                                observe(TalentsDetailActivity.this, s -> {
                                    adapter.setPageTitle(2, "评价" + s);
                                });
                    }
                }));
            }
        }));
    }

    WorkerUserInfoBean workerUserInfo;

    /**
     * Both buttons read workerUserInfo, which is assigned only when the profile request succeeds.
     */
    @OnClick({R.id.firm_attention, R.id.updateInfoSendMsg})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.firm_attention:
                // The follow toggle is sent to the server, and on success the local state flips.
                // An isAttention of 1 becomes 2 and the fan count drops by one; any other value
                // becomes 1 and the count rises. For example, 10 fans while following shows 9.
                HttpUtils.postFollow(userId, "1").observe(this, response -> checkApi(response, new HttpCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o, String msg) {
                        if (StringCheckUtils.checkInt(workerUserInfo.getIsAttention()) == 1) {
                            mineNumberFans.setText("" + (workerUserInfo.getFansNum() - 1));
                            workerUserInfo.setFansNum((workerUserInfo.getFansNum() - 1));
                            setfirmAttention(2);
                        } else {
                            mineNumberFans.setText("" + (workerUserInfo.getFansNum() + 1));
                            workerUserInfo.setFansNum((workerUserInfo.getFansNum() + 1));
                            setfirmAttention(1);
                        }
                        // Posts 2 on the FansStatus channel after each successful toggle.
                        PublicLiveDataBus.getInstance().with("FansStatus", String.class).postValue("2");
                    }
                }));
                break;
            case R.id.updateInfoSendMsg:
                // The chat target id is userId and identityId joined by a hyphen, e.g. 42 and 3
                // give 42-3.
                LoginUtil.startChat(mActivity, workerUserInfo.getUserId() + "-" + workerUserInfo.getIdentityId(), StringCheckUtils.checkString(workerUserInfo.getName()), StringCheckUtils.checkString(workerUserInfo.getHeadImg()), String.valueOf(workerUserInfo.getEnterpriseId()), false);
                break;
        }
    }

    /**
     * Keeps the cached follow flag, workerUserInfo and the button in step: 1 shows the cancel text
     * on the dark background, and any other value shows the follow text on the green background.
     */
    final void setfirmAttention(int isAttention) {
        AppConfig.setIsFollow(userId, "1", isAttention);
        workerUserInfo.setIsAttention(isAttention);
        if (isAttention == 1) {
            firmAttention.setText(getString(R.string.home_attention_cancel));
            firmAttention.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_2c2e37));
        } else {
            firmAttention.setText(getString(R.string.home_attention_firm));
            firmAttention.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_green_bg));
        }
    }

    /**
     * Serves fList and tabList by position, so fList, tabList and mAllowList must hold the same
     * number of entries; getCount follows fList.
     */
    class PAdapter extends FragmentStatePagerAdapter {

        public PAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fList.get(position);
        }

        @Override
        public int getCount() {
            return fList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            //设置隐私模式显示
            if (mAllowList.get(position) != 1) {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_locak_tab);
                // Bounds are set to the icon's minimum size so the span has a width and height to
                // draw with.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                SpannableString spannableString = new SpannableString(tabList.get(position) + "  ");
                int start = spannableString.length();
                ImageSpan imageSpan = new VerticalImageSpan(drawable);
                spannableString.setSpan(imageSpan, start - 1, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                LogUtil.d("隐私图标展示=" + spannableString);
                return spannableString;
            } else {
                return tabList.get(position);
            }
        }

        /**
         * 动态设置Tab 标题
         */
        public void setPageTitle(int position, String title) {
            // Out-of-range positions are ignored; notifyDataSetChanged makes the pager query its
            // titles again.
            if (position >= 0 && position < tabList.size()) {
                tabList.set(position, title);
                notifyDataSetChanged();
            }
        }
    }
}
