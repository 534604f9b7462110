/*
 * Shows an AMap map centred on coordinates passed in the launching intent, lets the user tap a
 * point of interest, looks up its address and, after a confirm dialog, returns that address to the
 * caller. onCreate records privacy consent, wires the back button, forwards lifecycle calls to the
 * MapView, then calls initAMap. initAMap sets gestures, centres the camera and registers this
 * activity as both the POI-click listener and the geocode listener. A POI tap clears the markers,
 * drops a new one and calls select, which queues an asynchronous reverse-geocode query whose
 * answer arrives in onRegeocodeSearched. Confirming there packs an AddressInfoBean into result
 * code 104 and finishes.
 */
package talnebex.net.facetofacejobprojrct.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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
import com.melvinix.baselibs.dialog.HintDialog;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.ToastUtil;
import com.melvinix.baselibs.utils.LogUtil;
import com.melvinix.baselibs.view.ClearEditText;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.application.AppAplication;
import talnebex.net.facetofacejobprojrct.pagebase.AbsActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindLayout(layoutId = R.layout.activity_gaode_map)
@BindButterKnife
public class GaodeMapActivity extends BaseActivity implements AMap.OnPOIClickListener, GeocodeSearch.OnGeocodeSearchListener{

    @BindView(R.id.location_search)
    ClearEditText location_search;
    @BindView(R.id.big_down)
    ImageView big_down;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    private LatLng mDefaultLatLng;
    ImageView back;
    private MapView mMapView = null;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    /**
     * Seeded from the application's last known position, but initAMap overwrites both with the
     * intent extras (0 when absent) before changeCamera reads them.
     */
    private double lat = AppAplication.getMainAppContext().getLatitude();
    private double lon = AppAplication.getMainAppContext().getLongitude();
    private boolean isItem = true;
    /**
     * One bean serves every confirmation; its title, latitude and longitude are overwritten each
     * time the user accepts an address.
     */
    AddressInfoBean infoBean = new AddressInfoBean();

    /**
     * Starts SelectAddressActivity for a result under request code 104, passing the coordinates as
     * the "lat" and "lon" extras, the same keys this class reads in initAMap.
     */
    public static void froward(AbsActivity activity, double lat, double lon) {
        Intent intent = new Intent(activity, SelectAddressActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        activity.startActivityForResult(intent, 104);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Consent is recorded before any map or search object is created further down in onCreate
        // and initAMap.
        AMapLocationClient.updatePrivacyShow(this,true,true);
        AMapLocationClient.updatePrivacyAgree(this,true);
        findAllView();
        setAllViewOnclickLinster();
        // mMapView is only set by findAllView above, so this must come after it, and before
        // initAMap, which calls getMap() on the same view.
        mMapView.onCreate(savedInstanceState);
        initAMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is torn down before the activity's own destroy runs, the reverse of the
        // creation order.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void main() {

    }

    /**
     * back and the map are looked up by hand; only location_search and big_down are filled by the
     * ButterKnife binding.
     */
    void findAllView() {
        mMapView = findViewById(R.id.map);
        back = findViewById(R.id.back);
    }

    void setAllViewOnclickLinster() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Back closes without calling setResult, so the caller gets the default canceled result and no
     * bean.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * aMap and mUiSettings are fetched once; a repeat call reuses them.
     */
    void initAMap() {
        //初始化地图
        if (aMap == null) {
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        }
        // Missing extras default to 0, which puts the camera and marker at latitude 0, longitude
        // 0.
        lat = getIntent().getDoubleExtra("lat", 0);
        lon = getIntent().getDoubleExtra("lon", 0);
        mDefaultLatLng = new LatLng(getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("lon", 0));
        //地图控件
        mUiSettings.setLogoPosition(1);
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(false);//隐藏定位按钮
        mUiSettings.setCompassEnabled(false); //指南针
        mUiSettings.setScaleControlsEnabled(false); //比例尺控件
        mUiSettings.setZoomGesturesEnabled(true);//是否支持缩放手势
        // 是否允许通过手势滑动移动地图
        mUiSettings.setScrollGesturesEnabled(true);
        //是否支持倾斜手势
        mUiSettings.setTiltGesturesEnabled(true);
        //是否支持旋转手势
        mUiSettings.setRotateGesturesEnabled(true);

        // Centres and marks the start point before the POI listener is registered, so the first
        // marker always comes from the intent coordinates.
        changeCamera(mDefaultLatLng);

        //定位服务
        myLocationStyle = new MyLocationStyle();
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(false);

        //放大限制
        aMap.setMaxZoomLevel(aMap.getMaxZoomLevel());
        aMap.setOnPOIClickListener(this);
        try {
            geocoderSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // Answers to the queries made in select are delivered to onRegeocodeSearched on this
        // activity.
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * Moves the camera twice: first to the lat/lon fields at zoom 18, then to latLng at zoom 18
     * with a 30-degree tilt and a 30-degree bearing, so the second move decides the view. From
     * initAMap, both moves point to the intent coordinates. clear() removes every earlier marker,
     * so only the new hue-0 marker remains.
     */
    private void changeCamera(LatLng latLng) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 18));

        CameraPosition cameraPosition = new CameraPosition(latLng,
                18, 30, 30);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        aMap.clear();
        aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.defaultMarker(0)));
    }

    @Override
    public void onPOIClick(Poi poi) {

        // Clearing first keeps a single marker on the map: the tapped POI replaces either the
        // start marker or a previous selection.
        aMap.clear();
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker());//设置覆盖物的图标
        markerOptions.position(poi.getCoordinate());//覆盖物的经纬度
        aMap.addMarker(markerOptions);
        isItem = false;
        select(poi);
    }
    /**
     * Stores the tapped coordinate and asks for the address within 200 metres of it, in AMap
     * coordinates. The call returns at once, and the answer arrives later in onRegeocodeSearched.
     */
    private void select(Poi poi) {
        mDefaultLatLng = poi.getCoordinate();
        LatLonPoint latLonPoint = new LatLonPoint(poi.getCoordinate().latitude, poi.getCoordinate().longitude);
        final RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    private GeocodeSearch geocoderSearch;
    private String addressName;

    /**
     * 地址解析回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // A non-success code and a result lacking a formatted address both show the same failure
        // toast, and nothing is returned to the caller.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                addressName = result.getRegeocodeAddress().getFormatAddress();
                LogUtil.d(addressName);
                LogUtil.d(JSON.toJSONString(result.getRegeocodeAddress().getProvince()));
                LogUtil.d(JSON.toJSONString(result.getRegeocodeAddress().getCity()));
                LogUtil.d(JSON.toJSONString(result.getRegeocodeAddress().getDistrict()));
                LogUtil.d(JSON.toJSONString(result));
                LogUtil.d(JSON.toJSONString(result.getRegeocodeAddress()));
                LogUtil.d(JSON.toJSONString(result.getRegeocodeAddress().getPois()));
                // The dialog callback receives value true on confirm. Either choice dismisses the
                // dialog, but only confirm returns a result. The coordinates come from the query
                // point, the tapped POI, converted to strings; for example, 39.9 becomes "39.9".
                new HintDialog(this, R.style.dialog, "是否切换到\"" + result.getRegeocodeAddress().getFormatAddress() + "\"", (dialog, value) -> {
                    dialog.dismiss();
                    if (value) {
                        infoBean.setTitle(addressName);
                        infoBean.setLatitude(String.valueOf(result.getRegeocodeQuery().getPoint().getLatitude()));
                        infoBean.setLongitude(String.valueOf(result.getRegeocodeQuery().getPoint().getLongitude()));
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", infoBean);
                        Intent mIntent = new Intent();
                        mIntent.putExtras(bundle);
                        // Result code 104 equals the request code used by froward, and the caller
                        // reads the bean back under the key "bean".
                        setResult(104, mIntent);
                        dialog.dismiss();
                        finish();
                    }
                }).setNegativeButton("取消").setPositiveButton("确定").setTitle("").show();
            } else {
                ToastUtil.show("地址解析失败");
            }
        } else {
            ToastUtil.show("地址解析失败");
        }
    }

    /**
     * Only reverse geocoding is ever requested here, so forward-geocode results are ignored.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    private void showAddressSure(PoiItem poiItem) {
    }
}
