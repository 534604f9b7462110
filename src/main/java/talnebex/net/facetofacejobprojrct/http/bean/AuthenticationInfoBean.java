/*
 * Carries an enterprise's certification status, name and image as strings plus an int
 * writeAgentCode; each getter returns exactly what its setter last stored, with no checks or
 * conversion, so a value outside the four authState codes passes through unchanged.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;

/**
 * Enterprise certification. authState: "1" none, "2" reviewing, "3" certified, "4" failed.
 */
public class AuthenticationInfoBean implements Serializable {
    /**
     * Held as a String, so code comparing it must use the quoted codes such as "3", not the int 3.
     */
    private String authState;
    private String enterpriseName;
    private String enterpriseImg;
    private int writeAgentCode;

    public String getAuthState() {
        return authState;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getEnterpriseImg() {
        return enterpriseImg;
    }

    public void setEnterpriseImg(String enterpriseImg) {
        this.enterpriseImg = enterpriseImg;
    }

    public int getWriteAgentCode() {
        return writeAgentCode;
    }

    public void setWriteAgentCode(int writeAgentCode) {
        this.writeAgentCode = writeAgentCode;
    }
}
