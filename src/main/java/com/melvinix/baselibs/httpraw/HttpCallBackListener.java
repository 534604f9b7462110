/*
 * Callback pair: onFinish receives the response text, onError the exception raised.
 */
package com.melvinix.baselibs.httpraw;

public interface HttpCallBackListener {
    /**
     * 一个是服务器返回的
     *
     * 异步任务完成之后的回调函数
     */
    void onFinish(String response);

    /**
     * 一个服务器有异常的
     *
     * 异步任务出错时的回调函数
     */
    void onError(Exception e);
}
