/*
 * Receives either a push token string or an error bean describing a failure.
 */
package talnebex.net.facetofacejobprojrct.Push;

public interface PushCallback {
    void onTokenCallback(String tokenCallback);

    void onTokenErrorCallBack(TUIOfflinePushErrorBean errorBean);

}
