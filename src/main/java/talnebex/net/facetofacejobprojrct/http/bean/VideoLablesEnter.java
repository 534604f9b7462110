/*
 * A node that refers to its own type through labelList, so labels nest to any depth; select holds
 * a per-node chosen flag defaulting to false.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Label tree node.
 */
public class VideoLablesEnter implements Serializable {
    private int id;
    private String labelName;
    private boolean select;
    /**
     * labelList is null on a leaf or unset node, so walking the tree must check for null before
     * iterating.
     */
    private List<VideoLablesEnter> labelList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<VideoLablesEnter> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<VideoLablesEnter> labelList) {
        this.labelList = labelList;
    }
}
