/*
 * Shows one enterprise's public profile page, filled in by two chained network requests: the
 * enterprise info first, then its privacy settings. main() reads the enterprise id and starting
 * tab from the Intent, covers the layout with a skeleton, and asks for the enterprise info. That
 * callback fills the header and stores the bean in mEnterpriseInfoBean, which the follow toggle
 * and chat button later read. The privacy callback fills mAllDatas, which controls each tab's lock
 * icon, the interview-assessment entry and the ViewPager built by setTab. froward() builds the
 * Intent with the two extra keys that main() reads.
 */
package talnebex.net.facetofacejobprojrct.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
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
import com.melvinix.baselibs.mcl.TitleBar;
import com.melvinix.baselibs.mcl.WordUtil;
import com.melvinix.baselibs.utils.LogUtil;
import com.melvinix.baselibs.utils.StringCheckUtils;
import com.melvinix.baselibs.view.TabLayout;
import com.melvinix.baselibs.widget.RadiusTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.EnterpriseInfoBean;
import talnebex.net.facetofacejobprojrct.http.bean.PrivacySettingsBean;
import talnebex.net.facetofacejobprojrct.im.LoginUtil;
import talnebex.net.facetofacejobprojrct.mine.InterviewTalkListActivity;
import talnebex.net.facetofacejobprojrct.mine.MineInterviewerFragment;
import talnebex.net.facetofacejobprojrct.mine.MinePostFragment;
import talnebex.net.facetofacejobprojrct.mine.MineWorksListFragment;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;
import talnebex.net.facetofacejobprojrct.video.utils.VerticalImageSpan;
import talnebex.net.mypublic.PublicLiveDataBus;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_firm_detail)
public class FirmDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.mineTvFans)
    TextView mineTvFans;
    @BindView(R.id.mineNumberLook)
    TextView mineNumberLook;
    @BindView(R.id.mineNumberGood)
    TextView mineNumberGood;
    @BindView(R.id.mineId)
    TextView mineId;
    @BindView(R.id.mineContent)
    TextView mineContent;
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.is_close)
    ImageView isClose;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.firmPager)
    ViewPager viewPager;
    @BindView(R.id.firmTab)
    TabLayout tabLayout;

    /**
     * Tab titles in pager order (works, positions, interviewers), each with its count appended,
     * for example "作品" plus 12 gives "作品12"; getCount() returns this list's size.
     */
    List<String> mTabDatas = new ArrayList<>();
    //查看权限status
    List<Integer> mAllDatas = new ArrayList<>();

    @BindView(R.id.rootView)
    RelativeLayout rootView;
    SkeletonScreen mSkeletonScreen;
    EnterpriseInfoBean mEnterpriseInfoBean;
    @BindView(R.id.firm_authentication)
    TextView firmAuthentication;
    @BindView(R.id.firm_authentication_img)
    ImageView firmAuthenticationImg;
    @BindView(R.id.ll_authentication)
    LinearLayout llAuthentication;
    @BindView(R.id.firm_location)
    ImageView firmLocation;
    @BindView(R.id.firm_address)
    TextView firmAddress;
    @BindView(R.id.firm_logo)
    CircleImageView firmLogo;
    @BindView(R.id.firm_name)
    TextView firmName;
    @BindView(R.id.firm_attention)
    RadiusTextView firmAttention;
    @BindView(R.id.firm_title)
    TitleBar firmTitle;
    /**
     * main() overwrites this with the "enterpriseId" extra, so the empty default is replaced
     * before any request uses it.
     */
    String enterpriseId = "";
    /**
     * Index of the tab to open first; froward() passes it and main() falls back to 0 when the
     * extra is absent.
     */
    int selectPage = 0;
    /**
     * Everything runs from here: read the extras, show the skeleton, set up the toolbar, then
     * start the requests.
     */
    @Override
    protected void main() {
        enterpriseId = getIntent().getStringExtra("enterpriseId");
        selectPage=getIntent().getIntExtra("selectPage",0);
        LogUtil.d("selectPage="+selectPage);
        // The skeleton covers rootView until the info request's onSuccess hides it; it is hidden
        // even when the returned data is null.
        mSkeletonScreen = Skeleton.bind(rootView)
                .load(R.layout.fragment_mine_skeleton)
                .show();
        settoolbar();
        /**
         * 获取某个企业首页数据（他人）
         */
        HttpUtils.getEnterpriseInfo(enterpriseId).observe(this, response -> checkApi(response, new HttpCallBack<EnterpriseInfoBean>() {
            @Override
            public void onSuccess(EnterpriseInfoBean data, String msg) {
                mSkeletonScreen.hide();
                if (data == null) {
                    return;
                }
                // Must be stored before setfirmAttention() runs at the end of this callback,
                // because that method writes into this bean.
                mEnterpriseInfoBean = data;
                ImgLoader.display(data.getHeadImg(), firmLogo, R.mipmap.icon_mine_avatarr);
                ImgLoader.display(data.getBackground(), bg, R.mipmap.icon_mine_bg);
                mineId.setText("对面号：" + data.getOppositeNum());
                mineContent.setText(data.getSynopsis());
                mineNumberGood.setText(String.valueOf(StringCheckUtils.checkInt(data.getLikeNum())));
                // mineNumberLook holds the fans count, and the follow toggle later changes it by
                // one.
                mineNumberLook.setText(String.valueOf(StringCheckUtils.checkInt(data.getFansNum())));//粉丝数
                mineTvFans.setText(String.valueOf(StringCheckUtils.checkInt(data.getInterviewAssessmentNum())));
                firmName.setText(data.getNickName());
                firmTitle.getTvTitleCenter().setText(data.getNickName());

                // Clicks before the privacy response arrives do nothing, because mAllDatas is
                // still empty. Once it is filled, entry needs index 3 (evaluate) to equal 1, or 3
                // when AppConfig.isWorker() is true and 4 otherwise.
                mineTvFans.setOnClickListener(view -> {
                    if (mAllDatas.size() > 0) {
                        if (mAllDatas.get(3) == (AppConfig.isWorker() ? 3 : 4) || mAllDatas.get(3) == 1) {
                            InterviewTalkListActivity.froward(mContext, enterpriseId);
                        } else {
                            showToast("当前没有查看权限");
                        }
                    }

                });
                // An auth state of "3" shows the checked icon, the enterprise name and the
                // address. Any other value shows the unchecked icon and the generic label, and
                // hides the address row.
                if (data.getAuthState().equals("3")) {
                    firmAuthenticationImg.setImageDrawable(getResources().getDrawable(R.mipmap.circle_check_select));
                    firmAuthentication.setText(data.getEnterpriseName());
                    firmAddress.setText(data.getAddress());
                } else {
                    firmAuthenticationImg.setImageDrawable(getResources().getDrawable(R.mipmap.circle_check));
                    firmAuthentication.setText(mContext.getResources().getString(R.string.firm_authentication));
                    firmAddress.setVisibility(View.GONE);
                }


                AppConfig.setIsFollow(enterpriseId, "2", data.getIsAttention());
                setfirmAttention(data.getIsAttention());
                /**
                 * 企业，是否关注
                 */

                mTabDatas.clear();
                mTabDatas.add("作品" + data.getVideoNum());
                mTabDatas.add("职位" + data.getJobNum());
                mTabDatas.add("面试官" + data.getInterviewerNum());
                /**
                 * 获取企业隐私设置
                 */
                HttpUtils.getPrivacySettings("" + enterpriseId, "2").observe(FirmDetailActivity.this, response -> {
                    FirmDetailActivity.this.checkApi(response, new HttpCallBack<PrivacySettingsBean>() {
                        @Override
                        public void onSuccess(PrivacySettingsBean bean, String msg) {
                            mAllDatas.add(bean.getAllowWork());
                            mAllDatas.add(bean.getAllowPosition());
                            mAllDatas.add(bean.getAllowInterviewer());
                            mAllDatas.add(bean.getAllowEvaluate());
                            // Uses the same access rule as the mineTvFans click. When the rule
                            // passes, tvFans opens the assessment list; otherwise a click only
                            // shows a toast and a lock icon is added to the label.
                            if (mAllDatas.get(3) == (AppConfig.isWorker() ? 3 : 4) || mAllDatas.get(3) == 1) {
                                tvFans.setOnClickListener(view -> {
                                    if (mAllDatas.size() > 0) {
                                        if (mAllDatas.get(3) == (AppConfig.isWorker() ? 3 : 4) || mAllDatas.get(3) == 1) {
                                            InterviewTalkListActivity.froward(mContext, data.getId());
                                        } else {
                                            showToast("当前没有查看权限");
                                        }
                                    }

                                });
                            } else {
                                tvFans.setOnClickListener(view -> {
                                    showToast("当前没有权限查看");
                                });
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_locak_tab);
// 这一步必须要做,否则不会显示.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                // The text "面试 " is 3 characters long, so the span covers index 2
                                // to 3 and the lock icon draws in place of the trailing space.
                                SpannableString spannableString = new SpannableString("面试 ");
                                int length = spannableString.length();
                                VerticalImageSpan verticalImageSpan = new VerticalImageSpan(drawable);
                                spannableString.setSpan(verticalImageSpan, length - 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                tvFans.setText(spannableString);
                            }
                            // The pager is built only now, after both responses have arrived,
                            // because its titles and fragments need both mTabDatas and the privacy
                            // bean.
                            setTab(bean);


                        }
                    });
                });
            }
        }));
        // The visit is recorded only when the enterprise shown is not the current user's own
        // enterprise.
        if(!enterpriseId.equals(String.valueOf(AppConfig.getUserInfo().getEnterpriseId()))){
            HttpUtils.postAddInfoRecord(enterpriseId, "2").observe(this, response -> checkApi(response, new HttpCallBack<Object>() {
                @Override
                public void onSuccess(Object data, String msg) {


                }
            }));
        }
    }

    /**
     * Sets the toolbar as the action bar and shows the centered title bar text only while the app
     * bar is fully collapsed.
     */
    private void settoolbar() {
        setSupportActionBar(toolbar);
        toolbarLayout.setTitle(WordUtil.getString(R.string.firm_detail));
        toolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
                // collapses, so its absolute value is compared with getTotalScrollRange().
                int offsetAbs = Math.abs(verticalOffset);
                int appBarLayoutHeight = appBarLayout.getTotalScrollRange();
                firmTitle.getImgTitleRight().setVisibility(View.VISIBLE);
                if (!isExpanded(appBarLayoutHeight, offsetAbs)) {
                    firmTitle.getTvTitleCenter().setVisibility(View.VISIBLE);
                } else {
                    firmTitle.getTvTitleCenter().setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Returns false only when offsetAbs is non-zero and equals the full scroll range. For example,
     * with a range of 300, an offset of -300 gives false, so the title shows, while -150 or 0
     * gives true, so the title is hidden.
     */
    private boolean isExpanded(int appBarLayoutHeight, int offsetAbs) {

        if (offsetAbs == 0) {
            return true;
        } else if (appBarLayoutHeight != offsetAbs) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the three-page pager from the privacy bean and links the tabs to it. It does nothing
     * when mTabDatas is empty.
     */
    final void setTab(PrivacySettingsBean b) {
        if (mTabDatas != null && mTabDatas.size() > 0) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                // Shared by all pages and overwritten on each getItem() call; it only carries the
                // page's allow value into newInstance().
                int allLook = 0;

                @Override
                public Fragment getItem(int i) {
                    // Position 0 is the works list, position 1 the job positions, and any other
                    // position, which with three titles means 2, the interviewers. Each page gets
                    // the matching allow value from the bean.
                    if (i == 0) {
                        allLook = b.getAllowWork();
                        return MineWorksListFragment.newInstance(2, enterpriseId, allLook);


                    } else if (i == 1) {
                        allLook = b.getAllowPosition();
                        return MinePostFragment.newInstance(false, enterpriseId, allLook);
                    } else {
                        allLook = b.getAllowInterviewer();
                        return MineInterviewerFragment.newInstance(false, enterpriseId, allLook);
                    }
                }

                @Override
                public int getCount() {
                    return mTabDatas.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    // mAllDatas is read by tab position, which works because its first three
                    // entries follow the same order as the tabs. An open tab uses the plain title;
                    // any other value gets a lock icon.
                    if (mAllDatas.get(position) == (AppConfig.isWorker() ? 3 : 4) || mAllDatas.get(position) == 1) {
                        return mTabDatas.get(position);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_locak_tab);
// 这一步必须要做,否则不会显示.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        // Two spaces are appended and the icon replaces only the last one, leaving
                        // a one-space gap. For example, "作品12  " has length 6, so the span covers
                        // index 5 to 6.
                        SpannableString spannableString = new SpannableString(mTabDatas.get(position) + "  ");
                        int length = spannableString.length();
                        VerticalImageSpan verticalImageSpan = new VerticalImageSpan(drawable);
                        spannableString.setSpan(verticalImageSpan, length - 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        LogUtil.d("隐私图标展示=" + spannableString);
                        return spannableString;
                    }


                }
            });
            tabLayout.setupWithViewPager(viewPager);
            // Must come after setupWithViewPager, so the selected page is also reflected in the
            // tabs.
            viewPager.setCurrentItem(selectPage);

        }
    }

    /**
     * Sets the follow button's look from the state and writes the state to AppConfig and to
     * mEnterpriseInfoBean. A value of 1 shows the cancel label on a dark background; any other
     * value shows the follow label on the theme green. mEnterpriseInfoBean must already be set.
     */
    final void setfirmAttention(int data) {
        AppConfig.setIsFollow(enterpriseId, "2", data);
        mEnterpriseInfoBean.setIsAttention(data);
        if (data == 1) {
            firmAttention.setText(getString(R.string.home_attention_cancel));
            firmAttention.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_2c2e37));
            firmAttention.setTextColor(mContext.getResources().getColor(R.color.white_40));
        } else {
            firmAttention.setText(getString(R.string.home_attention_firm));
            firmAttention.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_green_bg));
            firmAttention.setTextColor(mContext.getResources().getColor(R.color.color_333));
        }

    }

    @OnClick({R.id.updateInfoSendMsg, R.id.firm_attention, R.id.is_close})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.is_close:
                finish();
                break;
            // Chat is disabled until the info request has filled the bean. The user id is suffixed
            // with "-2" to form the chat target.
            case R.id.updateInfoSendMsg:
                if (mEnterpriseInfoBean == null) {
                    break;
                }
                LoginUtil.startChat(mActivity, mEnterpriseInfoBean.getUserId() + "-2", mEnterpriseInfoBean.getEnterpriseName(),mEnterpriseInfoBean.getHeadImg(),enterpriseId,false);
                break;
            case R.id.firm_attention:
                /**
                 * 关注
                 */
                HttpUtils.postFollow(enterpriseId, "2").observe(this, response -> {
                    checkApi(response, new HttpCallBack<Object>() {
                        @Override
                        public void onSuccess(Object data, String msg) {
                            if (mEnterpriseInfoBean != null) {
                            // For example, with 10 fans while following (state 1), the count
                            // becomes 9 and the state 2; while not following, it becomes 11 and
                            // the state 1. The bean's count is updated too, so a second tap starts
                            // from the new value.
                            if (mEnterpriseInfoBean.getIsAttention() == 1) {
                                mineNumberLook.setText(String.valueOf(mEnterpriseInfoBean.getFansNum() - 1));
                                mEnterpriseInfoBean.setFansNum(mEnterpriseInfoBean.getFansNum() - 1);
                                setfirmAttention(2);
                            } else {
                                mineNumberLook.setText(String.valueOf(mEnterpriseInfoBean.getFansNum() + 1));
                                mEnterpriseInfoBean.setFansNum(mEnterpriseInfoBean.getFansNum() + 1);
                                setfirmAttention(1);
                            }
                            }
                            // Posted after every successful toggle, even when the bean is null, so
                            // any "FansStatus" observers are told of the change.
                            PublicLiveDataBus.getInstance().with("FansStatus",String.class).postValue("2");
                        }
                    });
                });
                break;
        }
    }

    /**
     * Launches this screen with the enterprise id and the index of the tab to open first, using
     * the extra keys that main() reads.
     */
    public static void froward(Context context, String id,int selectPage) {
        Intent intent = new Intent(context, FirmDetailActivity.class);
        intent.putExtra("enterpriseId", id);
        intent.putExtra("selectPage",selectPage);
        context.startActivity(intent);
    }
}
