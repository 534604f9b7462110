/*
 * Holds one system notice as three text values, title, body and creation time, each read and
 * written through a plain getter and setter pair with no checks.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;

public class SystemNoticeBean implements Serializable {
    private String noticeTitle;
    private String noticeContent;
    /**
     * createTime is kept as a String, so any date formatting or parsing happens wherever it is
     * read.
     */
    private String createTime;

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
