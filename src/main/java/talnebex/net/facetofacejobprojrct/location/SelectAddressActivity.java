/*
 * Lets the user pick an address on an AMap map and return it to the calling screen as a
 * serializable bean. There are two ways to choose. Typing in the search box runs a keyword POI
 * search that fills the list, and tapping a row copies that POI. Tapping a POI on the map drops a
 * marker and reverse-geocodes its coordinate. Both paths fill the shared infoBean and end in a
 * confirmation dialog, which sets result code 104 with the bean under "bean" and finishes. The map
 * view must be sent the activity's lifecycle calls.
 */
package talnebex.net.facetofacejobprojrct.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.melvinix.baselibs.application.PermissionHelper;
import com.melvinix.baselibs.application.PermissionInterface;
import com.melvinix.baselibs.application.PermissionUtil;
import com.melvinix.baselibs.dialog.HintDialog;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.ToastUtil;
import com.melvinix.baselibs.utils.LogUtil;
import com.melvinix.baselibs.view.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.application.AppAplication;
import talnebex.net.facetofacejobprojrct.dialog.RemindDialog;
import talnebex.net.facetofacejobprojrct.pagebase.AbsActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_map)
public class SelectAddressActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, TextWatcher, AMap.OnPOIClickListener, AMap.OnMarkerClickListener, GeocodeSearch.OnGeocodeSearchListener, PermissionInterface {
    /**
     * location_search and big_down are filled by SelectAddressActivity_ViewBinding; the other
     * views are looked up by hand in findAllView.
     */
    @BindView(R.id.location_search)
    ClearEditText location_search;
    @BindView(R.id.big_down)
    ImageView big_down;
    private MapView mMapView = null;
    ImageView back;
    TextView title;

    /**
     * These start from the application's stored position, but initAMap overwrites both with the
     * "lat"/"lon" extras, which default to 0.
     */
    private double lat = AppAplication.getMainAppContext().getLatitude();
    private double lon = AppAplication.getMainAppContext().getLongitude();
    MyAdpter adapter;
    /**
     * Backs the result list. It is replaced only when a search returns at least one POI, so an
     * empty answer leaves the old rows showing.
     */
    ArrayList<PoiItem> arrayList;
    AddressInfoBean infoBean = new AddressInfoBean();

    /**
     * 高德地图定位
     */
    private AMap aMap;
    private UiSettings mUiSettings;
    private MyLocationStyle myLocationStyle;
    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    boolean isPoiSearched = false;
    Map<String, String> currentInfo = new HashMap<>();
    /**
     * -1 means no row is selected; it is reset whenever new results replace the list.
     */
    int selectIndex = -1;
    /**
     * Check-mark image of the row shown as selected. It is hidden when a new search starts or
     * another row is tapped.
     */
    ImageView currentSelectItem = null;

    private GeocodeSearch geocoderSearch;
    private String addressName;

    private LatLng mDefaultLatLng;

    private double mCurrentLat;
    private double mCurrentLng;
    private ListView ll;
    MyHandler myHandler;
    /**
     * True after a list row is tapped and false after a map POI tap. Only while it is false does
     * onPoiSearched copy province, city and district from the first search result into infoBean.
     */
    private boolean isItem = true;
    private PermissionHelper mPermissionHelper;

    /**
     * Opens the picker for request code 104, passing the starting coordinate as the "lat" and
     * "lon" extras that initAMap reads to centre the map.
     */
    public static void froward(AbsActivity absactivity, double lat, double lon) {

        Intent intent = new Intent(absactivity, SelectAddressActivity.class);

        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        absactivity.startActivityForResult(intent, 104);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs on API 23 and above. The explanation dialog appears only when coarse location is
        // missing, so a missing WAKE_LOCK alone shows nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtil.hasPermission(this, Manifest.permission.WAKE_LOCK) || !PermissionUtil.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (!PermissionUtil.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    //判断跳转系统处理还是自定义显示
                    new RemindDialog().setTitleAndContent(() -> {
                        // The helper asks for the coarse and fine location permissions from
                        // getPermissions. Both the success and failure callbacks are empty, so
                        // setup below runs either way.
                        mPermissionHelper = new PermissionHelper(this, this);
                        mPermissionHelper.requestPermissions();
                    }, "定位权限申请说明", "对面面试需要申请定位权限，获取你当前的位置").show(getSupportFragmentManager());
                }
            }
        }
        // Both privacy flags are set before the map view and GeocodeSearch are created below.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        //获取地图控件引用
        findAllView();


        // Must follow findAllView, because it attaches listeners to back and ll, which that method
        // looks up.
        setAllViewOnclickLinster();
        // Must come before initAMap, which calls getMap on this view. It is also given the bundle
        // that onSaveInstanceState stored the map state in.
        mMapView.onCreate(savedInstanceState);
        initAMap();

        setET();

    }

    /**
     * big_down only hides the result list; the typed text stays in place.
     */
    private void setET() {
        location_search.addTextChangedListener(this);
        big_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }


    /**
     * Every change starts a new search. For example, "" hides the list and big_down. "  " shows
     * the list but runs no search, so the old rows remain. "cafe" searches page 0.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        String s = charSequence.toString();
        if (s.isEmpty()) {
            ll.setVisibility(View.GONE);
            big_down.setVisibility(View.GONE);
        } else {
            big_down.setVisibility(View.VISIBLE);
            ll.setVisibility(View.VISIBLE);

            if (!s.trim().isEmpty()) {
                if (currentSelectItem != null) {
                    currentSelectItem.setVisibility(View.INVISIBLE);
                }
                searchPoi(s, 0, currentInfo.get("cityCode"), false);
            }

        }


    }

    /**
     * arrayList must exist before the adapter is set, because getCount reads its size. MyHandler
     * is created here on the UI thread, so its messages run there.
     */
    void findAllView() {

        mMapView = findViewById(R.id.map);
        back = findViewById(R.id.back);
        ll = findViewById(R.id.ll);
        arrayList = new ArrayList<>();
        ll.setAdapter(adapter = new MyAdpter());

        myHandler = new MyHandler();


    }

    void setAllViewOnclickLinster() {
        // Enter repeats the same search as typing. Only the key-up of Enter is consumed; key-down
        // returns false and passes on.
        location_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {

                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {

                    String s = location_search.getText().toString();
                    if (!s.trim().isEmpty()) {
                        if (currentSelectItem != null) {
                            currentSelectItem.setVisibility(View.INVISIBLE);
                        }
                        searchPoi(s, 0, currentInfo.get("cityCode"), false);
                    }

                    return true;

                }
                return false;
            }


        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Province, city and district go into infoBean at once. Title, snippet and coordinates are
        // copied only if the dialog is confirmed. The row's check mark is then shown and the
        // previous one hidden.
        ll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                isItem = true;


                LogUtil.d(TAG, i + "");
                PoiItem poiItem = arrayList.get(i);

                String adName = poiItem.getAdName();
                LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());

                Poi poi = new Poi(poiItem.toString(), latLng, poiItem.getAdCode());
                infoBean.setProvinceName(poiItem.getProvinceName());
                infoBean.setCityName(poiItem.getCityName());
                infoBean.setAdName(poiItem.getAdName());
                showAddressSure(poiItem);


                LogUtil.d(TAG, poiItem.getLatLonPoint().toString());

                LogUtil.d(TAG, poiItem.toString());
                LogUtil.d(TAG, poiItem.getAdName());
                selectIndex = i;
                ImageView viewById = view.findViewById(R.id.yes);
                viewById.setVisibility(View.VISIBLE);

                if (currentSelectItem != null && currentSelectItem != viewById) {
                    currentSelectItem.setVisibility(View.INVISIBLE);
                }

                currentSelectItem = viewById;

                closeKeyboard(SelectAddressActivity.this);


            }
        });


    }

    /**
     * Finishes without calling setResult, so the caller gets the default cancelled result and no
     * "bean".
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    protected void main() {

    }


    /**
     * Reverse-geocodes the tapped point within 200 m. The answer arrives in onRegeocodeSearched,
     * which fills infoBean.
     */
    private void select(Poi poi) {
        mDefaultLatLng = poi.getCoordinate();
        LatLonPoint latLonPoint = new LatLonPoint(poi.getCoordinate().latitude, poi.getCoordinate().longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);


    }

    /**
     * 初始化AMap对象
     */
    void initAMap() {
        // The map and its settings are fetched only once, even if this runs again.
        if (aMap == null) {
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        lat = getIntent().getDoubleExtra("lat", 0);

        lon = getIntent().getDoubleExtra("lon", 0);

        // With no extras this is 0,0, and the marker and camera go there.
        mDefaultLatLng = new LatLng(getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("lon", 0));

        mUiSettings.setLogoPosition(1);
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(false);
        mUiSettings.setCompassEnabled(false);
        mUiSettings.setScaleControlsEnabled(false);
        mUiSettings.setZoomGesturesEnabled(true);
        mUiSettings.setScrollGesturesEnabled(true);
        mUiSettings.setTiltGesturesEnabled(true);
        mUiSettings.setRotateGesturesEnabled(true);
        changeCamera(mDefaultLatLng);
        myLocationStyle = new MyLocationStyle();
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(false);
        aMap.setMaxZoomLevel(aMap.getMaxZoomLevel());
        aMap.setOnPOIClickListener(this);
        aMap.setOnMarkerClickListener(this);

        try {
            geocoderSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * The camera first jumps to lat/lon, then to target at zoom 18 with tilt 30 and bearing 30.
     * clear removes any earlier marker before one default marker with hue 0 is added at target.
     */
    private void changeCamera(LatLng target) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                lat, lon), 18));
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                target, 18, 30, 30)));
        aMap.clear();
        aMap.addMarker(new MarkerOptions().position(target).icon(BitmapDescriptorFactory
                .defaultMarker(0.0f)));
    }


    /**
     * Hides the soft keyboard on Back, then leaves the key to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeKeyboard(SelectAddressActivity.this);

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Replaces any marker with one at the tapped POI. It clears isItem so that later search
     * results supply region names, then starts reverse geocoding.
     */
    @Override
    public void onPOIClick(Poi poi) {

        aMap.clear();
        MarkerOptions markOptiopns = new MarkerOptions();
        markOptiopns.icon(BitmapDescriptorFactory.defaultMarker());
        markOptiopns.position(poi.getCoordinate());
        aMap.addMarker(markOptiopns);
        isItem = false;

        select(poi);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        // Returns false so the click is not marked as handled.
        return false;
    }

    /**
     * On success every infoBean field is replaced. The snippet is the formatted address with
     * province, city and district removed: "ProvinceCityDistrictStreet 1" becomes "Street 1". The
     * title is set empty, and the coordinates come from the query point as strings.
     * showAddressSure(null) then keeps these values on confirm.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                LogUtil.e(addressName);

                LogUtil.e(JSON.toJSONString(regeocodeResult.getRegeocodeAddress().getProvince()));
                LogUtil.e(JSON.toJSONString(regeocodeResult.getRegeocodeAddress().getCity()));
                LogUtil.e(JSON.toJSONString(regeocodeResult.getRegeocodeAddress().getDistrict()));
                LogUtil.e(JSON.toJSONString(regeocodeResult));
                LogUtil.e(JSON.toJSONString(regeocodeResult.getRegeocodeAddress()));
                LogUtil.e(JSON.toJSONString(regeocodeResult.getRegeocodeAddress().getPois()));
                infoBean.setProvinceName(regeocodeResult.getRegeocodeAddress().getProvince());
                infoBean.setCityName(regeocodeResult.getRegeocodeAddress().getCity());
                infoBean.setAdName(regeocodeResult.getRegeocodeAddress().getDistrict());
                infoBean.setSnippet(regeocodeResult.getRegeocodeAddress().getFormatAddress().replace(regeocodeResult.getRegeocodeAddress().getProvince(), "").replace(regeocodeResult.getRegeocodeAddress().getCity(), "").replace(regeocodeResult.getRegeocodeAddress().getDistrict(), ""));
                infoBean.setTitle("");
                infoBean.setLatitude("" + regeocodeResult.getRegeocodeQuery().getPoint().getLatitude());
                infoBean.setLongitude("" + regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
                showAddressSure(null);
            } else {
                ToastUtil.show("地址解析失败");
            }
        } else {
            ToastUtil.show("地址解析失败");
        }


    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    /**
     * Each call builds a new query of up to 50 results per page, for page currentPage, with an
     * empty type. The results arrive in onPoiSearched. The 1500 m bound around
     * mCurrentLat/mCurrentLng applies only when isSearchNearyBy is true; both callers here pass
     * page 0 and false.
     */
    void searchPoi(String keyword, int currentPage, String cityCode, boolean isSearchNearyBy) {
        LogUtil.d(TAG, keyword);

        isPoiSearched = true;

        query = new PoiSearch.Query(keyword, "", cityCode);
        query.setPageSize(50);
        query.setPageNum(currentPage);
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        poiSearch.setOnPoiSearchListener(this);
        if (isSearchNearyBy) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mCurrentLat, mCurrentLng), 1500));
        }
        poiSearch.searchPOIAsyn();// 异步搜索
    }


    /**
     * A failed or null result is ignored. Since each keystroke starts a search, whichever answer
     * arrives last fills the list.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

        if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
            return;
        }
        ArrayList<PoiItem> pois = poiResult.getPois();

        if (pois.size() > 0) {
            arrayList.clear();
            selectIndex = -1;
            arrayList.addAll(pois);
            // The list refresh goes through MyHandler's message 1.
            myHandler.sendEmptyMessage(1);
        }
        if (isItem == false) {
            // After a map tap, an empty result shows a toast and returns before any region names
            // are copied.
            if (pois.size() == 0) {
                showToast("地址解析失败");

                return;
            }

            infoBean.setProvinceName(pois.get(0).getProvinceName());
            infoBean.setCityName(pois.get(0).getCityName());
            infoBean.setAdName(pois.get(0).getAdName());
        }


        for (PoiItem poiItem : poiResult.getPois()) {
            LogUtil.d(TAG, poiItem.toString());
            LogUtil.d(TAG, poiItem.getDirection());
            LogUtil.d(TAG, poiItem.getAdName());

        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Reads arrayList directly, so the list only changes on screen after notifyDataSetChanged.
     */
    class MyAdpter extends BaseAdapter {


        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int i) {
            return arrayList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call, and the recycled view is ignored.
            view = LayoutInflater.from(SelectAddressActivity.this).inflate(R.layout.location_item, null);
            TextView name = view.findViewById(R.id.name);
            TextView sub = view.findViewById(R.id.sub);
            ImageView yes = view.findViewById(R.id.yes);

            name.setText(arrayList.get(i).getTitle());
            sub.setText(arrayList.get(i).getSnippet());
            // Because rows are rebuilt, currentSelectItem is moved to the newly inflated check
            // mark of the selected row.
            if (selectIndex == i) {

                yes.setVisibility(View.VISIBLE);
                currentSelectItem = yes;

            } else {
                yes.setVisibility(View.INVISIBLE);
            }

            return view;
        }
    }

    /**
     * Only message 1 does anything: it refreshes the adapter. Other values are ignored.
     */
    class MyHandler extends Handler {
        public MyHandler() {

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * poiItem is null after reverse geocoding, when infoBean is already complete. Otherwise the
     * row's snippet, title and coordinates are copied on confirm. Cancel only closes the dialog
     * and leaves the picker open.
     */
    private void showAddressSure(PoiItem poiItem) {
        new HintDialog(SelectAddressActivity.this, R.style.dialog, "是否切换到当前位置？", (dialog, confirm) -> {
            dialog.dismiss();
            if (confirm) {
                if (poiItem != null) {

                    infoBean.setSnippet(poiItem.getSnippet());
                    infoBean.setTitle(poiItem.getTitle());
                    infoBean.setLatitude(String.valueOf(poiItem.getLatLonPoint().getLatitude()));
                    infoBean.setLongitude(String.valueOf(poiItem.getLatLonPoint().getLongitude()));
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", infoBean);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                SelectAddressActivity.this.setResult(104, intent);
                dialog.dismiss();
                finish();
            }

        }).setNegativeButton("取消").setPositiveButton("确定").setTitle("").show();
    }


    @Override
    public void afterTextChanged(Editable editable) {

    }


    @Override
    protected void onDestroy() {
        // The map is destroyed before the superclass tears the activity down.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            // Forwards resume to the map view after the activity resumes.
            mMapView.onResume();
        }

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            // Forwards pause to the map view.
            mMapView.onPause();
        }

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the map state in the same bundle that onCreate later passes to mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever field has focus. It
     * runs only if the input method manager reports itself active.
     */
    public void closeKeyboard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    @Override
    public int getPermissionsRequestCode() {
        return 10000;
    }

    @Override
    public String[] getPermissions() {
        // Requests coarse and fine location only; WAKE_LOCK, checked in onCreate, is not included.
        return new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
    }

    @Override
    public void requestPermissionsSuccess() {

    }

    @Override
    public void requestPermissionsFail() {

    }
}
