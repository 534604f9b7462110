package talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.config;

/**
 * General kit settings; the SDKAppID is filled in by TUIKit.init.
 */
public class GeneralConfig {
    private int sdkAppId;

    public int getSDKAppId() {
        return sdkAppId;
    }

    public void setSDKAppId(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }
}
