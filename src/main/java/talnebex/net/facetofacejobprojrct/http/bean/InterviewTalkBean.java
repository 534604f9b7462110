/*
 * Wraps a list of interview comment rows, each a nested ListBean with a user name, header image,
 * content and creation time, all strings.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;
import java.util.List;

public class InterviewTalkBean implements Serializable {
    /**
     * getList returns the stored reference, null until setList is called, so changes made to the
     * returned list show through this bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so rows exist without an outer instance, and Serializable, which Java serialization
     * of the outer list requires of every element.
     */
    public static class ListBean implements Serializable {
        private String userName;
        private String headerImg;
        private String content;
        private String createTime;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeaderImg() {
            return headerImg;
        }

        public void setHeaderImg(String headerImg) {
            this.headerImg = headerImg;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
