/*
 * Holds a list of VideoListBean entries with an int total kept beside it; total is stored as given
 * and is not derived from the list's size, so the two can differ.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;
import java.util.List;

public class PersonalWorkBean implements Serializable {
    private int total;
    private List<VideoListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<VideoListBean> getList() {
        return list;
    }

    public void setList(List<VideoListBean> list) {
        this.list = list;
    }
}
