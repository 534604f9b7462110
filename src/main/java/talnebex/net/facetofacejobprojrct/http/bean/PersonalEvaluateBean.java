/*
 * Wraps a list of evaluation rows, each a nested ListBean holding the evaluator's name, position,
 * enterprise name and head image, plus the evaluation text and its creation time, all as strings.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;
import java.util.List;

public class PersonalEvaluateBean implements Serializable {
    /**
     * getList returns the stored reference, or null until setList is called.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static and Serializable like the outer class, since Java serialization of the outer list
     * needs serializable elements; every field is a String that reads null until set.
     */
    public static class ListBean implements Serializable {
        private String name;
        private String position;
        private String enterpriseName;
        private String headImg;
        private String evaluateContent;
        /**
         * createTime is the raw string; no date parsing happens here.
         */
        private String createTime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getEvaluateContent() {
            return evaluateContent;
        }

        public void setEvaluateContent(String evaluateContent) {
            this.evaluateContent = evaluateContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
