/*
 * Serializable holder for an offline-push error: a numeric code and its description, set and read
 * through plain accessors that do no checks.
 */
package talnebex.net.facetofacejobprojrct.Push;

import java.io.Serializable;

public class TUIOfflinePushErrorBean implements Serializable {
    private long errorCode;
    private String errorDescription;

    public long getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(long errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
