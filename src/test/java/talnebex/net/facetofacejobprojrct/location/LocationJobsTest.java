/*
 * Drives the location tab of MainActivity and the map and search pickers through Robolectric, then
 * checks what the test API server stored for the signed-in user and what the recommended feed
 * shows. Each test either starts a fresh session with LocationScreens.locationTab or builds a
 * picker directly, and waits on background work with Ui.until. A picker's result goes back to the
 * screen that started it through LocationScreens.confirmAndReturn. The device position is the
 * "location" value in the "amap" shared preferences, so it is written before any activity is
 * built. The stored seat fields (address, latitude, longitude, scope, viewType) are read back with
 * LocationScreens.seat().
 */
package talnebex.net.facetofacejobprojrct.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.melvinix.baselibs.dialog.HintDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.bean.LoginBean;
import talnebex.net.facetofacejobprojrct.main.MainActivity;
import talnebex.net.facetofacejobprojrct.mine.UpdateUserInfoActivity;
import talnebex.net.facetofacejobprojrct.support.AppRunner;
import talnebex.net.facetofacejobprojrct.support.Session;
import talnebex.net.facetofacejobprojrct.support.Ui;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

/** Location jobs G1-G4: the location tab of MainActivity and the address pickers, on the AMap stand-in. */
@RunWith(AppRunner.class)
public class LocationJobsTest {

    @Test
    public void g1LocatedPositionIsPickedOnTheMapAndStoredAsTheSeat() throws Exception {
        // The position is a "lat,lon" string the tab receives as its fix; the bean's latitude
        // arrives asynchronously, hence the wait below before the camera is read.
        LocationFragment tab = LocationScreens.locationTab("13700015001", "31.230416,121.473701");
        MainActivity main = (MainActivity) tab.getActivity();
        Ui.until("fix of the location stand-in", () -> "31.230416".equals(tab.mAddressInfoBean.getLatitude()));
        LatLng centre = tab.mMapView.getMap().getCameraPosition().target;
        assertEquals(31.230416, centre.latitude, 1e-6);
        assertEquals(121.473701, centre.longitude, 1e-6);

        // change_address opens GaodeMapActivity with the current fix in its "lat" extra, which is
        // checked to full precision.
        tab.change_address.performClick();
        GaodeMapActivity picker = Ui.follow(GaodeMapActivity.class);
        assertEquals(31.230416, picker.getIntent().getDoubleExtra("lat", 0), 1e-9);
        // The tap lands 80 pixels right of the map centre and on its horizontal midline, so the
        // test expects a longitude above 121.473701 while the latitude keeps its leading digits.
        LocationScreens.tapMap(LocationScreens.find(picker.getWindow().getDecorView(), MapView.class), 80, 0);
        LocationScreens.confirmAndReturn(main, picker);

        // Only the leading digits of the shown address are compared, because the tap's pixel
        // offset decides the rest.
        String picked = tab.address.getText().toString();
        assertTrue(picked, picked.startsWith("31.2304"));
        // The seat reaches the server after the result is handled, so the server's "address" is
        // polled until it matches the shown text before the other fields are read.
        Ui.until("seat stored", () -> picked.equals(LocationScreens.seat().get("address").getAsString()));
        JsonObject seat = LocationScreens.seat();
        assertEquals(tab.mAddressInfoBean.getLatitude(), seat.get("latitude").getAsString());
        assertEquals(tab.mAddressInfoBean.getLongitude(), seat.get("longitude").getAsString());
        assertTrue(Double.parseDouble(seat.get("longitude").getAsString()) > 121.473701);
    }

    @Test
    public void g1WithoutAFixTheMapPickerOpensAtTheFallbackPosition() throws Exception {
        // A null position writes no "location" preference, so the tab gets no fix.
        LocationFragment tab = LocationScreens.locationTab("13700015002", null);
        // Idling the main looper lets any pending callback run, so the "0" latitude is not just an
        // early read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("0", tab.mAddressInfoBean.getLatitude());

        // With latitude "0", tapping viewHint opens the picker centred on the fixed 33.45, 114.8
        // checked below.
        tab.viewHint.performClick();
        GaodeMapActivity picker = Ui.follow(GaodeMapActivity.class);
        LatLng centre = LocationScreens.find(picker.getWindow().getDecorView(), MapView.class).getMap().getCameraPosition().target;
        assertEquals(33.45, centre.latitude, 1e-9);
        assertEquals(114.8, centre.longitude, 1e-9);
    }

    @Test
    public void g2RadiusIsStoredAndLimitsTheFeed() throws Exception {
        LocationFragment tab = LocationScreens.locationTab("13700015003", "32.4505,114.0005");
        MainActivity main = (MainActivity) tab.getActivity();
        Ui.until("fix of the location stand-in", () -> "32.4505".equals(tab.mAddressInfoBean.getLatitude()));

        // Setting progress 10 updates the label and AppConfig at once, but the seat's "scope"
        // reaches the server later, so it is polled.
        tab.seekBar.setProgress(10);
        assertEquals("10km", tab.tv_num.getText().toString());
        assertEquals(10, AppConfig.getDistance());
        Ui.until("radius stored", () -> LocationScreens.seat().has("scope") && LocationScreens.seat().get("scope").getAsInt() == 10);
        // Changing the radius leaves the seat's latitude from the fix unchanged.
        assertEquals("32.4505", LocationScreens.seat().get("latitude").getAsString());

        List<String> contents = new ArrayList<>();
        // Each page is {content, distance text}; stripping the "距离" prefix and the "km" suffix
        // leaves a number, e.g. "距离3.2km" gives 3.2, which must be at most 10.
        for (String[] page : LocationScreens.feed(main)) {
            contents.add(page[0]);
            assertTrue(page[1], Double.parseDouble(page[1].replace("距离", "").replace("km", "")) <= 10);
        }
        // The contents are collected into a list so that a failed check prints every page that
        // came back.
        assertTrue(contents.toString(), contents.contains("星辰科技招聘Android开发，欢迎加入！"));
        assertFalse(contents.contains("晨光餐饮招服务员，包吃住"));
        assertFalse(contents.contains("应届会计毕业生求职"));
    }

    @Test
    public void g3ViewTypeTagIsStoredAndTheFeedShowsOnlyThatKind() throws Exception {
        LocationFragment tab = LocationScreens.locationTab("13700015004", "32.4505,114.0005");
        MainActivity main = (MainActivity) tab.getActivity();
        Ui.until("fix of the location stand-in", () -> "32.4505".equals(tab.mAddressInfoBean.getLatitude()));

        // Checking location_tag2 sets viewType 1 in AppConfig at once, while the server's copy is
        // polled.
        tab.selectType.check(R.id.location_tag2);
        assertEquals(1, AppConfig.getUserAddressInfoBean().getViewType());
        Ui.until("view type stored", () -> LocationScreens.seat().has("viewType") && LocationScreens.seat().get("viewType").getAsInt() == 1);

        List<String> contents = new ArrayList<>();
        for (String[] page : LocationScreens.feed(main)) contents.add(page[0]);
        assertTrue(contents.toString(), contents.contains("应届会计毕业生求职"));
        assertFalse(contents.contains("星辰科技招聘Android开发，欢迎加入！"));
        assertFalse(contents.contains("晨光餐饮招服务员，包吃住"));
    }

    @Test
    public void g4AddressFoundBySearchReturnsToTheProfileEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This test does not use locationTab, so the stored position and permissions are set by
        // hand before the editor is built.
        app.getSharedPreferences("amap", Context.MODE_PRIVATE).edit().putString("location", "32.45,114.0").commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WAKE_LOCK);
        // User type 2 is the value the recruiter role stores as identityId in the login tests; the
        // user's enterprise id is used below to read the saved address.
        LoginBean firm = Session.newUser("13700015005", 2);
        Session.store(firm);
        // The address extra starts empty, so the picked place is the only value the field can show
        // afterwards.
        UpdateUserInfoActivity editor = Robolectric.buildActivity(UpdateUserInfoActivity.class,
                new Intent(app, UpdateUserInfoActivity.class).putExtra("avatar", "").putExtra("name", "位置测试企业")
                        .putExtra("desc", "").putExtra("bgUrl", "").putExtra("address", "")).setup().get();

        editor.findViewById(R.id.updateInfoAddress).performClick();
        SelectAddressActivity picker = Ui.follow(SelectAddressActivity.class);
        picker.location_search.setText("人民广场");
        ListView list = picker.findViewById(R.id.ll);
        // Search results arrive asynchronously; populateItems then makes Robolectric create the
        // row views, so getChildAt(0) is not null when clicked.
        Ui.until("search result", () -> list.getAdapter().getCount() > 0);
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(0), 0, 0);
        // confirmAndReturn delivers result code 104 to the editor and idles the looper, so its
        // result handler has run before the field is read.
        LocationScreens.confirmAndReturn(editor, picker);

        assertEquals("人民广场", ((TextView) editor.findViewById(R.id.updateInfoAddress)).getText().toString());
        String eid = String.valueOf(firm.getUserInfo().getEnterpriseId());
        // The enterprise address is saved to the server after the result, so it is polled by
        // enterprise id.
        Ui.until("address stored", () -> "人民广场".equals(LocationScreens.get("personInfo/enterpriseInfo?enterpriseId=" + eid)
                .getAsJsonObject("data").get("address").getAsString()));
    }

    @Test
    public void g4PlaceTappedOnTheMapIsReturnedByEmptyActivity() {
        // The lat/lon extras set where the map starts; this test writes no session or preferences.
        EmptyActivity picker = Robolectric.buildActivity(EmptyActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                EmptyActivity.class).putExtra("lat", 32.45).putExtra("lon", 114.0)).setup().get();
        // The tap is 60 pixels above the centre, so the latitude is expected to rise while the
        // longitude stays at 114.0.
        LocationScreens.tapMap(LocationScreens.find(picker.getWindow().getDecorView(), MapView.class), 0, -60);
        Ui.until("confirm dialog", () -> ShadowDialog.getLatestDialog() instanceof HintDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_hint_positive).performClick();

        // 104 is the same result code that confirmAndReturn checks for a chosen place.
        assertEquals(104, shadowOf(picker).getResultCode());
        AddressInfoBean bean = (AddressInfoBean) shadowOf(picker).getResultIntent().getSerializableExtra("bean");
        assertTrue(Double.parseDouble(bean.getLatitude()) > 32.45);
        assertEquals(114.0, Double.parseDouble(bean.getLongitude()), 1e-6);
        // The title is the two coordinates with six decimals each, e.g. a latitude of 32.451234
        // gives "32.451234,114.000000"; Locale.US keeps the decimal point a dot.
        assertEquals(String.format(java.util.Locale.US, "%.6f,%.6f", Double.parseDouble(bean.getLatitude()), 114.0), bean.getTitle());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void g4CancelledMapTapKeepsThePickerOpenAndLeavesTheKeywordSearchToTheList() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("amap", Context.MODE_PRIVATE).edit().putString("location", "32.45,114.0").commit();
        EmptyActivity picker = Robolectric.buildActivity(EmptyActivity.class, new Intent(app,
                EmptyActivity.class).putExtra("lat", 32.45).putExtra("lon", 114.0)).setup().get();
        LocationScreens.tapMap(LocationScreens.find(picker.getWindow().getDecorView(), MapView.class), 0, -60);
        Ui.until("confirm dialog", () -> ShadowDialog.getLatestDialog() instanceof HintDialog);
        // The negative button closes the dialog without setting a result, so the picker stays
        // open.
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_hint_negative).performClick();
        assertFalse(picker.isFinishing());

        picker.location_search.setText("人民广场");
        ListView list = picker.findViewById(R.id.ll);
        Ui.until("search result", () -> list.getAdapter().getCount() > 0);
        // The keyword search fills the list without opening the confirm dialog again, so the
        // latest dialog is still the one that was dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
