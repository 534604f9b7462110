/*
 * Holds the single request string returned for a recharge; the getter returns it unchanged, null
 * until set.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;

/**
 * request is the Alipay order string.
 */
public class RechargeResultBean implements Serializable {
    private String request;

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }
}
