package talnebex.net.facetofacejobprojrct.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.MapView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melvinix.baselibs.dialog.HintDialog;
import com.melvinix.baselibs.mcl.LiveDataBus;
import com.yc.pagerlib.pager.VerticalViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.home.HomeFragment;
import talnebex.net.facetofacejobprojrct.home.HomeTwoFragment;
import talnebex.net.facetofacejobprojrct.home.tiktok.Tiktok2Adapter;
import talnebex.net.facetofacejobprojrct.main.LauncherActivity;
import talnebex.net.facetofacejobprojrct.main.MainActivity;
import talnebex.net.facetofacejobprojrct.support.AppRunner;
import talnebex.net.facetofacejobprojrct.support.Session;
import talnebex.net.facetofacejobprojrct.support.Ui;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

/** Ways through the location tab, the map pickers and the feed, for the location and video job tests. */
public final class LocationScreens {
    private LocationScreens() {
    }

    /** A new job seeker's location tab, reached from the launcher; position is what the device reports, or null. */
    public static LocationFragment locationTab(String phone, String position) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (position != null) {
            app.getSharedPreferences("amap", Context.MODE_PRIVATE).edit().putString("location", position).commit();
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WAKE_LOCK);
        Session.store(Session.newUser(phone, 1));
        MainActivity main = launch();
        LocationFragment tab = fragment(main, LocationFragment.class);
        Ui.until("seat of the location tab", () -> tab.mAddressInfoBean != null);
        main.findViewById(R.id.ll_location).performClick();
        return tab;
    }

    /** MainActivity from the launcher with the stored session, as in a newly started app process. */
    public static MainActivity launch() {
        // The tab's single instance and the app's event bus (which keeps each key's last event) belong to the
        // process, which each test starts anew.
        LocationFragment.fragment = null;
        ((java.util.Map<?, ?>) ReflectionHelpers.getField(LiveDataBus.getInstance(), "bus")).clear();
        AppConfig.setRemind6("1");
        Robolectric.buildActivity(LauncherActivity.class).setup();
        return Ui.follow(MainActivity.class);
    }

    public static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The stored seat of the signed-in user on the API stand-in. */
    public static JsonObject seat() throws Exception {
        JsonObject reply = get("seat/getSeatInfo");
        return reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : new JsonObject();
    }

    /** A GET on the API stand-in as the signed-in user. */
    public static JsonObject get(String pathAndQuery) throws Exception {
        Request request = new Request.Builder().url(AppRunner.server().baseUrl() + pathAndQuery)
                .header("token", AppConfig.getToken()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** A finger tap on the map, dx/dy pixels away from its centre. */
    public static void tapMap(MapView map, int dx, int dy) {
        View surface = ((ViewGroup) map.getChildAt(0)).getChildAt(0);
        Ui.until("map laid out", () -> surface.getWidth() > 0);
        float x = surface.getWidth() / 2f + dx, y = surface.getHeight() / 2f + dy;
        long t = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Confirms the picker's "switch to this place" dialog and hands its result to the activity that started it. */
    public static void confirmAndReturn(Activity caller, Activity picker) {
        Ui.until("confirm dialog", () -> ShadowDialog.getLatestDialog() instanceof HintDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_hint_positive).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(104, shadowOf(picker).getResultCode());
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The recommended feed as the user swipes through it: content and distance text of every page. */
    public static List<String[]> feed(MainActivity main) {
        main.findViewById(R.id.ll_home).performClick();
        HomeTwoFragment two = null;
        for (Fragment f : fragment(main, HomeFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof HomeTwoFragment) two = (HomeTwoFragment) f;
        }
        VerticalViewPager pager = find(two.getView(), VerticalViewPager.class);
        Ui.until("feed reloaded", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        List<String[]> pages = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            final int at = i;
            Tiktok2Adapter.ViewHolder[] shown = new Tiktok2Adapter.ViewHolder[1];
            Ui.until("feed page " + i, () -> (shown[0] = page(pager, at)) != null);
            pages.add(new String[]{shown[0].des.getText().toString(), shown[0].distance.getText().toString()});
        }
        return pages;
    }

    private static Tiktok2Adapter.ViewHolder page(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            Object tag = pager.getChildAt(i).getTag();
            if (tag instanceof Tiktok2Adapter.ViewHolder && ((Tiktok2Adapter.ViewHolder) tag).mPosition == position) {
                return (Tiktok2Adapter.ViewHolder) tag;
            }
        }
        return null;
    }

    /** Every view of this type under root, in layout order. */
    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
