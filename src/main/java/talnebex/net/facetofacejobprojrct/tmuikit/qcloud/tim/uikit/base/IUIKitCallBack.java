package talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.base;

/**
 * Result of an asynchronous kit call (login, logout, loading conversations).
 */
public interface IUIKitCallBack {

    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
