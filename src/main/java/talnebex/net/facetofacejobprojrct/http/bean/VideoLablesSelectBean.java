package talnebex.net.facetofacejobprojrct.http.bean;

/**
 * A picked label: group type 1..3, group position, position of the label in the group, its text.
 */
public class VideoLablesSelectBean {
    private final int type;
    private final int position;
    private final int lablesPosition;
    private final String content;

    public VideoLablesSelectBean(int type, int position, int lablesPosition, String content) {
        this.type = type;
        this.position = position;
        this.lablesPosition = lablesPosition;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public int getLablesPosition() {
        return lablesPosition;
    }

    public String getContent() {
        return content;
    }
}
