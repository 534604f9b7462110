/*
 * Wraps a list of VideoListBean search results; getList returns the stored reference, null until
 * setList is called.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;
import java.util.List;

public class SearchResultVideo implements Serializable {
    private List<VideoListBean> list;

    public List<VideoListBean> getList() {
        return list;
    }

    public void setList(List<VideoListBean> list) {
        this.list = list;
    }
}
