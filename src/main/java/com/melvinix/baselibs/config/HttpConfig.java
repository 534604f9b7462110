/*
 * Lazily created singleton that builds xUtils RequestParams for requests, optionally with file
 * attachments and with the app's current address and coordinates read from AppContext.
 * getParamsMap bundles a url and its params under fixed keys for later use. The two postBaseParam
 * overloads differ in that the list version adds attachments and the Boolean version adds a report
 * timestamp with the location.
 */
package com.melvinix.baselibs.config;

import com.melvinix.baselibs.application.AppContext;
import com.melvinix.baselibs.entity.AttachmentEntity;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * httpconfig
 */
public class HttpConfig {
    // singleton holder
    public static HttpConfig instance;
    private static final String PARAM_URL = "url";
    private static final String PARAM_FILE = "file";
    private static final String PARAM_PARAMS = "params";


    private HttpConfig() {
    }

    // 获得实例
    public static synchronized HttpConfig getInstance() {
        if (instance == null) {
            instance = new HttpConfig();
        }
        return instance;
    }

    public HashMap<String, Object> getParamsMap(String url, RequestParams params) {
        HashMap<String, Object> map = new HashMap<>();
        // Code that reads this map must use the same "url" and "params" keys.
        map.put(PARAM_URL, url);
        map.put(PARAM_PARAMS, params);
        return map;
    }

    public RequestParams postBaseParam(List<AttachmentEntity> entities, boolean isLocation) {
        RequestParams params = new RequestParams();
        // A null list simply adds no attachments.
        if (entities != null)
            for (AttachmentEntity entity : entities) {
                // Each file field is named "file" plus the entity's hashCode so that several
                // attachments get distinct names, e.g. hash 12345 gives "file12345"; one "type"
                // query parameter is added per entity.
                params.addBodyParameter(PARAM_FILE + entity.hashCode(), new File(entity.getUrl()));
                params.addQueryStringParameter("type", entity.getType());
            }
        if (isLocation) {
            String address = AppContext.getMainAppContext().getAddress();
            String longitude = AppContext.getMainAppContext().getLongitude() + "";
            String latitude = AppContext.getMainAppContext().getLatitude() + "";
            // The address is sent under both "location" and "address"; the coordinates are turned
            // into strings by concatenating with "".
            params.addBodyParameter("location", address);
            params.addBodyParameter("address", address);
            params.addBodyParameter("longitude", longitude);
            params.addBodyParameter("latitude", latitude);
        }
        return params;
    }

    public RequestParams postBaseParam(Boolean isLocation) {
        RequestParams params = new RequestParams();
        // isLocation is unboxed here, so it must not be null.
        if (isLocation) {
            // The timestamp uses the pattern yyyy-MM-dd HH:mm:ss in the device's default time
            // zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String reportTime = dateFormat.format(new Date());
            String address = AppContext.getMainAppContext().getAddress();
            String longitude = AppContext.getMainAppContext().getLongitude() + "";
            String latitude = AppContext.getMainAppContext().getLatitude() + "";
            params.addBodyParameter("reportTime", reportTime);
            params.addBodyParameter("location", address);
            params.addBodyParameter("address", address);
            params.addBodyParameter("longitude", longitude);
            params.addBodyParameter("latitude", latitude);
        }
        return params;
    }
}
