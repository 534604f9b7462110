/*
 * Callback base whose onError shows the message through ToastUtil and logs it; subclasses
 * implement onSuccess.
 */
package com.melvinix.baselibs.http;

import android.util.Log;

import com.melvinix.baselibs.mcl.ToastUtil;

public abstract class HttpCallBack<T> implements ApiCallBack<T> {
    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(msg);
        Log.e("HttpCallBack",msg);
    }
}
