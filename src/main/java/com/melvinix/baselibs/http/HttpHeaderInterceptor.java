package com.melvinix.baselibs.http;

import android.text.TextUtils;

import com.melvinix.baselibs.mcl.SPUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored login token (SPUtil key "token", the store AppConfig.setToken writes) as the
 * "token" header of every request; no header while logged out.
 */
public class HttpHeaderInterceptor implements Interceptor {
    public static final String TOKEN_KEY = "token";
    public static final String TOKEN_HEADER = "token";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = String.valueOf(SPUtil.getValue(TOKEN_KEY, ""));
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header(TOKEN_HEADER, token).build());
    }
}
