/*
 * Groups one titled set of labels: a title, an int type code and the list of VideoLablesEnter
 * nodes shown under it.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;
import java.util.List;

public class VideoLablesBean implements Serializable {
    private String title;
    private int type;
    /**
     * lables is null until set, and the getter returns this same list.
     */
    private List<VideoLablesEnter> lables;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<VideoLablesEnter> getLables() {
        return lables;
    }

    public void setLables(List<VideoLablesEnter> lables) {
        this.lables = lables;
    }
}
