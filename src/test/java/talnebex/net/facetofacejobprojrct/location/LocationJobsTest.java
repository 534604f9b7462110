package talnebex.net.facetofacejobprojrct.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melvinix.baselibs.dialog.HintDialog;
import com.yc.pagerlib.pager.VerticalViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
import talnebex.net.facetofacejobprojrct.mine.UpdateUserInfoActivity;
import talnebex.net.facetofacejobprojrct.support.AppRunner;
import talnebex.net.facetofacejobprojrct.support.Session;
import talnebex.net.facetofacejobprojrct.support.Ui;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

/** Location jobs G1-G4: the location tab of MainActivity and the address pickers, on the AMap stand-in. */
@RunWith(AppRunner.class)
public class LocationJobsTest {

    /** A new job seeker's location tab, reached from the launcher; position is what the device reports, or null. */
    static LocationFragment locationTab(String phone, String position) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (position != null) {
            app.getSharedPreferences("amap", Context.MODE_PRIVATE).edit().putString("location", position).commit();
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WAKE_LOCK);
        Session.store(Session.newUser(phone, 1));
        AppConfig.setRemind6("1");
        Robolectric.buildActivity(LauncherActivity.class).setup();
        MainActivity main = Ui.follow(MainActivity.class);
        LocationFragment tab = fragment(main, LocationFragment.class);
        Ui.until("seat of the location tab", () -> tab.mAddressInfoBean != null);
        main.findViewById(R.id.ll_location).performClick();
        return tab;
    }

    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The stored seat of the signed-in user on the API stand-in. */
    static JsonObject seat() throws Exception {
        Request request = new Request.Builder().url(AppRunner.server().baseUrl() + "seat/getSeatInfo")
                .header("token", AppConfig.getToken()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = new Gson().fromJson(response.body().string(), JsonObject.class);
            return reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : new JsonObject();
        }
    }

    /** A finger tap on the map, dx/dy pixels away from its centre. */
    static void tapMap(MapView map, int dx, int dy) {
        View surface = ((ViewGroup) map.getChildAt(0)).getChildAt(0);
        Ui.until("map laid out", () -> surface.getWidth() > 0);
        float x = surface.getWidth() / 2f + dx, y = surface.getHeight() / 2f + dy;
        long t = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Confirms the picker's "switch to this place" dialog and hands its result to the activity that started it. */
    static void confirmAndReturn(Activity caller, Activity picker) {
        Ui.until("confirm dialog", () -> ShadowDialog.getLatestDialog() instanceof HintDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_hint_positive).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(104, shadowOf(picker).getResultCode());
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The recommended feed as the user swipes through it: content and distance text of every page. */
    static List<String[]> feed(MainActivity main) {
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

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void g1LocatedPositionIsPickedOnTheMapAndStoredAsTheSeat() throws Exception {
        LocationFragment tab = locationTab("13700015001", "31.230416,121.473701");
        MainActivity main = (MainActivity) tab.getActivity();
        Ui.until("fix of the location stand-in", () -> "31.230416".equals(tab.mAddressInfoBean.getLatitude()));
        LatLng centre = tab.mMapView.getMap().getCameraPosition().target;
        assertEquals(31.230416, centre.latitude, 1e-6);
        assertEquals(121.473701, centre.longitude, 1e-6);

        tab.change_address.performClick();
        GaodeMapActivity picker = Ui.follow(GaodeMapActivity.class);
        assertEquals(31.230416, picker.getIntent().getDoubleExtra("lat", 0), 1e-9);
        tapMap(find(picker.getWindow().getDecorView(), MapView.class), 80, 0);
        confirmAndReturn(main, picker);

        String picked = tab.address.getText().toString();
        assertTrue(picked, picked.startsWith("31.2304"));
        Ui.until("seat stored", () -> picked.equals(seat().get("address").getAsString()));
        JsonObject seat = seat();
        assertEquals(tab.mAddressInfoBean.getLatitude(), seat.get("latitude").getAsString());
        assertEquals(tab.mAddressInfoBean.getLongitude(), seat.get("longitude").getAsString());
        assertTrue(Double.parseDouble(seat.get("longitude").getAsString()) > 121.473701);
    }

    @Test
    public void g1WithoutAFixTheMapPickerOpensAtTheFallbackPosition() throws Exception {
        LocationFragment tab = locationTab("13700015002", null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("0", tab.mAddressInfoBean.getLatitude());

        tab.viewHint.performClick();
        GaodeMapActivity picker = Ui.follow(GaodeMapActivity.class);
        LatLng centre = find(picker.getWindow().getDecorView(), MapView.class).getMap().getCameraPosition().target;
        assertEquals(30.45, centre.latitude, 1e-9);
        assertEquals(114.4, centre.longitude, 1e-9);
    }

    @Test
    public void g2RadiusIsStoredAndLimitsTheFeed() throws Exception {
        LocationFragment tab = locationTab("13700015003", "32.4505,114.0005");
        MainActivity main = (MainActivity) tab.getActivity();
        Ui.until("fix of the location stand-in", () -> "32.4505".equals(tab.mAddressInfoBean.getLatitude()));

        tab.seekBar.setProgress(10);
        assertEquals("10km", tab.tv_num.getText().toString());
        assertEquals(10, AppConfig.getDistance());
        Ui.until("radius stored", () -> seat().has("scope") && seat().get("scope").getAsInt() == 10);
        assertEquals("32.4505", seat().get("latitude").getAsString());

        List<String> contents = new ArrayList<>();
        for (String[] page : feed(main)) {
            contents.add(page[0]);
            assertTrue(page[1], Double.parseDouble(page[1].replace("距离", "").replace("km", "")) <= 10);
        }
        assertTrue(contents.toString(), contents.contains("星辰科技招聘Android开发，欢迎加入！"));
        assertFalse(contents.contains("晨光餐饮招服务员，包吃住"));
        assertFalse(contents.contains("应届会计毕业生求职"));
    }

    @Test
    public void g3ViewTypeTagIsStoredAndTheFeedShowsOnlyThatKind() throws Exception {
        LocationFragment tab = locationTab("13700015004", "32.4505,114.0005");
        MainActivity main = (MainActivity) tab.getActivity();

        tab.selectType.check(R.id.location_tag2);
        assertEquals(1, AppConfig.getUserAddressInfoBean().getViewType());
        Ui.until("view type stored", () -> seat().has("viewType") && seat().get("viewType").getAsInt() == 1);

        List<String> contents = new ArrayList<>();
        for (String[] page : feed(main)) contents.add(page[0]);
        assertTrue(contents.toString(), contents.contains("应届会计毕业生求职"));
        assertFalse(contents.contains("星辰科技招聘Android开发，欢迎加入！"));
        assertFalse(contents.contains("晨光餐饮招服务员，包吃住"));
    }
}
