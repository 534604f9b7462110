/*
 * Carries an access-key id and its matching secret for the Aliyun service as two strings, stored
 * and returned unchanged, and null until set.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;

public class OssInfoBean implements Serializable {
    private String aliyunAccessKeyId;
    /**
     * The two values are meant as a pair, and this class does not check that either was set.
     */
    private String aliyunAccessKeySecret;

    public String getAliyunAccessKeyId() {
        return aliyunAccessKeyId;
    }

    public void setAliyunAccessKeyId(String aliyunAccessKeyId) {
        this.aliyunAccessKeyId = aliyunAccessKeyId;
    }

    public String getAliyunAccessKeySecret() {
        return aliyunAccessKeySecret;
    }

    public void setAliyunAccessKeySecret(String aliyunAccessKeySecret) {
        this.aliyunAccessKeySecret = aliyunAccessKeySecret;
    }
}
