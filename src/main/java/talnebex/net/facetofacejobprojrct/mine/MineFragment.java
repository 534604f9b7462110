/*
 * Builds the profile tab for both job-seeker and recruiter accounts. On every resume it decides
 * which menu entries the account may see and reloads the profile, through either initWorkerView or
 * initRecruiterView. Each of those fills the collapsing header and caches the strings the edit
 * screen needs. It then rebuilds three child fragments and their tab titles, and fetches privacy
 * flags before the pager adapter is attached. PAdapter reads fList, tabList and mAllDatas by the
 * same position, so the three lists must stay aligned. mSelectPage carries the chosen tab across
 * these rebuilds.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.alibaba.fastjson.JSON;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melvinix.baselibs.application.AppManager;
import com.melvinix.baselibs.application.PermissionHelper;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.ImgLoader;
import com.melvinix.baselibs.mcl.SPUtil;
import com.melvinix.baselibs.mcl.TitleBar;
import com.melvinix.baselibs.utils.LogUtil;
import com.melvinix.baselibs.utils.StringCheckUtils;
import com.melvinix.baselibs.view.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.dialog.RemindDialog;
import talnebex.net.facetofacejobprojrct.dialog.SubAccountHintDialogFragment;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.CompanyInfoBean;
import talnebex.net.facetofacejobprojrct.http.bean.EnterpriseInfoBean;
import talnebex.net.facetofacejobprojrct.http.bean.PrivacySettingsBean;
import talnebex.net.facetofacejobprojrct.http.bean.WorkerUserInfoBean;
import talnebex.net.facetofacejobprojrct.im.LoginUtil;
import talnebex.net.facetofacejobprojrct.login.NewLoginActivtiy;
import talnebex.net.facetofacejobprojrct.main.MainActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseFragment;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.base.IUIKitCallBack;
import talnebex.net.facetofacejobprojrct.video.TakeVideoActivity;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;
import talnebex.net.facetofacejobprojrct.video.utils.VerticalImageSpan;

public class MineFragment extends BaseFragment {
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.mineTitle)
    TitleBar mineTitle;
    @BindView(R.id.mineAvatar)
    RoundedImageView mineAvatar;
    @BindView(R.id.mineName)
    TextView mineName;
    @BindView(R.id.mineId)
    TextView mineId;
    @BindView(R.id.mineNumberFans)
    TextView mineNumberFans;
    @BindView(R.id.mineNumberLook)
    TextView mineNumberLook;
    @BindView(R.id.mineNumberGood)
    TextView mineNumberGood;
    @BindView(R.id.mineTvFans)
    TextView mineTvFans;
    @BindView(R.id.mineTvLook)
    TextView mineTvLook;
    @BindView(R.id.mineContent)
    TextView mineContent;
    @BindView(R.id.mineZj)
    TextView mineZj;
    @BindView(R.id.mineTab)
    TabLayout mineTab;
    @BindView(R.id.minePager)
    ViewPager minePager;
    @BindView(R.id.mineBg)
    ImageView mineBg;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.companyAddress)
    TextView companyAddress;
    @BindView(R.id.llMenuLeft)
    LinearLayout llMenuLeft;
    @BindView(R.id.mineMenuSys)
    TextView mineMenuSys;
    @BindView(R.id.mineMenuFk)
    TextView mineMenuFk;
    @BindView(R.id.mineMenuLljl)
    TextView mineMenuLljl;
    @BindView(R.id.mineMenuSet)
    TextView mineMenuSet;
    @BindView(R.id.mineMenuWallet)
    TextView mineMenuWallet;
    @BindView(R.id.mineMenuTake)
    TextView mineMenuTake;
    @BindView(R.id.llMenuRight)
    LinearLayout llMenuRight;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.llMenu)
    LinearLayout llMenu;
    @BindView(R.id.ll_no_worker)
    LinearLayout llNoWorker;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.mineBottom)
    View mineBottom;
    @BindView(R.id.mineMenuKeep)
    TextView mineMenuKeep;
    /**
     * Last enterprise profile received on the recruiter path; it is assigned in
     * initRecruiterView's success callback and not reset on the worker path.
     */
    EnterpriseInfoBean mEnterpriseInfoBean;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.moreMenu)
    ImageView moreMenu;

    private PermissionHelper mPermissionHelper;

    private SkeletonScreen mSkeletonScreen;

    /**
     * These three lists are parallel by pager position. fList holds the page fragment, tabList its
     * title, and mAllDatas the privacy flag that decides whether the title gets a lock icon. Each
     * profile load clears and refills them.
     */
    List<Fragment> fList = new ArrayList<>();
    List<String> tabList = new ArrayList<>();
    List<Integer> mAllDatas = new ArrayList<>();
    private String[] tab = {"作品", "简历", "评价",};
    private String[] tab2 = {"作品", "职位", "面试官",};

    /**
     * Text cached from the latest profile response and handed to UpdateUserInfoActivity. Until a
     * response arrives, the edit screen receives empty strings.
     */
    String avatar = "";
    String name = "";
    String desc = "";
    String bgUrl = "";
    String address = "";
    /**
     * Last job-seeker profile received; it is assigned only in initWorkerView after the null check
     * passes.
     */
    WorkerUserInfoBean workerUserInfo;
    /**
     * Index of the last page the user selected. setTab and setTab2 reapply it after each rebuild,
     * so a reload on resume returns to the same tab.
     */
    int mSelectPage = 0;

    @BindView(R.id.mineMenuEwm)
    TextView mineMenuEwm;

    /**
     * The arguments Bundle is empty; it exists only so the fragment has arguments set when created
     * through this factory.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        super.initView();
        ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        toolbarLayout.setCollapsedTitleTextColor(getActivity().getResources().getColor(R.color.white));
        // Switches the header between its expanded look (menu icon, no centre title) and its
        // collapsed look (centre title, no menu icon) as the app bar scrolls.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int absVerticalOffset = Math.abs(verticalOffset);
                int totalRange = appBarLayout.getTotalScrollRange();
                // The right-hand title image is made visible on every offset change, in both
                // states.
                mineTitle.getImgTitleRight().setVisibility(View.VISIBLE);
                // Example: with a total range of 300, an offset of -120 gives abs 120, which
                // counts as expanded, so the title stays hidden. Only an offset of -300, equal to
                // the range, counts as collapsed and shows the title.
                if (!isExpanded(totalRange, absVerticalOffset)) {
                    // 折叠状态：显示标题栏标题
                    mineTitle.getTvTitleCenter().setVisibility(View.VISIBLE);
                    imgMenu.setVisibility(View.GONE);
                } else {
                    // 展开状态：隐藏标题栏标题
                    mineTitle.getTvTitleCenter().setVisibility(View.GONE);
                    imgMenu.setVisibility(View.VISIBLE);
                }
            }
        });
        // Opens the same overflow menu that imgMenu opens; the menu entries below close it again.
        mineTitle.getImgTitleRight().setOnClickListener(view -> {
            llMenu.setVisibility(View.VISIBLE);
        });
        minePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only selection is recorded; scroll callbacks are left empty.
                mSelectPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    /**
     * One handler serves every bound view. Menu entries hide llMenu before navigating, so the
     * overlay is already closed when the user comes back.
     */
    @OnClick({R.id.mineMenuSys, R.id.mineMenuEwm, R.id.mineMenuFk, R.id.mineMenuLljl, R.id.mineMenuSet, R.id.mineMenuWallet, R.id.mineMenuTake, R.id.llMenuLeft, R.id.mineZj, R.id.moreMenu, R.id.imgMenu, R.id.mineAvatar, R.id.updateInfo, R.id.mineMenuKeep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mineMenuKeep:
                llMenu.setVisibility(View.GONE);
                MineTimeLockActivity.froward(getActivity());
                break;
            case R.id.imgMenu:
                llMenu.setVisibility(View.VISIBLE);
                break;
            case R.id.mineAvatar:
            case R.id.updateInfo:
                // Job seekers always reach the edit screen. For recruiters, getIsMain() == 1 shows
                // the sub-account hint dialog instead, and any value other than 1 or 2 makes the
                // click do nothing.
                if (AppConfig.isWorker()) {
                    UpdateUserInfoActivity.froward(getActivity(), avatar, name, desc, bgUrl, address);
                } else {
                    if (AppConfig.getUserInfo().getIsMain() == 1) {
                        SubAccountHintDialogFragment dialog = new SubAccountHintDialogFragment();
                        dialog.show(getChildFragmentManager());
                    } else if (AppConfig.getUserInfo().getIsMain() == 2) {
                        UpdateUserInfoActivity.froward(getActivity(), avatar, name, desc, bgUrl, address);
                    }
                }
                break;
            case R.id.mineZj:
                ZjActivity.froward(getActivity());
                break;
            case R.id.mineMenuSys:
                llMenu.setVisibility(View.GONE);
                // On the first scan the camera-permission explanation dialog is shown, and
                // ScanActivity opens only from the dialog's callback. Once remind3 holds a value,
                // later clicks open ScanActivity directly.
                if (AppConfig.getRemind3() == null || TextUtils.isEmpty(AppConfig.getRemind3())) {
                    RemindDialog dialog = new RemindDialog();
                    dialog.setTitleAndContent(() -> {
                        startActivity(new Intent(getActivity(), ScanActivity.class));
                    }, "相机权限申请说明", "对面面试扫一扫功能需要需要申请相机权限");
                    dialog.show(getActivity().getSupportFragmentManager());
                    // The flag is stored right after the dialog is shown, whether or not the user
                    // confirms. The explanation is therefore shown at most once per stored
                    // setting.
                    AppConfig.setRemind3("1");
                } else {
                    Intent intent = new Intent(getActivity(), ScanActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mineMenuFk:
                llMenu.setVisibility(View.GONE);
                MineFeedbackActivity.froward(getActivity());
                break;
            case R.id.mineMenuEwm:
                llMenu.setVisibility(View.GONE);
                MineQRCodeActivity.froward(getActivity());
                break;
            case R.id.mineMenuLljl:
                llMenu.setVisibility(View.GONE);
                BrowsingHistoryActivity.froward(getActivity());
                break;
            case R.id.mineMenuSet:
                llMenu.setVisibility(View.GONE);
                // AppConfig.dmh is filled from the profile response in both init paths; before
                // that, whatever value it already held is passed.
                MineSettingActivity.froward(getActivity(), AppConfig.dmh);
                break;
            case R.id.mineMenuWallet:
                llMenu.setVisibility(View.GONE);
                MineWalletActivity.froward(getActivity());
                break;
            case R.id.mineMenuTake:
                llMenu.setVisibility(View.GONE);
                TakeVideoActivity.froward(getActivity());
                break;
            case R.id.llMenuLeft:
            case R.id.moreMenu:
                // Both the left-side area and the more icon act only as dismiss targets for the
                // menu overlay.
                llMenu.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // These run on every resume, so edits made in the update, settings or wallet screens show
        // up when returning. checkPower reads AppConfig's user info synchronously, while the
        // profile requests complete later.
        checkUserRloe();
        checkPower();
        getPersonlInfo();
    }

    /**
     * As MineSettingActivity.checkPower: a sub-account sees 钱包 only with authority 2 and 拍摄 only
     * with authority 3; main accounts and job seekers see both.
     */
    final void checkPower() {
        // Example: a recruiter with getIsMain() == 1 and authorities [3] starts with both flags
        // false. The loop then sets only showTake, so 拍摄 is visible and 钱包 is hidden. Job seekers
        // and isMain 2 skip the loop entirely.
        boolean showWallet = AppConfig.isWorker() || AppConfig.getUserInfo().getIsMain() == 2;
        boolean showTake = showWallet;
        if (!showWallet) {
            // Authorities other than 2 and 3 are ignored. An empty list leaves both entries
            // hidden.
            for (Integer authority : AppConfig.getUserInfo().getAuthority()) {
                if (authority == 2) {
                    showWallet = true;
                } else if (authority == 3) {
                    showTake = true;
                }
            }
        }
        mineMenuWallet.setVisibility(showWallet ? View.VISIBLE : View.GONE);
        mineMenuTake.setVisibility(showTake ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initRecruiterView() {
        // The response is observed with the view lifecycle owner, so the callback stops once the
        // fragment's view is destroyed.
        HttpUtils.getEnterpriseInfo(String.valueOf(AppConfig.getUserInfo().getEnterpriseId())).observe(getViewLifecycleOwner(), response -> {
            checkApi(response, new HttpCallBack<EnterpriseInfoBean>() {
                @Override
                public void onSuccess(EnterpriseInfoBean bean, String message) {
                    mEnterpriseInfoBean = bean;
                    // Null fields become strings through checkString before caching, so the edit
                    // screen receives values from it rather than raw nulls.
                    avatar = StringCheckUtils.checkString(bean.getHeadImg());
                    name = StringCheckUtils.checkString(bean.getEnterpriseName());
                    desc = StringCheckUtils.checkString(bean.getSynopsis());
                    bgUrl = StringCheckUtils.checkString(bean.getBackground());
                    address = StringCheckUtils.checkString(bean.getAddress());

                    AppConfig.setEnterpriseInfoBean(bean);
                    AppConfig.getUserInfo().setOppositeNum(bean.getOppositeNum());
                    // The second argument of each display call is the placeholder shown when the
                    // URL is missing or loading fails.
                    ImgLoader.display(bean.getHeadImg(), mineAvatar, R.mipmap.icon_mine_avatarr);
                    ImgLoader.display(bean.getBackground(), mineBg, R.mipmap.icon_mine_bg);
                    mineName.setText(bean.getNickName());
                    // The collapsed toolbar title prefers the enterprise name and falls back to
                    // the nickname when the name is null or empty. The centre title always uses
                    // the nickname.
                    toolbarLayout.setTitle((bean.getEnterpriseName() != null && !bean.getEnterpriseName().isEmpty())
                            ? bean.getEnterpriseName() : bean.getNickName());
                    mineTitle.getTvTitleCenter().setText(bean.getNickName());
                    // An auth state of "3" shows the enterprise name with the address icon. Any
                    // other state shows the check icon with the text 当前未认证.
                    if (bean.getAuthState().equalsIgnoreCase("3")) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_mine_address);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        companyName.setCompoundDrawables(drawable, null, null, null);
                        companyName.setText(bean.getEnterpriseName());
                    } else {
                        Drawable drawable = getResources().getDrawable(R.mipmap.circle_check);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        companyName.setCompoundDrawables(drawable, null, null, null);
                        companyName.setText("当前未认证");
                    }
                    // An empty or null address is replaced by the placeholder text 未设置企业地址.
                    companyAddress.setText(TextUtils.isEmpty(bean.getAddress()) ? "未设置企业地址" : bean.getAddress());
                    if (bean.getAuthState().equals("3")) {
                        llNoWorker.setVisibility(View.VISIBLE);
                    } else {
                        llNoWorker.setVisibility(View.VISIBLE);
                    }
                    // The opposite number is also stored in AppConfig.dmh, which the settings menu
                    // entry passes on.
                    mineId.setText("对面号：" + bean.getOppositeNum());
                    AppConfig.dmh = bean.getOppositeNum();
                    AppConfig.getUserInfo().setOppositeNum(bean.getOppositeNum());
                    LogUtil.d(JSON.toJSON(AppConfig.getUserInfo()));
                    // For recruiters the counters are likes, then fans, then interview
                    // assessments. This matches the labels 粉丝 and 评价 set on mineTvLook and
                    // mineTvFans at the end of the method.
                    mineNumberGood.setText(String.valueOf(StringCheckUtils.checkInt(bean.getLikeNum())));
                    mineNumberLook.setText(String.valueOf(StringCheckUtils.checkInt(bean.getFansNum())));
                    mineNumberFans.setText(String.valueOf(StringCheckUtils.checkInt(bean.getInterviewAssessmentNum())));
                    mineContent.setText(bean.getSynopsis());
                    // Tapping the 评价 label opens the interview-assessment list for this
                    // enterprise. initWorkerView clears this listener again.
                    mineTvFans.setOnClickListener(view -> {
                        InterviewTalkListActivity.froward(getActivity(), AppConfig.getUserInfo().getEnterpriseId()+"");
                    });
                    // Example: with a video count of 12, the first title becomes 作品12. checkInt
                    // supplies the count, so a missing value still yields a number after the
                    // label.
                    tabList.clear();
                    tabList.add("作品" + StringCheckUtils.checkInt(bean.getVideoNum()));
                    tabList.add("职位" + StringCheckUtils.checkInt(bean.getJobNum()));
                    tabList.add("面试官" + StringCheckUtils.checkInt(bean.getInterviewerNum()));
                    // fList is cleared and refilled in the same order as tabList, keeping the two
                    // lists aligned by position.
                    if (fList.size() > 0) {
                        fList.clear();
                    }
                    fList.add(MineWorksListFragment.newInstance(AppConfig.USER_TYPE, AppConfig.getUserInfo().getEnterpriseId() + "", 1));
                    fList.add(MinePostFragment.newInstance(true, AppConfig.getUserInfo().getEnterpriseId() + "", 1));
                    fList.add(MineInterviewerFragment.newInstance(true, AppConfig.getUserInfo().getEnterpriseId() + "", 1));
                    // The adapter is not attached here. getPageTitle indexes mAllDatas, which is
                    // still empty or stale at this point, so attaching waits for the privacy
                    // response in getPrivacySettings, which then calls setTab2.
                    PAdapter pAdapter = new PAdapter(getChildFragmentManager());
                    getPrivacySettings(AppConfig.getUserInfo().getEnterpriseId() + "", "2", pAdapter);
                    minePager.setCurrentItem(mSelectPage);
                    mineTab.setupWithViewPager(minePager);
                }
            });
        });
        // These three lines run immediately, before the enterprise request completes, so the
        // labels switch to the recruiter wording at once.
        mineMenuKeep.setVisibility(View.GONE);
        mineTvLook.setText("粉丝");
        mineTvFans.setText("评价");
    }

    @Override
    public void initWorkerView() {
        // The worker profile is requested by user id and observed with the view lifecycle owner.
        HttpUtils.getWorkUserInfo(AppConfig.getUserInfo().getId()).observe(getViewLifecycleOwner(), response -> {
            checkApi(response, new HttpCallBack<WorkerUserInfoBean>() {
                @Override
                public void onSuccess(@Nullable WorkerUserInfoBean bean, @Nullable String msg) {
                    // Without a profile the page cannot be built. After 1.5 seconds the stored
                    // preferences are cleared, the login screen is opened and all activities are
                    // finished.
                    if (bean == null) {
                        showToastLong("用户信息获取失败，请重新登录");
                        new Handler().postDelayed(() -> {
                            SPUtil.clearSP();
                            NewLoginActivtiy.froward(getActivity());
                            AppManager.getAppManager().finishAllActivity();
                        }, 1500);
                        return;
                    }
                    workerUserInfo = bean;
                    avatar = StringCheckUtils.checkString(bean.getHeadImg());
                    name = StringCheckUtils.checkString(bean.getName());
                    desc = StringCheckUtils.checkString(bean.getPersonalDesc());
                    bgUrl = StringCheckUtils.checkString(bean.getBackground());
                    // Job seekers have no address, so the edit screen always receives an empty
                    // one.
                    address = "";
                    AppConfig.getUserInfo().setOppositeNum(workerUserInfo.getOppositeNum());
                    LogUtil.d(JSON.toJSON(AppConfig.getUserInfo()));
                    ImgLoader.display(StringCheckUtils.checkString(bean.getHeadImg()), mineAvatar, R.mipmap.icon_mine_avatarr);
                    ImgLoader.display(StringCheckUtils.checkString(bean.getBackground()), mineBg, R.mipmap.icon_mine_bg);
                    mineName.setText(StringCheckUtils.checkString(bean.getName()));
                    mineTitle.getTvTitleCenter().setText(StringCheckUtils.checkString(bean.getName()));
                    toolbarLayout.setTitle(StringCheckUtils.checkString(bean.getName()));
                    AppConfig.dmh = bean.getOppositeNum();
                    mineId.setText("对面号：" + StringCheckUtils.checkString(bean.getOppositeNum()));
                    AppConfig.getUserInfo().setOppositeNum(bean.getOppositeNum());
                    mineContent.setText(StringCheckUtils.checkString(bean.getPersonalDesc()));
                    mineNumberGood.setText(String.valueOf(StringCheckUtils.checkInt(bean.getLikeNum())));
                    // For job seekers the middle counter shows attention and the right counter
                    // shows fans, matching the labels 关注 and 粉丝 set below.
                    mineNumberLook.setText(String.valueOf(StringCheckUtils.checkInt(bean.getAttentionNum())));
                    mineNumberFans.setText(String.valueOf(StringCheckUtils.checkInt(bean.getFansNum())));
                    tabList.clear();
                    tabList.add("作品" + StringCheckUtils.checkInt(bean.getProductionNum()));
                    // The resume tab carries no count, unlike the other two titles.
                    tabList.add("简历");
                    tabList.add("评价" + StringCheckUtils.checkInt(bean.getEvaluateNum()));
                    if (fList.size() > 0) {
                        fList.clear();
                    }
                    // The three worker pages are keyed by user id, whereas the recruiter pages use
                    // the enterprise id.
                    fList.add(MineWorksListFragment.newInstance(AppConfig.USER_TYPE, AppConfig.getUserInfo().getId(), 1));
                    fList.add(MineResumeFragment.newInstance(AppConfig.getUserInfo().getId(), 1));
                    fList.add(MineTalkLisrFrament.newInstance(AppConfig.getUserInfo().getId(), 1));
                    PAdapter pAdapter = new PAdapter(getChildFragmentManager());
                    // Privacy flags for the worker path use identity "1". This request is observed
                    // with the fragment itself rather than its view lifecycle owner.
                    HttpUtils.getPrivacySettings(AppConfig.getUserInfo().getId(), "1").observe(MineFragment.this, privacyResponse ->
                            checkApi(privacyResponse, new HttpCallBack<PrivacySettingsBean>() {
                                @Override
                                public void onSuccess(@Nullable PrivacySettingsBean settings, @Nullable String settingsMsg) {
                                    mAllDatas.clear();
                                    // Three flags are stored for the three worker tabs. Position
                                    // 1, the resume tab, takes its lock state from
                                    // getAllowPosition().
                                    mAllDatas.add(settings.getAllowWork());
                                    mAllDatas.add(settings.getAllowPosition());
                                    mAllDatas.add(settings.getAllowEvaluate());
                                    setTab(pAdapter);
                                }
                            }));
                }
            });
        });
        // These run immediately, before the response. They also reset state a previous recruiter
        // load may have left: the hidden menu entry, the no-worker block and the fans click
        // listener.
        mineMenuKeep.setVisibility(View.VISIBLE);
        llNoWorker.setVisibility(View.GONE);
        mineTvLook.setText("关注");
        mineTvFans.setText("粉丝");
        mineTvFans.setOnClickListener(null);
    }

    /**
     * Attaches the adapter only once mAllDatas holds a flag for each tab, then binds the tab strip
     * so it reads the titles from getPageTitle.
     */
    final void setTab(PAdapter pAdapter) {
        minePager.setAdapter(pAdapter);
        // A limit of 3 exceeds the two neighbours a three-page pager can have, so all pages stay
        // alive when switching tabs.
        minePager.setOffscreenPageLimit(3);
        // Restores the page recorded by the page listener. On the first load mSelectPage is 0.
        minePager.setCurrentItem(mSelectPage);
        mineTab.setupWithViewPager(minePager);
    }

    /**
     * Same steps as setTab, used by the recruiter path once its privacy flags arrive.
     */
    final void setTab2(PAdapter pAdapter) {
        minePager.setAdapter(pAdapter);
        minePager.setOffscreenPageLimit(3);
        minePager.setCurrentItem(mSelectPage);
        mineTab.setupWithViewPager(minePager);
    }

    /**
     * Inner class, so it reads the fragment's current fList, tabList and mAllDatas on every call
     * instead of holding its own copies.
     */
    class PAdapter extends FragmentStatePagerAdapter {
        public PAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instance from fList, so every page is the fragment created
            // during the last profile load.
            return fList.get(position);
        }

        @Override
        public int getCount() {
            return fList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Any flag other than 1 adds a lock. Example: 作品12 becomes 作品12 followed by two
            // spaces, length 6. The span covers index 5 to 6, so the second space is drawn as the
            // icon and the first serves as a gap.
            if (mAllDatas.get(position) != 1) {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_locak_tab);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                SpannableString spannableString = new SpannableString(tabList.get(position) + "  ");
                int end = spannableString.length();
                VerticalImageSpan span = new VerticalImageSpan(drawable);
                // The drawable's bounds were set to its minimum size just before, so the icon is
                // drawn at that size inside the title.
                spannableString.setSpan(span, end - 1, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                LogUtil.d("隐私图标展示=" + spannableString);
                return spannableString;
            } else {
                return tabList.get(position);
            }
        }

        /**
         * Indexes outside tabList are ignored. A valid index replaces the title and notifies the
         * adapter so the tab strip refreshes.
         */
        public void setPageTitle(int index, String title) {
            if (index >= 0 && index < tabList.size()) {
                tabList.set(index, title);
                notifyDataSetChanged();
            }
        }

    }

    /**
     * Fetches the personal info for the current id and identity. When a head image is present, it
     * passes the image and name to LoginUtil.initUserInfo.
     */
    private void getPersonlInfo() {

        HttpUtils.getPersonalInffId(AppConfig.getUserInfo().getId(), AppConfig.getUserInfo().getIdentityId() + "").observe(this, response ->
                checkApi(response, new HttpCallBack<CompanyInfoBean>() {
                    @Override
                    public void onSuccess(@Nullable CompanyInfoBean bean, @Nullable String msg) {
                        // Both a null bean and an empty head image skip the update, so a profile
                        // without an avatar is never passed on.
                        if (bean != null && !TextUtils.isEmpty(bean.getHeadImg())) {
                            LoginUtil.initUserInfo(bean.getHeadImg(), bean.getName(), new IUIKitCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    // Success and error are only logged, both under the same tag;
                                    // neither changes the screen.
                                    Log.e("success==", data.toString());
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    Log.e("success==", errMsg.toString());
                                }
                            });
                        }

                    }
                }));


    }

    /**
     * Recruiter privacy request, called with identity "2". It fills mAllDatas and only then
     * attaches the adapter through setTab2.
     */
    private void getPrivacySettings(String id, String identity, PAdapter pAdapter) {
        HttpUtils.getPrivacySettings(id, identity).observe(this, response ->
                checkApi(response, new HttpCallBack<PrivacySettingsBean>() {
                    @Override
                    public void onSuccess(@Nullable PrivacySettingsBean bean, @Nullable String msg) {
                        // Four flags are stored but only three tabs exist. Positions 0 to 2 map to
                        // 作品, 职位 and 面试官, and the fourth, the evaluate flag, is used only for the
                        // header label below.
                        mAllDatas.clear();
                        mAllDatas.add(bean.getAllowWork());
                        mAllDatas.add(bean.getAllowPosition());
                        mAllDatas.add(bean.getAllowInterviewer());
                        mAllDatas.add(bean.getAllowEvaluate());
                        // When evaluation is not allowed, the 评价 header label gets the same
                        // trailing lock icon as a locked tab, built the same way from two spaces.
                        if (bean.getAllowEvaluate() != 1) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_locak_tab);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            SpannableString spannableString = new SpannableString("评价  ");
                            int end = spannableString.length();
                            VerticalImageSpan span = new VerticalImageSpan(drawable);
                            spannableString.setSpan(span, end - 1, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            mineTvFans.setText(spannableString);
                        }
                        // Runs after mAllDatas is refilled, which is what allows getPageTitle to
                        // index it safely for all three tabs.
                        setTab2(pAdapter);
                    }
                }));
    }


    /**
     * is Expanded.
     */
    private boolean isExpanded(int totalScrollRange, int absVerticalOffset) {
        // 完全展开时，偏移量为0
        if (absVerticalOffset == 0) {
            return true;
        }
        // 完全折叠时，偏移量等于totalScrollRange
        return totalScrollRange != absVerticalOffset;
    }
}
