/*
 * Wraps a list of BlackInfoBean entries; getList returns the stored reference itself, or null if
 * setList was never called.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;
import java.util.List;

public class BlackListBean implements Serializable {
    private List<BlackInfoBean> list;

    public List<BlackInfoBean> getList() {
        return list;
    }

    public void setList(List<BlackInfoBean> list) {
        this.list = list;
    }
}
