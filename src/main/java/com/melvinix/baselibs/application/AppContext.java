package com.melvinix.baselibs.application;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.melvinix.baselibs.entity.LocationEntity;
import com.melvinix.baselibs.http.ApiResponse;
import com.melvinix.baselibs.mcl.LiveDataBus;
import com.melvinix.baselibs.utils.LogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Application base: keeps the app-wide instance, the API base URL and the last location fix.
 */
public class AppContext extends Application implements AMapLocationListener {
    public static AppContext instance;
    /**
     * System property that, when set, replaces the base URL given to configApp.
     */
    public static final String BASE_URL_PROPERTY = "api.base.url";
    private static String baseUrl;

    public Context mContext;
    public String address = "";
    private double latitude;
    private double longitude;
    private AMapLocationClient mLocationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = this;
    }

    public static AppContext getMainAppContext() {
        return instance;
    }

    /**
     * @param url      API base URL (ends with "/"); the system property api.base.url overrides it
     * @param pkgName  application package (not needed here)
     * @param pageSize page size (not needed here)
     * @param debug    whether LogUtil writes to logcat
     */
    public void configApp(String url, String pkgName, int pageSize, boolean debug) {
        String override = System.getProperty(BASE_URL_PROPERTY);
        baseUrl = TextUtils.isEmpty(override) ? url : override;
        LogUtil.DEBUG = debug;
    }

    /**
     * The base URL set by configApp, else ApiResponse.HOST.
     */
    public static String getBaseUrl() {
        return TextUtils.isEmpty(baseUrl) ? ApiResponse.HOST : baseUrl;
    }

    public void initImageLoader() {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLocation(double lng, double lat) {
        this.longitude = lng;
        this.latitude = lat;
    }

    /**
     * Starts one location fix; the result arrives in onLocationChanged.
     */
    public void startLocation() {
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        try {
            if (mLocationClient == null) {
                mLocationClient = new AMapLocationClient(this);
                AMapLocationClientOption option = new AMapLocationClientOption();
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                option.setNeedAddress(true);
                option.setOnceLocation(true);
                mLocationClient.setLocationOption(option);
                mLocationClient.setLocationListener(this);
            }
            mLocationClient.startLocation();
        } catch (Exception e) {
            LogUtil.e("AppContext", "startLocation: " + e);
        }
    }

    /**
     * Stores a successful fix and posts it on LiveDataBus "onLocationChanged" (the address
     * field is left as it is: the AMap stand-in's fix carries no address).
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null) return;
        if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            LogUtil.e("AppContext", "location error " + location.getErrorCode() + ": " + location.getErrorInfo());
            return;
        }
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        LiveDataBus.getInstance().with("onLocationChanged", LocationEntity.class)
                .postValue(new LocationEntity(latitude, longitude, address));
    }
}
