/*
 * Lets the user pick an address on an AMap map and returns it to the caller. The map opens on the
 * "lat"/"lon" intent extras with a single marker. Typing or pressing Enter in the search field
 * runs an asynchronous keyword POI search that fills the list, while tapping a map POI drops a
 * marker and reverse-geocodes the point. A list row, a reverse-geocode hit or, after a map tap, a
 * search hit leads to showAddressSure, whose confirm sets result code 104 with infoBean under
 * "bean" and finishes. The shared isItem flag decides whether a search result opens that dialog.
 */
package talnebex.net.facetofacejobprojrct.location;

import android.content.Context;
import android.content.Intent;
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
import talnebex.net.facetofacejobprojrct.pagebase.AbsActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_map)
public class EmptyActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, TextWatcher, AMap.OnPOIClickListener, AMap.OnMarkerClickListener, GeocodeSearch.OnGeocodeSearchListener {
    //定位
	private double lat = AppAplication.getMainAppContext().getLatitude();
	/**
	 * lat and lon start from the application context's stored position, but initAMap overwrites
	 * both with the intent extras (0 when absent); changeCamera reads them.
	 */
	private double lon = AppAplication.getMainAppContext().getLongitude();
    private MapView mMapView = null;//地图控件
    private AMap aMap;
    private MyLocationStyle myLocationStyle;//定位蓝点样式

    private UiSettings mUiSettings;//定义一个UiSettings对象
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    /**
     * Map centre: set from the intent extras in initAMap and moved to the tapped coordinate in
     * select.
     */
    private LatLng mDefaultLatLng;

    /**
     * mCurrentLat and mCurrentLng are read only when searchPoi is called with needLoadMore true,
     * as the centre of a 1500 m search bound.
     */
    private double mCurrentLat;// 定位获取当前位置
    private double mCurrentLng;
    private GeocodeSearch geocoderSearch;
    private String addressName;
    @BindView(R.id.location_search)
    ClearEditText location_search;

    private ListView ll;
    ImageView back;
    @BindView(R.id.big_down)
    ImageView big_down;
    TextView title;
    boolean isPoiSearched = false;
    /**
     * searchPoi takes its city argument from the "cityCode" entry; a missing key yields null.
     */
    Map<String, String> currentInfo = new HashMap<>();
    /**
     * Position of the checked list row, or -1 for none; getView shows the checkmark only on this
     * row, and each non-empty search result resets it to -1.
     */
    int selectIndex = -1;
    /**
     * Backing data for MyAdpter and for row clicks; each non-empty search result replaces its
     * whole content.
     */
    ArrayList<PoiItem> arrayList;
    MyHandler myHandler;
    MyAdpter adapter;
    /**
     * Checkmark view of the selected row, kept so it can be hidden when another row is chosen or a
     * new search starts; null until a row is picked or drawn as selected.
     */
    ImageView currentSelectItem = null;
    /**
     * true when the last choice came from a list row or a keyword search, false after a map POI
     * tap. onPoiSearched only opens the confirm dialog while this is false.
     */
    private boolean isItem = true;
    /**
     * One bean serves every choice: province, city and district are written just before
     * showAddressSure, and title, snippet and coordinates only on confirm, so a later choice
     * overwrites an earlier one.
     */
    AddressInfoBean infoBean = new AddressInfoBean();

    /**
     * Starts SelectAddressActivity for a result with request code 104, passing the start position
     * as double extras "lat" and "lon", the same keys initAMap reads.
     */
    public static void froward(AbsActivity activity, double lat, double lon) {
        Intent intent = new Intent(activity, SelectAddressActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        activity.startActivityForResult(intent, 104);
    }

    @Override
    protected void main() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findAllView must run first, since the listener setup, the MapView's onCreate and
        // initAMap all use the views it assigns; mMapView.onCreate must also precede initAMap,
        // which takes the map from it.
        findAllView();
        setAllViewOnclickLinster();
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        initAMap();
        setET();
    }

    /**
     * Registers this activity as the search field's TextWatcher, and lets the arrow button
     * collapse the result list without clearing the text.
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
     * Runs on every edit. Empty text hides the list and the arrow; whitespace-only text shows them
     * but searches nothing. Any other text hides the old checkmark and starts a new page-0 search,
     * so each keystroke sends a request.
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

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Also creates the empty list, its adapter and the handler, which must all exist before any
     * search result arrives.
     */
    void findAllView() {
        mMapView = findViewById(R.id.map);
        back = findViewById(R.id.back);
        ll = findViewById(R.id.ll);
        arrayList = new ArrayList<>();
        adapter = new MyAdpter();
        ll.setAdapter(adapter);
        // Created in onCreate on the main thread, so its messages are handled on the main looper.
        myHandler = new MyHandler();
    }

    void setAllViewOnclickLinster() {
        // Only Enter's key-up is consumed: it repeats onTextChanged's search for the current text.
        // Any other key, including Enter's key-down, returns false and passes through.
        location_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                //点击右侧搜索键
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    String s = location_search.getText().toString();
                    if (!s.trim().isEmpty()) {
                        if (currentSelectItem != null) {
                            currentSelectItem.setVisibility(View.INVISIBLE);
                        }
                        searchPoi(s, 0, currentInfo.get("cityCode"), false);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // A row click copies that POI's province, city and district into infoBean and opens the
        // confirm dialog. It then updates the checkmark and hides the keyboard.
        ll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                isItem = true;
                LogUtil.d(TAG, "" + i);
                // i indexes arrayList directly, which matches the list because MyAdpter shows
                // arrayList in order.
                PoiItem poiItem = arrayList.get(i);
                String adName = poiItem.getAdName();
                // 高德lat,lon
                LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                Poi center = new Poi(poiItem.toString(), latLng, poiItem.getAdCode());
                //数据返回
                infoBean.setProvinceName(poiItem.getProvinceName());
                infoBean.setCityName(poiItem.getCityName());
                infoBean.setAdName(poiItem.getAdName());
                showAddressSure(poiItem);
                //log数据
                LogUtil.d(TAG, poiItem.getLatLonPoint().toString());
                LogUtil.d(TAG, poiItem.toString());
                LogUtil.d(TAG, poiItem.getAdName());
                //ui样式

                selectIndex = i;

                ImageView yes = view.findViewById(R.id.yes);
                yes.setVisibility(View.VISIBLE);
                // The previous checkmark is hidden unless it is this same view, so at most one row
                // shows as selected.
                if (currentSelectItem != null && currentSelectItem != yes) {
                    currentSelectItem.setVisibility(View.INVISIBLE);
                }

                currentSelectItem = yes;

                closeKeyboard(EmptyActivity.this);
            }
        });

    }

    /**
     * Finishes without calling setResult, so the caller receives the default canceled result.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Reverse-geocodes the tapped point within 200 m in AMap coordinates; the answer arrives in
     * onRegeocodeSearched. mDefaultLatLng follows the tap, but the camera is not moved here.
     */
    private void select(Poi item) {
        mDefaultLatLng = item.getCoordinate();
        LatLonPoint latLng = new LatLonPoint(item.getCoordinate().latitude, item.getCoordinate().longitude);
        // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLng, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(regeocodeQuery);

    }

    /**
     * aMap and mUiSettings are fetched only on the first call, while the position extras are
     * reread on every call. POI taps, marker taps and geocoding results are all routed back to
     * this activity.
     */
    void initAMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        }
        // Missing extras default to 0, which centres the map at latitude 0, longitude 0.
        lat = getIntent().getDoubleExtra("lat", 0);
        lon = getIntent().getDoubleExtra("lon", 0);
        mDefaultLatLng = new LatLng(getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("lon", 0));
        mUiSettings.setLogoPosition(1);//Logo位置的设置
        mUiSettings.setZoomControlsEnabled(false);//缩放按钮,控制地图放大缩小的按钮，默认在右下角
        mUiSettings.setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示，非必需设置。
        mUiSettings.setCompassEnabled(false);// 设置地图默认的指南针是否显示，非必需设置。
        mUiSettings.setScaleControlsEnabled(false);//控制比例尺控件是否显示
        mUiSettings.setZoomGesturesEnabled(true);//控制地图缩放手势功能，
        mUiSettings.setScrollGesturesEnabled(true);//控制地图滑动手势功能，
        mUiSettings.setTiltGesturesEnabled(true);//控制地图倾斜手势功能
        mUiSettings.setRotateGesturesEnabled(true);//控制地图旋转手势功能，
        changeCamera(mDefaultLatLng);
        myLocationStyle = new MyLocationStyle();//初始化始化图层样式
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(false);//设置为true表示启动显示定位蓝点，设置为false表示隐藏定位蓝点并不进行定位，默认是false。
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
     * The first move targets the lat/lon fields at zoom 18. The second sets the final view on
     * latLng at zoom 18 with tilt and bearing 30; from initAMap both are the same point. clear
     * removes every earlier marker before the one new marker with hue 0 is added.
     */
    private void changeCamera(LatLng latLng) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 18));
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(latLng, 18, 30, 30)));
        aMap.clear();
        aMap.addMarker(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory
                        .defaultMarker(0.0F)));
    }


    /**
     * Back hides the soft keyboard first, then leaves the key to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeKeyboard(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Replaces any marker with one at the tapped POI, then requests its address; the confirm
     * dialog opens from onRegeocodeSearched.
     */
    @Override
    public void onPOIClick(Poi poi) {
        aMap.clear();
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.icon(BitmapDescriptorFactory.defaultMarker());
        markerOption.position(poi.getCoordinate());
        aMap.addMarker(markerOption);
        // Set before the geocode request so search results that arrive before the next keyword
        // search are treated as coming from a map tap.
        isItem = false;
        select(poi);

    }

    /**
     * A failure code, a null result or a missing formatted address all show the same failure
     * toast. On success, province, city and district go into infoBean before the POI check, so
     * they are updated even when no POI is found. Otherwise the first nearby POI from the reverse
     * geocode, not the tapped POI itself, is offered for confirmation.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                addressName = result.getRegeocodeAddress().getFormatAddress();// 逆转地里编码不是每次都可以得到对应地图上的opi
                LogUtil.d(addressName);
                LogUtil.d(JSON.toJSONString(result.getRegeocodeAddress().getProvince()));
                LogUtil.d(JSON.toJSONString(result.getRegeocodeAddress().getCity()));
                LogUtil.d(JSON.toJSONString(result.getRegeocodeAddress().getDistrict()));
                LogUtil.d(JSON.toJSONString(result));
                LogUtil.d(JSON.toJSONString(result.getRegeocodeAddress()));
                LogUtil.d(JSON.toJSONString(result.getRegeocodeAddress().getPois()));
                infoBean.setProvinceName(result.getRegeocodeAddress().getProvince());
                infoBean.setCityName(result.getRegeocodeAddress().getCity());
                infoBean.setAdName(result.getRegeocodeAddress().getDistrict());
                if (result.getRegeocodeAddress().getPois().isEmpty()) {
                    ToastUtil.show("地址解析失败");
                } else {
                    showAddressSure(result.getRegeocodeAddress().getPois().get(0));
                }
            } else {
                ToastUtil.show("地址解析失败");
            }
        } else {
            ToastUtil.show("地址解析失败");
        }
    }

    /**
     * No forward geocoding query is sent in this class, so this callback stays empty.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int code) {

    }

    /**
     * Returning false leaves the map's default marker-tap behaviour in place.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    /**
     * Each call builds a new query and PoiSearch for keyword strKey in city strAdcode, with no
     * type filter and at most 50 items on page pageNumber. Results arrive asynchronously in
     * onPoiSearched.
     */
    void searchPoi(String strKey, int pageNumber, String strAdcode, boolean needLoadMore) {

        //关键字搜索
        LogUtil.d(TAG, strKey);

        isPoiSearched = true;
        // A keyword search fills the list; its result opens no confirm dialog.
        isItem = true;
        query = new PoiSearch.Query(strKey, "", strAdcode);
        query.setPageSize(50);// 设置每页最多返回多少条poiItem
        query.setPageNum(pageNumber);

        try {
            poiSearch = new PoiSearch(EmptyActivity.this, query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        poiSearch.setOnPoiSearchListener(EmptyActivity.this);
        // Every caller in this class passes false, so searches are limited by keyword and city
        // alone.
        if (needLoadMore) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mCurrentLat, mCurrentLng), 1500));
        }
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * An empty result leaves the previous list and selection in place. A non-empty one replaces
     * the list, clears the selection and asks the handler to redraw.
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
            // The redraw goes through the handler so that notifyDataSetChanged runs on the main
            // looper.
            myHandler.sendEmptyMessage(1);
        }
        // After a map tap, a search result opens the confirm dialog for its first item. An empty
        // result only shows a toast.
        if (!isItem) {
            if (pois.size() == 0) {
                showToast("地址解析失败");
                return;
            }
            infoBean.setProvinceName(pois.get(0).getProvinceName());
            infoBean.setCityName(pois.get(0).getCityName());
            infoBean.setAdName(pois.get(0).getAdName());
            showAddressSure(pois.get(0));
        }
        for (PoiItem item : poiResult.getPois()) {
            LogUtil.d(TAG, item.toString());
            LogUtil.d(TAG, item.getDirection());
            LogUtil.d(TAG, item.getAdName());
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Shows arrayList by position; item ids are the positions themselves.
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
            // Inflates a fresh row on every call and ignores the view passed in for reuse.
            View v = LayoutInflater.from(EmptyActivity.this).inflate(R.layout.location_item, null);
            TextView name = v.findViewById(R.id.name);
            TextView sub = v.findViewById(R.id.sub);
            ImageView yes = v.findViewById(R.id.yes);
            name.setText(arrayList.get(i).getTitle());
            sub.setText(arrayList.get(i).getSnippet());

            if (selectIndex == i) {
                yes.setVisibility(View.VISIBLE);
                // Drawing the selected row re-points currentSelectItem at this row's new
                // checkmark, since the earlier row view may have been replaced.
                currentSelectItem = yes;
            } else {
                yes.setVisibility(View.INVISIBLE);
            }
            return v;
        }
    }

    /**
     * Message 1, sent from onPoiSearched, refreshes the list; any other message does nothing here.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void showAddressSure(PoiItem item) {
        // On confirm, the callback copies title, snippet and coordinates (as strings) into infoBean,
        // returns it with result code 104 and closes this screen. Cancel only closes the dialog.
        new HintDialog(this, R.style.dialog, "是否切换到当前位置？", (dialog, isConfirm) -> {
            dialog.dismiss();
            if (!isConfirm) {
                return;
            }
            infoBean.setSnippet(item.getSnippet());
            infoBean.setTitle(item.getTitle());
            infoBean.setLatitude(String.valueOf(item.getLatLonPoint().getLatitude()));
            infoBean.setLongitude(String.valueOf(item.getLatLonPoint().getLongitude()));
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", infoBean);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(104, intent);
            dialog.dismiss();
            finish();
        }).setNegativeButton("取消").setPositiveButton("确定").setTitle("").show();
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        // Each lifecycle callback is passed on to the MapView so it can release, resume or pause
        // its map rendering along with the activity.
        super.onDestroy();
        if (null != mMapView) {
            mMapView.onDestroy();
        }
    }

    /**
     * 重新绘制加载地图
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null != mMapView) {
            mMapView.onResume();
        }
    }

    /**
     * 暂停地图的绘制
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (null != mMapView) {
            mMapView.onPause();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Unlike the other lifecycle forwards this one has no null check; mMapView is assigned in
        // onCreate, before any state can be saved.
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 关闭键盘事件
     */
    public void closeKeyboard(Context c) {
        // Only the InputMethodManager comes from c; the window token is always this activity's
        // decor view. Nothing happens when no view is active in the input method. HIDE_NOT_ALWAYS
        // leaves open a keyboard that was shown with SHOW_FORCED.
        InputMethodManager imm = (InputMethodManager) c.getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
