/*
 * Gives the job tests their ways into the app. launch stores a real login and a location, runs the
 * launcher and returns the MainActivity it leads to. The finders walk fragment managers and view
 * trees to reach home pages, feed holders, popups and list rows, and return null when nothing
 * matches. follow and get talk directly to the AppRunner server with a token, and the search
 * helpers drive the search screens. feed waits until the list has items and page 0 is laid out, so
 * callers can use page 0 at once.
 */
package talnebex.net.facetofacejobprojrct.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;

import com.melvinix.baselibs.mcl.AbsAdapter;
import java.util.List;
import talnebex.net.facetofacejobprojrct.R;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import talnebex.net.facetofacejobprojrct.home.tiktok.Tiktok2Adapter;
import talnebex.net.facetofacejobprojrct.http.bean.LoginBean;
import talnebex.net.facetofacejobprojrct.http.bean.UserAddressInfoBean;
import talnebex.net.facetofacejobprojrct.main.LauncherActivity;
import talnebex.net.facetofacejobprojrct.main.MainActivity;
import talnebex.net.facetofacejobprojrct.support.AppRunner;
import talnebex.net.facetofacejobprojrct.support.Session;
import talnebex.net.facetofacejobprojrct.support.Ui;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

/** Ways into the home screens for the home/search/detail job tests. */
final class HomeScreens {
    private HomeScreens() {
    }

    /** A stored session of a seeded user, placed where the location tab leaves it, then the launcher. */
    static MainActivity launch(String phone) throws Exception {
        // Logs in over the API with the seeded password, and stores the session before the
        // launcher runs so the launcher starts with it.
        LoginBean login = Session.login(phone, "123456");
        Session.store(login);
        AppConfig.setRemind6("1"); // the install-list notice was accepted at login
        // The address bean with viewType 3 and fixed coordinates is saved before launch, so the
        // first feed request finds a stored location.
        UserAddressInfoBean seat = new UserAddressInfoBean();
        seat.setLatitude("32.45");
        seat.setLongitude("114.0");
        seat.setViewType(3);
        AppConfig.setUserAddressInfoBean(seat);
        // setup takes the launcher through create, start and resume; Ui.follow then returns the
        // MainActivity it went on to.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        return Ui.follow(MainActivity.class);
    }

    static String token() {
        return AppConfig.getToken();
    }

    /**
     * Looks only among the children of HomeFragment and returns the first one of the requested
     * type. It gives null while the home page or that child does not exist yet.
     */
    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(c)) return type.cast(c);
                }
            }
        }
        return null;
    }

    static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        return null;
    }

    /** The feed page that shows the item at this position, once the pager has laid it out. */
    static Tiktok2Adapter.ViewHolder shown(ViewGroup pager, int position) {
        // Each pager child carries its Tiktok2Adapter.ViewHolder as a tag. Matching on mPosition,
        // not on child index, finds the right page whatever order the children were added in. Only
        // pages that are already created can be found.
        for (int i = 0; i < pager.getChildCount(); i++) {
            Tiktok2Adapter.ViewHolder h = (Tiktok2Adapter.ViewHolder) pager.getChildAt(i).getTag();
            if (h != null && h.mPosition == position) return h;
        }
        return null;
    }

    static HomeTwoFragment feed(MainActivity main) {
        HomeTwoFragment feed = page(main, HomeTwoFragment.class);
        // The fragment is found at once, but its list and page 0 fill asynchronously, so both are
        // awaited.
        Ui.until("recommended feed", () -> feed.mVideoList.size() > 0 && shown(feed.mViewPager, 0) != null);
        return feed;
    }

    /** The popup or view of this type laid over the activity window. */
    static <T extends View> T over(android.app.Activity activity, Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    /**
     * Searches depth first: the root is tested before its children, and each child's subtree is
     * finished before the next, so the first match in child order wins.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The laid-out row of a list at this adapter position. */
    static View row(RecyclerView list, int position) {
        // Measures the list at exactly 1080 wide and at most 5000 tall, then lays it out, so rows
        // are bound before the holder is requested. A row that does not fit in that height gives
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /** Sets a follow (a toggle on the stand-in) to the wanted state. */
    static void follow(String token, int type, int id, boolean wanted) throws Exception {
        // The server's reply message shows which way the toggle went. For example, asking for true
        // when already following: the first post unfollows, the message is not the follow-success
        // text, and a second post follows again.
        String body = "{\"followId\":\"" + id + "\",\"type\":\"" + type + "\"}";
        boolean now = "关注成功".equals(talnebex.net.facetofacejobprojrct.support.TestLogin.post(token, "index/follow", body).get("msg").getAsString());
        if (now != wanted) talnebex.net.facetofacejobprojrct.support.TestLogin.post(token, "index/follow", body);
    }

    /** A GET on the API stand-in as the stored session, as the app sends it. */
    static JsonObject get(String pathAndQuery) throws Exception {
        return get(AppConfig.getToken(), pathAndQuery);
    }

    static JsonObject get(String token, String pathAndQuery) throws Exception {
        // The token goes in a header, as the app sends it. The body is parsed as a single JSON
        // object, and try-with-resources closes the response.
        Request request = new Request.Builder().url(AppRunner.server().baseUrl() + pathAndQuery)
                .header("token", token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    static SearchActivity openSearch(MainActivity main) {
        main.findViewById(R.id.home_search).performClick();
        return Ui.follow(SearchActivity.class);
    }

    static SearchResultActivity search(SearchActivity search, String keyword) {
        search.etSearch.setText(keyword);
        // Firing IME_ACTION_SEARCH on the field runs the editor-action search the way the
        // keyboard's search key does.
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return Ui.follow(SearchResultActivity.class);
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> rows(RecyclerView list) {
        // Returns the adapter's own data list, cast without a check to the element type the caller
        // names. The adapter must be an AbsAdapter.
        return ((AbsAdapter<T, ?>) list.getAdapter()).getList();
    }

    static <T extends Fragment> T tab(SearchResultActivity results, Class<T> type) {
        // Checks only the activity's top-level fragments, returning the first of the type or null.
        for (Fragment f : results.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }
}
