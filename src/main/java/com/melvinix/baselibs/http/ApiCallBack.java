/*
 * Result callback: onSuccess gets decoded data and a message, onError a code and a message.
 */
package com.melvinix.baselibs.http;

public interface ApiCallBack<T> {

    void onSuccess(T data, String msg);

    void onError(int code, String msg);

}
