/*
 * Holds a list of VideoContentBean entries in a Serializable form; list stays null until set, so
 * check it before iterating.
 */
package talnebex.net.facetofacejobprojrct.home;

import java.io.Serializable;
import java.util.List;

import talnebex.net.facetofacejobprojrct.http.bean.VideoContentBean;

public class HomeRecommendBean implements Serializable {
    private List<VideoContentBean> list;

    public List<VideoContentBean> getList() {
        return list;
    }

    public void setList(List<VideoContentBean> list) {
        this.list = list;
    }
}
