/*
 * Shows the user's matching location and search radius on an AMap map, lets them change the
 * address, radius and view type, and sends each change to the server. getSeatInfo loads the saved
 * settings into mAddressInfoBean and the shared AppConfig copy. setAddressInfo then pushes them
 * into the seek bar, radio group and map, and the seek bar and radio listeners write back to the
 * bean and call postSetSeatInfo. Location fixes arrive three ways: the AMap client listener, the
 * "onLocationChanged" bus event and the platform LocationManager. The locationOnce flag lets only
 * the first fix after a request recenter the map, and the address picker activity returns through
 * onActivityResult under request code 104.
 */
package talnebex.net.facetofacejobprojrct.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.melvinix.baselibs.application.AppContext;
import com.melvinix.baselibs.application.PermissionHelper;
import com.melvinix.baselibs.application.PermissionInterface;
import com.melvinix.baselibs.application.PermissionUtil;
import com.melvinix.baselibs.entity.LocationEntity;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.LiveDataBus;
import com.melvinix.baselibs.utils.DMUtils;
import com.melvinix.baselibs.utils.LogUtil;
import com.melvinix.baselibs.utils.StringCheckUtils;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.application.AppAplication;
import talnebex.net.facetofacejobprojrct.dialog.RemindDialog;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.UserAddressInfoBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseFragment;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;
import talnebex.net.mypublic.PublicLiveDataBus;

/**
 * The fragment also acts as the PermissionInterface for PermissionHelper, supplying the permission
 * list, the request code and the result callbacks defined near the end.
 */
public class LocationFragment extends BaseFragment implements PermissionInterface {
    /**
     * Process-wide single instance handed out by newInstance; once it is created, every later call
     * returns the same fragment object.
     */
    static LocationFragment fragment;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating a fragment.
     */
    public static LocationFragment newInstance() {
        if (fragment == null) {
            synchronized (LocationFragment.class) {
                if (fragment == null) {
                    fragment = new LocationFragment();
                }
            }
        }
        return fragment;
    }


    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.radar_bg)
    ImageView radar_bg;

    @BindView(R.id.home_tab_rg)
    RadioGroup selectType;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.seekbar)
    SeekBar seekBar;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_location)
    TextView autolocation;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.change_address)
    ImageView change_address;
    Circle circle;
    Context mContext;
    private AMap aMap;
    DisplayMetrics displayMetrics;
    /**
     * Screen width in pixels, read in init.
     */
    double with;
    /**
     * Horizontal pixels per seek-bar progress step, multiplied by the progress to place the tv_num
     * label.
     */
    double fDensity;
    Marker marker;
    /**
     * Working copy of the user's saved settings; it is null until getSeatInfo succeeds, so
     * handlers that use it without a check (change_address, the seek bar listener, the AMap
     * listener) assume that request has finished.
     */
    UserAddressInfoBean mAddressInfoBean;
    String numbers;
    @BindView(R.id.viewHint)
    View viewHint;

    private PermissionHelper mPermissionHelper;
    private MyLocationStyle myLocationStyle;
    private UiSettings mUiSettings;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Field initializers run when the fragment object is built, so the application context must
     * already hold coordinates at that point; the picker result later overwrites them.
     */
    private double lat = AppAplication.getMainAppContext().getLatitude();
    private double lon = AppAplication.getMainAppContext().getLongitude();
    /**
     * True while a location request is pending; the first successful fix recenters the map and
     * clears the flag, and the locate buttons set it back to true.
     */
    private boolean locationOnce = true;
    public float zoomVal = 18;  //默认地图缩放级别

    /**
     * isGetLocation becomes true after any successful fix and stops checkPower from starting
     * another location request on later resumes.
     */
    private boolean isGetLocation = false, isChangeLocation = false;
    private CustomMapStyleOptions mapStyleOptions = new CustomMapStyleOptions();

    /**
     * Handles the address picker result; request code 104 matches both startActivityForResult
     * calls below, and a null data intent is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 104 && data != null) {
            // The picker is expected to put an AddressInfoBean under "bean"; missing extras throw
            // here.
            AddressInfoBean mAddressInfo = (AddressInfoBean) data.getExtras().getSerializable("bean");
            LogUtil.d(JSON.toJSONString(mAddressInfo));
            String mAdrres;
            // A full address is built only when province, city and district are all non-empty, by
            // plain concatenation of those three plus snippet and title; otherwise the title alone
            // is used.
            if (!TextUtils.isEmpty(mAddressInfo.getProvinceName()) && !TextUtils.isEmpty(mAddressInfo.getCityName()) && !TextUtils.isEmpty(mAddressInfo.getAdName())) {
                mAdrres = mAddressInfo.getProvinceName() + mAddressInfo.getCityName() + mAddressInfo.getAdName() + mAddressInfo.getSnippet() + mAddressInfo.getTitle();
            } else {
                mAdrres = mAddressInfo.getTitle();
            }
            mAddressInfoBean.setAddress(mAdrres);
            mAddressInfoBean.setLatitude(mAddressInfo.getLatitude());
            mAddressInfoBean.setLongitude(mAddressInfo.getLongitude());
            // Coordinates arrive as strings and are parsed here, so non-numeric text throws
            // NumberFormatException before the map moves.
            lat = Double.parseDouble(mAddressInfo.getLatitude());
            lon = Double.parseDouble(mAddressInfo.getLongitude());
            // The zoom comes from the current saved scope, so picking a new address keeps the
            // radius the user already chose.
            setMapCenter(new LatLng(lat, lon), AppConfig.getUserAddressInfoBean().getScope());
            setRadar(true);
            address.setText(mAdrres);
            AppConfig.setVideoSelectChange(true);
            AppConfig.setUserAddressInfoBean(mAddressInfoBean);
            isChangeLocation = true;
            // The new address is sent to the server first, and the refresh events are posted only
            // when a positive distance has been stored by the seek bar.
            postSetSeatInfo();
            if(AppConfig.getDistance()>0){
                LiveDataBus.getInstance().with("refresh").postValue(null);
                Log.e("Retro","distane");
                PublicLiveDataBus.getInstance().with("needRefresh").postValue(null);
            }
        }
    }

    /**
     * MapView needs onCreate before it can draw, so this runs during view setup; it also replaces
     * any previous location client with a new one wired to mLocationListener.
     */
    @Override
    protected void initMap(Bundle savedInstanceState) {
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.onCreate(savedInstanceState);
        try {
            LogUtil.d("初始化地图监听");
            releaseLocationClient();
            mLocationClient = new AMapLocationClient(getActivity());
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            setRadar(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //初始化地图控制器对象
        if (aMap == null) {
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        // Unlike the no-argument initMap, this setup enables zoom, scroll, tilt and rotate
        // gestures; whichever of the two runs last decides the final gesture settings.
        mUiSettings.setLogoPosition(1);
        // 隐藏缩放控件
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(false);
        // 控制指南针控件是否显示
        mUiSettings.setCompassEnabled(false);
        // 控制比例尺控件是否显示
        mUiSettings.setScaleControlsEnabled(false);
        // 控制地图是否可以手势缩放
        mUiSettings.setZoomGesturesEnabled(true);
        // 控制地图是否可以手势滑动
        mUiSettings.setScrollGesturesEnabled(true);
        mUiSettings.setTiltGesturesEnabled(true);
        mUiSettings.setRotateGesturesEnabled(true);
        setMapCustomStyleFile(getActivity());
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18.0F));
        // The bus observer is bound to this fragment's lifecycle, so it stops receiving events
        // once the fragment is destroyed.
        LiveDataBus.getInstance().with("onLocationChanged", LocationEntity.class).observe(this,
                new Observer<LocationEntity>() {
                    @Override
                    public void onChanged(LocationEntity locationEntity) {
                        // Only the first event after a locate request moves the map and stops the
                        // client; later events just record that a fix exists.
                        if (locationOnce) {
                            if (mAddressInfoBean != null) {
                                mAddressInfoBean.setLatitude("" + locationEntity.getLatitude());
                                mAddressInfoBean.setLongitude("" + locationEntity.getLongitude());
                                AppConfig.setUserAddressInfoBean(mAddressInfoBean);
                            }
                            locationLng = locationEntity.getLongitude();
                            locationLat = locationEntity.getLatitude();
                            location.setText(AppContext.getMainAppContext().address);
                            mLocationClient.stopLocation();
                            setMapCenter(new LatLng(locationLat, locationLng), AppConfig.getUserAddressInfoBean().getScope());
                            setRadar(true);
                            locationOnce = false;
                        }
                        isGetLocation = true;
                    }
                });
    }

    /**
     * 从assets读取自定义地图样式数据
     */
    private void setMapCustomStyleFile(Context context) {

        // Reads the whole asset into a buffer sized by available() with a single read call and
        // stores the bytes on mapStyleOptions; IO errors are printed, and the stream is closed in
        // finally either way.
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("style.data");
            byte[] styleData = new byte[inputStream.available()];
            inputStream.read(styleData);


            if (mapStyleOptions != null) {
                mapStyleOptions.setStyleData(styleData);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // mContext must be set before initAll, since setUpMap and setfromUser read it.
        mContext = getActivity();
        initAll();
    }

    /**
     * Every callback is empty; the listener exists so requestLocationUpdates has a target and
     * onDestroy can remove the same object.
     */
    LocationListener locationListener = new LocationListener() {

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onLocationChanged(Location location) {
        }
    };

    /**
     * Order matters: the seek bar is positioned from AppConfig before the map is set up, and
     * getSeatInfo later overwrites both with the server values when its response arrives.
     */
    private void initAll() {
        setseekBar();
        selectType();
        DecimalFormat format = new DecimalFormat("#.00");
        address.setText(AppContext.getMainAppContext().getAddress());

        initMap();
        getSeatInfo();
        // Both locate views reset locationOnce so the next fix recenters the map, then clear the
        // overlays and restart the shared location service in the application context.
        autolocation.setOnClickListener(view -> {

            locationOnce = true;

            setRadar(true);
            aMap.clear();
            AppContext.getMainAppContext().startLocation();
        });
        location.setOnClickListener(view -> {
            locationOnce = true;
            setRadar(true);
            aMap.clear();
            AppContext.getMainAppContext().startLocation();
        });
        // Opens the address picker at the last known GPS fix when GPS is enabled and permission is
        // granted; every other case falls back to a fixed coordinate pair written in the code.
        viewHint.setOnClickListener(view -> {
            locationmanager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

            // 获取所有可用的位置提供器
            List<String> providers = locationmanager.getProviders(true);

            // 获取Location
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                // 如果是GPS
                provider = LocationManager.GPS_PROVIDER;
                provider = LocationManager.GPS_PROVIDER;
                // 检查定位权限
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    showMap(32.45,114.0);
                } else {
                    Location location = locationmanager.getLastKnownLocation(provider);
                    if (location != null) {
                        showMap(location.getLatitude(), location.getLongitude());
                    } else {
                        showMap(33.45,114.8);
                    }

                    // Registers for GPS updates every 5000 ms or 1 m of movement; the updates only
                    // reach the empty locationListener, which onDestroy unregisters.
                    locationmanager.requestLocationUpdates(provider, 5000, 1, locationListener);
                }

            } else {
                showMap(31.45,114.4);
            }
        });
        // Opens the picker at the saved coordinates, replacing a parsed value of exactly 0 on
        // either axis with a fixed default for that axis; mAddressInfoBean must already be loaded
        // or this throws.
        change_address.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), GaodeMapActivity.class);
            if (Double.parseDouble(mAddressInfoBean.getLatitude()) == 0) {
                intent.putExtra("lat", 30.45);
            } else {
                intent.putExtra("lat", Double.parseDouble(mAddressInfoBean.getLatitude()));
            }
            if (Double.parseDouble(mAddressInfoBean.getLongitude()) == 0) {
                intent.putExtra("lon", 114.4);
            } else {
                intent.putExtra("lon", Double.parseDouble(mAddressInfoBean.getLongitude()));
            }
            startActivityForResult(intent, 104);
        });
    }
    /**
     * Starts the picker with request code 104 so that onActivityResult handles its result.
     */
    private void showMap(double lat,double lon) {
        Intent intent = new Intent(getActivity(), GaodeMapActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        startActivityForResult(intent, 104);
    }
    private LocationManager locationmanager;
    private String provider;

    private static final double PI = 3.141592653589793;
    /**
     * Ellipsoid constants for the coordinate shift: SEMI_MAJOR_AXIS in meters, and ee used as the
     * squared eccentricity in the radius formulas below.
     */
    private static final double SEMI_MAJOR_AXIS = 6378245.0;
    private static final double ee = 0.006693421622965943;
    private static final double x_PI = 3.14159265358979324 * 3000.0 / 180.0;

    /**
     * 将wgs84 坐标系 转换成 gcj02坐标系
     *
     * @param longitude wgs84 经度
     * @param latitude  wgs84 纬度
     * @return gcj02 [longitude, latitude]
     */
    public static double[] transformWGS84ToGCJ02(double longitude, double latitude) {
        // The empirical offset series is evaluated relative to longitude 105 and latitude 35,
        // giving meter shifts from transformLatitude and transformLongitude.
        double deltaLongitude = longitude - 105.0;
        double deltaLatitude = latitude - 35.0;
        double tempLat = transformLatitude(deltaLongitude, deltaLatitude);
        double tempLon = transformLongitude(deltaLongitude, deltaLatitude);

        double radLat = latitude / 180.0 * PI;
        double magic = Math.sin(radLat);
        // magic becomes 1 - e²·sin²(lat). The meridian radius is a(1-e²)/magic^1.5 and the
        // parallel radius is a/sqrt(magic)·cos(lat), and dividing the meter shifts by these radii
        // times PI/180 turns them into degree shifts.
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        double mgdLat = latitude + (tempLat * 180.0) / ((SEMI_MAJOR_AXIS * (1 - ee)) / (magic * sqrtMagic) * PI);
        double mgdLon = longitude + (tempLon * 180.0) / (SEMI_MAJOR_AXIS / sqrtMagic * Math.cos(radLat) * PI);
        // Longitude comes first in the array, so callers read index 1 for latitude, as
        // requestPermissionsSuccess does.
        return new double[]{mgdLon, mgdLat};

    }

    /**
     * Polynomial plus sine terms in the offsets from the reference point; the result is the
     * north-south shift in meters that transformWGS84ToGCJ02 converts to degrees and adds to
     * latitude.
     */
    private static double transformLatitude(double longitude, double latitude) {
        double resLat = -100.0 + 2.0 * longitude + 3.0 * latitude + 0.2 * latitude * latitude + 0.1 * longitude * latitude + 0.2 * Math.sqrt(Math.abs(longitude));
        resLat += (20.0 * Math.sin(6.0 * longitude * PI) + 20.0 * Math.sin(2.0 * longitude * PI)) * 2.0 / 3.0;
        resLat += (20.0 * Math.sin(latitude * PI) + 40.0 * Math.sin(latitude / 3.0 * PI)) * 2.0 / 3.0;
        resLat += (160.0 * Math.sin(latitude / 12.0 * PI) + 320 * Math.sin(latitude * PI / 30.0)) * 2.0 / 3.0;
        return resLat;
    }

    /**
     * Same structure for the east-west shift, with its own coefficients and sine terms that depend
     * on longitude only.
     */
    private static double transformLongitude(double longitude, double latitude) {
        double resLon = 300.0 + longitude + 2.0 * latitude + 0.1 * longitude * longitude + 0.1 * longitude * latitude + 0.1 * Math.sqrt(Math.abs(longitude));
        resLon += (20.0 * Math.sin(6.0 * longitude * PI) + 20.0 * Math.sin(2.0 * longitude * PI)) * 2.0 / 3.0;
        resLon += (20.0 * Math.sin(longitude * PI) + 40.0 * Math.sin(longitude / 3.0 * PI)) * 2.0 / 3.0;
        resLon += (150.0 * Math.sin(longitude / 12.0 * PI) + 300.0 * Math.sin(longitude / 30.0 * PI)) * 2.0 / 3.0;
        return resLon;
    }

    /**
     * AMap client callback: on success it stores the fix, hands it to the application context,
     * recenters the map and hides the radar. On failure it only logs, leaving locationOnce true so
     * the next success still recenters.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {

                    if (locationOnce) {
                        // Assumes getSeatInfo has already filled mAddressInfoBean.
                        mAddressInfoBean.setLatitude("" + amapLocation.getLatitude());
                        mAddressInfoBean.setLongitude("" + amapLocation.getLongitude());
                        locationLng = amapLocation.getLongitude();
                        locationLat = amapLocation.getLatitude();
                        AppAplication.getMainAppContext().onLocationChanged(amapLocation);
                        location.setText(AppContext.getMainAppContext().address);
                        mLocationClient.stopLocation();
                        setMapCenter(new LatLng(locationLat, locationLng), AppConfig.getUserAddressInfoBean().getScope());
                        setRadar(false);
                        locationOnce = false;
                    }
                    isGetLocation = true;//判断是否已经定位


                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    Log.e("gaode", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };
    /**
     * Coordinates of the last fix, written by all three location paths and used to recenter the
     * map.
     */
    double locationLng;
    double locationLat;

    /**
     * Radio ids map to server view types: tag1 to 2, tag2 to 1 and tag3 to 3, and any other id
     * keeps the default 3.
     */
    private void selectType() {
        selectType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int viewType = 3;
                switch (checkedId) {
                    case R.id.location_tag1:
                        viewType = 2;
                        break;
                    case R.id.location_tag2:
                        viewType = 1;
                        break;
                    case R.id.location_tag3:
                        viewType = 3;
                        break;
                }

                if (mAddressInfoBean != null) {

                    if (viewType > 0) {
                        // Refresh events fire only when the type actually changes, but the
                        // settings are posted to the server on every check change, including
                        // checks made from setAddressInfo.
                        if (mAddressInfoBean.getViewType() != viewType) {
                            LiveDataBus.getInstance().with("refresh").postValue(null);
                            Log.e("Retro",""+viewType);
                            PublicLiveDataBus.getInstance().with("needRefresh").postValue(null);
                        }
                        mAddressInfoBean.setViewType(viewType);
                        AppConfig.setUserAddressInfoBean(mAddressInfoBean);
                    }
                }
                postSetSeatInfo();
            }
        });
    }

    /**
     * With true, starts an endless linear spin about the image center, one turn per 3000 ms,
     * replacing any running animation; with false, stops it and removes the image from the layout.
     */
    private void setRadar(boolean isLocating) {
        if (isLocating) {
            radar_bg.setVisibility(View.VISIBLE);
            RotateAnimation animation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(RotateAnimation.INFINITE);
            animation.setDuration(3000);
            radar_bg.startAnimation(animation);
        } else {
            radar_bg.clearAnimation();
            radar_bg.setVisibility(View.GONE);
        }

    }

    /**
     * Locks the map to code-driven movement: all gestures off, scale bar on, location dot off and
     * zoom 18; setUpMap then prepares the location options.
     */
    private void initMap() {
        //初始化地图控制器对象
        if (aMap == null) {
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        // Reaches into the MapView's internal children and hides the second child of its first
        // child, which assumes that view layout; a different layout would throw a
        // ClassCastException or NullPointerException.
        ViewGroup group = (ViewGroup) mMapView.getChildAt(0);
        View view = group.getChildAt(1);
        view.setVisibility(View.GONE);
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(true);
        // 控制指南针控件是否显示
        mUiSettings.setCompassEnabled(false);
        // 控制比例尺控件是否显示
        mUiSettings.setScaleControlsEnabled(true);
        // 控制地图是否可以手势缩放
        mUiSettings.setZoomGesturesEnabled(false);
        // 控制地图是否可以手势滑动
        mUiSettings.setScrollGesturesEnabled(false);
        mUiSettings.setTiltGesturesEnabled(false);
        mUiSettings.setRotateGesturesEnabled(false);
        // 定位蓝点样式
        myLocationStyle = new MyLocationStyle();
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(false);// 设置为true表示系统定位蓝点可以被触发
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18.0F));
        setUpMap();
    }


    /**
     * Builds continuous high-accuracy options with address lookup on and mock locations off, then
     * replaces any existing client with a fresh one carrying those options.
     */
    private void setUpMap() {
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否需要显示地址信息
        mLocationOption.setNeedAddress(true);
        // 设置是否单次定位，默认为false
        mLocationOption.setOnceLocation(false);
        // 设置是否开启模拟定位功能，默认为false（不开启）
        mLocationOption.setMockEnable(false);

        try {
            // Both privacy calls come before the client is constructed, because the AMap location
            // SDK refuses to create a client until they have been reported. Construction errors
            // are logged and leave no client in place.
            AMapLocationClient.updatePrivacyShow(getActivity(), true, true);
            AMapLocationClient.updatePrivacyAgree(mContext, true);
            // 创建定位客户端
            releaseLocationClient();
            mLocationClient = new AMapLocationClient(mContext);

            mLocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the alpha "50" after the '#', so "#26b637" becomes "#5026b637", an AARRGGBB fill at
     * about 31% opacity (0x50 is 80 of 255); the opaque color draws a 5 px stroke around a 20 m
     * radius.
     */
    public void drawCircle(LatLng latLng) {
        StringBuilder sb = new StringBuilder("#26b637"); // #color
        // color 透明度
        String alpha = "50";
        sb.insert(1, alpha);
        if (circle != null) {
            circle = null;
        }

        circle = aMap.addCircle(new CircleOptions().center(latLng)
                .radius(20).fillColor(Color.parseColor(sb.toString()))
                .strokeColor(Color.parseColor("#26b637")).strokeWidth(5));
    }

    /**
     * Adds a flat, draggable, clickable seat marker centered on the point and keeps it in marker;
     * setMapCenter clears the map first, so only one marker remains.
     */
    public void drawMarker(LatLng point) {
         /* 图钉样式 */
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(point);
        markerOptions.draggable(true);//设置Marker可拖动
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.seat)));
        markerOptions.setFlat(true);//设置marker平贴地图效果
        markerOptions.anchor(0.5f, 0.5f);
        marker = aMap.addMarker(markerOptions);
        marker.setClickable(true);
    }

    /**
     * Clears every overlay, redraws the marker and maps the radius num to a zoom between 17 and
     * 11. A radius of 0 gives 17 and 10 gives 11; otherwise zoom = 17 - num/10*6, so 5 km gives 14
     * and 20 km gives 5.
     */
    private void setMapCenter(LatLng point, float num) {
        aMap.clear();
        drawMarker(point);
        Log.e("score===", num + "===");
        if (num == 0) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 17f));
        } else if (num == 10) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 11f));
        } else {
            float maxZoomLevel = 17;
            float minZoomLevel = 11;
            float zoomLevel = maxZoomLevel - (num / 10 * (maxZoomLevel - minZoomLevel));

            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, zoomLevel));
        }
    }

    private void setseekBar() {
        init();
    }

    /**
     * Computes the label offset per progress step from the screen width minus the x32 dimension;
     * for example, a 1080 px width and a 64 px dimension give (1080-64)/100 = 10.16 px per step.
     */
    protected void init() {
        displayMetrics = getResources().getDisplayMetrics();
        with = displayMetrics.widthPixels;
        float dimenWidth = getResources().getDimensionPixelSize(R.dimen.x32);
        fDensity = (with - DMUtils.px2dip(getActivity(), dimenWidth)) / 100;


        // This second assignment uses raw pixels and replaces the value from the line before.
        fDensity = (with - dimenWidth) / 100;

        initSeekBarProgress();
    }

    /**
     * Read once when the fragment object is built; AppConfig must hold a settings bean by then or
     * construction throws.
     */
    int mprogress = AppConfig.getUserAddressInfoBean().getScope();

    private void initSeekBarProgress() {

        // setProgress runs before the listener is attached, so restoring the saved scope posts no
        // refresh events and no settings.
        seekBar.setProgress(AppConfig.getUserAddressInfoBean().getScope());
        seekBar.setOnSeekBarChangeListener(mSeekChange);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // For example, scope 25 at 10.16 px per step puts the label 254 px from the left.
        params.leftMargin = (int) (AppConfig.getUserAddressInfoBean().getScope() * fDensity);
        tv_num.setLayoutParams(params);
        setHintText(AppConfig.getUserAddressInfoBean().getScope());
        setfromUser(false);
    }

    /**
     * 0 shows the unlimited label; any other value is shown with a "km" suffix, so 15 becomes
     * "15km".
     */
    private void setHintText(int progress) {
        if (progress == 0) {
            tv_num.setText("不限");
        } else {
            tv_num.setText(progress + "km");
        }
    }

    private SeekBar.OnSeekBarChangeListener mSeekChange = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        // Runs for user drags and for programmatic setProgress calls alike; each call stores the
        // distance, posts refresh events, saves the scope to the server and rezooms around the
        // current camera target.
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            LogUtil.d("SeekBar  progress=" + progress);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = (int) (progress * fDensity);
            tv_num.setLayoutParams(params);
            setHintText(progress);
            // This stored distance is what onActivityResult checks before posting its refresh
            // events.
            AppConfig.setDistance(progress);

            LiveDataBus.getInstance().with("refresh").postValue(null);
            LogUtil.d("Retro" + progress);
            PublicLiveDataBus.getInstance().with("needRefresh").postValue(null);
            mAddressInfoBean.setScope(progress);
            postSetSeatInfo();
            setfromUser(fromUser);

            // Recenters on the camera target rather than the saved address, so the marker is
            // redrawn wherever the map currently points.
            CameraPosition position = aMap.getCameraPosition();
            float scale = position.zoom;//缩放级别
            LatLng target = position.target;//位置 经纬度
            setMapCenter(target, progress);
        }
    };

    /**
     * Rebuilds the progress drawable from seekbar_img, replacing its progress and
     * secondaryProgress layers with left-anchored horizontal ClipDrawables so the progress level
     * clips the image from the left.
     */
    private void setfromUser(boolean fromUser) {
        if (fromUser) {
            Resources res = mContext.getResources();
            LayerDrawable layerDrawable = (LayerDrawable) res.getDrawable(R.drawable.seekbar_img);
            ClipDrawable secondProgress = new ClipDrawable(res.getDrawable(R.drawable.seekbar_img), Gravity.LEFT, ClipDrawable.HORIZONTAL);
            ClipDrawable firstProgress = new ClipDrawable(res.getDrawable(R.drawable.seekbar_img), Gravity.LEFT, ClipDrawable.HORIZONTAL);
            layerDrawable.setDrawableByLayerId(android.R.id.secondaryProgress, secondProgress);
            layerDrawable.setDrawableByLayerId(android.R.id.progress, firstProgress);
            //取得原图的尺寸大小，此处缺乏严谨性，因为seekBar自己本身可能被放大或缩小，最靠谱应该用源码测量后的数据。
            Rect barBounds = seekBar.getProgressDrawable().getBounds();
            seekBar.setProgressDrawable(layerDrawable);
            // The old bounds are copied onto the new drawable so it matches the bar's current size
            // without waiting for another layout pass.
            seekBar.getProgressDrawable().setBounds(barBounds);
        } else {
            Resources res = mContext.getResources();
            LayerDrawable layerDrawable = (LayerDrawable) res.getDrawable(R.drawable.seekbar_img);
            ClipDrawable secondProgress = new ClipDrawable(res.getDrawable(R.drawable.seekbar_img), Gravity.LEFT, ClipDrawable.HORIZONTAL);
            ClipDrawable firstProgress = new ClipDrawable(res.getDrawable(R.drawable.seekbar_img), Gravity.LEFT, ClipDrawable.HORIZONTAL);
            layerDrawable.setDrawableByLayerId(android.R.id.secondaryProgress, secondProgress);
            layerDrawable.setDrawableByLayerId(android.R.id.progress, firstProgress);
            //取得原图的尺寸大小，此处缺乏严谨性，因为seekBar自己本身可能被放大或缩小，最靠谱应该用源码测量后的数据。
            Rect barBounds = seekBar.getProgressDrawable().getBounds();
            seekBar.setProgressDrawable(layerDrawable);
            seekBar.getProgressDrawable().setBounds(barBounds);
        }
    }


    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
        //检测是否有位置获取权限
        if (!(PermissionUtil.hasPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION))) {
            // Without coarse location permission, a rationale dialog is shown first and its
            // confirm callback runs checkPower; with the permission, checkPower runs at once on
            // every resume.
            RemindDialog dialog = new RemindDialog();
            dialog.setTitleAndContent(() -> checkPower(),
                    "定位权限申请说明",
                    "对面面试需要申请定位权限，根据您的位置推荐附近用户视频")
                    .show(getActivity().getSupportFragmentManager());
        } else {
            checkPower();
        }

    }

    /**
     * Starts location only when WAKE_LOCK and coarse location are both held, no fix has arrived
     * yet and a client exists; if either permission is missing, it asks PermissionHelper to
     * request the list from getPermissions.
     */
    private void checkPower() {
        // The runtime check applies from API 23. Below API 23, location starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //动态权限
            if (PermissionUtil.hasPermission(getActivity(), Manifest.permission.WAKE_LOCK) && PermissionUtil.hasPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (!isGetLocation && mLocationClient != null) {
                    setRadar(true);
                    aMap.clear();
                    AppContext.getMainAppContext().startLocation();
                }
            } else {
                // The helper receives this fragment as its PermissionInterface and reports back
                // through requestPermissionsSuccess or requestPermissionsFail.
                mPermissionHelper = new PermissionHelper(getActivity(), this);
                mPermissionHelper.requestPermissions();
            }
        } else {
            if (!isGetLocation && mLocationClient != null) {
                setRadar(true);
                aMap.clear();
                AppContext.getMainAppContext().startLocation();
            }
        }
    }

    /**
     * Sends the whole settings bean; the response is observed on the activity lifecycle and a
     * success needs no handling. Each call registers a new observer.
     */
    private void postSetSeatInfo() {
        HttpUtils
                .postSetSeatInfo(mAddressInfoBean)
                .observe(getActivity(), apiResponse -> checkApi(apiResponse, new HttpCallBack<Object>() {
                    @Override
                    public void onSuccess(Object result, String msg) {

                    }
                }));

    }

    /**
     * A null result means there are no saved settings, so a blank bean marked type 1 is created; a
     * returned bean is marked type 2. Either way it becomes the shared AppConfig copy and fills
     * the UI.
     */
    private void getSeatInfo() {
        HttpUtils
                .getSeatInfo()
                .observe(getActivity(), apiResponse -> checkApi(apiResponse, new HttpCallBack<UserAddressInfoBean>() {
                    @Override
                    public void onSuccess(UserAddressInfoBean result, String msg) {
                        if (result == null) {
                            mAddressInfoBean = new UserAddressInfoBean();
                            mAddressInfoBean.setType(1);
                        } else {
                            mAddressInfoBean = result;
                            mAddressInfoBean.setType(2);
                        }
                        Log.e("view type==", mAddressInfoBean.getViewType() + "");
                        AppConfig.setUserAddressInfoBean(mAddressInfoBean);
                        setAddressInfo();
                    }

                }));
    }

    /**
     * Setting the progress and checking a radio button fire their listeners, so loading the
     * settings also re-posts them to the server. A changed progress also posts refresh events and
     * moves the map before setMapCenter below sets the final view.
     */
    final void setAddressInfo() {
        setHintText(StringCheckUtils.checkInt(mAddressInfoBean.getScope()));
        seekBar.setProgress(StringCheckUtils.checkInt(mAddressInfoBean.getScope()));

        address.setText(mAddressInfoBean.getAddress());
        // Coordinates are stored as strings and must parse as doubles here.
        setMapCenter(new LatLng(Double.parseDouble(mAddressInfoBean.getLatitude()), Double.parseDouble(mAddressInfoBean.getLongitude())), mAddressInfoBean.getScope());
        switch (mAddressInfoBean.getViewType()) {
            case 3:
                selectType.check(R.id.location_tag3);
                break;
            case 2:
                selectType.check(R.id.location_tag1);
                break;
            case 1:
                selectType.check(R.id.location_tag2);
                break;
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }

    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
            mMapView.onSaveInstanceState(outState);
        } catch (Exception e) {
            LogUtil.d(JSON.toJSONString(e));
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        // Tears down in order: the map view, then the platform update registration, then the AMap
        // client.
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (locationmanager != null) {
            locationmanager.removeUpdates(locationListener);
        }
        releaseLocationClient();
    }

    /**
     * Stops and destroys the client and nulls the field, so a repeated call does nothing and the
     * next creation starts from an empty slot.
     */
    private void releaseLocationClient() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_location;
    }

    @Override
    public String[] getPermissions() {
        // FINE_LOCATION is requested too, although checkPower checks only WAKE_LOCK and coarse
        // location.
        return new String[]{
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
        };
    }

    @Override
    public int getPermissionsRequestCode() {
        // Request code PermissionHelper uses for this permission request.
        return 10000;
    }

    @Override
    public void requestPermissionsSuccess() {
        // After a grant, reruns the map and settings setup and starts a new client with the
        // listener, then 2000 ms later reads the platform's last known fix as an extra source.
        location.setText(AppContext.getMainAppContext().getAddress());
        address.setText(AppContext.getMainAppContext().getAddress());
        initMap();
        getSeatInfo();
        try {
            AMapLocationClient.updatePrivacyShow(getActivity(), true, true);
            AMapLocationClient.updatePrivacyAgree(mContext, true);
            // 创建定位客户端
            releaseLocationClient();
            mLocationClient = new AMapLocationClient(mContext);

            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.setLocationListener(mLocationListener);
            // 启动定位
            mLocationClient.startLocation();
            setRadar(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Handler() binds to the calling thread's looper, so the delayed task runs on that thread.
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            public void run() {
                locationmanager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

                // 获取所有可用的位置提供器
                List<String> providers = locationmanager.getProviders(true);
                // GPS is preferred over network; with neither enabled, the task ends without
                // registering updates.
                if (providers.contains(LocationManager.GPS_PROVIDER)) {
                    // 如果是GPS
                    provider = LocationManager.GPS_PROVIDER;
                } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                    // 如果是Network
                    provider = LocationManager.NETWORK_PROVIDER;
                } else {
                    return;
                }
                // 检查定位权限
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                // 获取Location

                Location location = locationmanager.getLastKnownLocation(provider);
                // A fix with latitude 0 or below is ignored. The bean keeps the raw WGS84 values,
                // while the camera uses the point converted by transformWGS84ToGCJ02.
                if (location != null && location.getLatitude() > 0) {
                    mAddressInfoBean.setLatitude("" + location.getLatitude());
                    mAddressInfoBean.setLongitude("" + location.getLongitude());
                    locationLng = location.getLongitude();
                    locationLat = location.getLatitude();
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(18.0F));
                    double[] locationGcj02 = transformWGS84ToGCJ02(location.getLongitude(), location.getLatitude());
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(locationGcj02[1], locationGcj02[0])));
                    String address = getAddress(mContext.getApplicationContext(), location);
                    LocationFragment.this.location.setText(address);
                }
                locationmanager.requestLocationUpdates(provider, 5000, 1, locationListener);
            }
        }, 2000);
    }

    /**
     * Reverse-geocodes one result and joins province, city, district and feature name, where
     * missing parts become "null" through string concatenation. A null location returns null, and
     * an empty result or any exception returns the unknown label.
     */
    public static String getAddress(Context context, Location location) {
        if (location == null) return null;
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        try {
            List<Address> list = geocoder.getFromLocation(latitude, longitude, 1);
            String province = list.get(0).getAdminArea();
            String city = list.get(0).getLocality();
            String area = list.get(0).getSubLocality();
            String street = list.get(0).getFeatureName();

            String address = province + city + area + street;
            // Special characters are filtered first, then the "null" pieces left by missing
            // address parts are removed.
            return strSpecialFilter(address).replace("null", "").replace("NULL", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "未知";
    }

    /**
     * 去除字符串中的特殊字符
     *
     * @param str 来源字符串
     * @return 正常的字符串
     */
    public static String strSpecialFilter(String str) {
        // Removes whitespace (including non-breaking space) and a set of ASCII and full-width
        // punctuation, then trims; for example, "Main St., No.5" becomes "MainStNo5".
        Pattern p = Pattern.compile("[\\u00A0\\s\"`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");//清除掉所有特殊字符
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * Empty: a denial changes nothing here, and the next onResume shows the rationale dialog again
     * while coarse location is still missing.
     */
    @Override
    public void requestPermissionsFail() {

    }

}
