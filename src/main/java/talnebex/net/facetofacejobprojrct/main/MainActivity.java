/*
 * Hosts four pages in a non-swiping NoViewPager and keeps the tab views' selected state in step
 * with the page shown. main builds the pages and selects the first. When the IM SDK has no
 * signed-in user, it fetches a fresh signature over HTTP and signs in through LoginUtil. A
 * successful sign-in posts the "getUnRedMessage" event, which refreshes both the unread badge here
 * and InfoFragment's list. The badge is also refreshed on each resume, from the kit's unread total
 * after a conversation reload.
 */
package talnebex.net.facetofacejobprojrct.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.http.HttpCallBack;
import com.tencent.imsdk.v2.V2TIMManager;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.home.HomeFragment;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.LoginBean;
import talnebex.net.facetofacejobprojrct.im.LoginUtil;
import talnebex.net.facetofacejobprojrct.location.LocationFragment;
import talnebex.net.facetofacejobprojrct.mine.MineFragment;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.base.IUIKitCallBack;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import talnebex.net.facetofacejobprojrct.video.NoViewPager;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;
import talnebex.net.mypublic.PublicLiveDataBus;

/**
 * Tab host: home feed, location (seat map), messages and mine, one page each in a pager that
 * does not swipe. The message tab carries the IM unread badge.
 */
@BindLayout(layoutId = R.layout.activity_main)
@BindButterKnife
public class MainActivity extends BaseActivity {
    /** Owner id and genre ("1" person, else firm) of the video the feed shows now. */
    public static String id = "";
    public static String type = "";

    LinearLayout llHome;
    LinearLayout llLocation;
    RelativeLayout llInfo;
    TextView tv_xx_number;
    LinearLayout llMine;
    NoViewPager viewPager;

    /**
     * Tab views are listed in the same order as the pages built in main, so a tab's index is its
     * page index.
     */
    private View[] tabs;

    public static void froward(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void main() {
        tabs = new View[]{llHome, llLocation, llInfo, llMine};
        final Fragment[] pages = {HomeFragment.newInstance(), LocationFragment.newInstance(),
                InfoFragment.newInstance(), MineFragment.newInstance()};
        // A limit of pages.length - 1, here 3, keeps every page alive once created, so switching
        // tabs does not rebuild a fragment.
        viewPager.setOffscreenPageLimit(pages.length - 1);
        // With this behavior only the current page reaches onResume, so a page's onResume marks it
        // becoming visible.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        selectTab(0);
        // Any post reloads the badge. The observer is tied to this activity's lifecycle.
        PublicLiveDataBus.getInstance().with("getUnRedMessage").observe(this, o -> refreshUnread());
        // A stored session starts with the IM SDK up but nobody signed in to it (the launcher only
        // starts it): sign in again with a new signature, as the login screen does.
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            String userId = AppConfig.getUserInfo().getId();
            HttpUtils.getCommunication(userId, String.valueOf(AppConfig.USER_TYPE)).observe(this, response -> checkApi(response, new HttpCallBack<LoginBean>() {
                @Override
                public void onSuccess(LoginBean data, String msg) {
                    // The IM user id joins the app user id and the role with a dash, so user 42 of
                    // type 1 signs in as "42-1".
                    LoginUtil.initLogin(data.getUserSig(), userId + "-" + AppConfig.USER_TYPE, AppConfig.getUserInfo().getHeadImgUrl(),
                            AppConfig.getUserInfo().getNickname(), new IUIKitCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    // Posting the event makes the badge here and InfoFragment's
                                    // list reload now that an IM user is signed in.
                                    PublicLiveDataBus.getInstance().with("getUnRedMessage").postValue("");
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    showToast(R.string.tx_login_error);
                                }
                            });
                }
            }));
        }
    }

    /**
     * Finds the tab whose id matches the clicked view and selects it. A view matching no tab is
     * ignored.
     */
    void onclick(View view) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i].getId() == view.getId()) {
                selectTab(i);
                return;
            }
        }
    }

    private void selectTab(int index) {
        // Every tab's selected flag is set, clearing the others, so exactly one tab shows as
        // selected.
        viewPager.setCurrentItem(index);
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUnread();
    }

    /** Reloads the conversation list, whose unread counts make the badge. */
    private void refreshUnread() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The kit callback may not run on the main thread, so the badge update is posted
                // to the UI thread. A failed load still shows the kit's current total.
                runOnUiThread(MainActivity.this::showUnread);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                runOnUiThread(MainActivity.this::showUnread);
            }
        });
    }

    private void showUnread() {
        // Does nothing while the badge view is unbound. Otherwise the badge hides at zero and
        // shows "99+" above 99, so 120 unread reads "99+".
        if (tv_xx_number == null) return;
        int unread = ConversationManagerKit.getInstance().getUnreadTotal();
        tv_xx_number.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        tv_xx_number.setText(unread > 99 ? "99+" : String.valueOf(unread));
    }
}
