/*
 * Wraps a list of company search results, each a nested ListBean with a name, description, head
 * image under the hedaImg field, an isLike flag, and the result's userId and identity code.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;
import java.util.List;

public class SearchResultFirm implements Serializable {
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
     * hedaImg is the server's key. isLike 1 = followed.
     */
    public static class ListBean implements Serializable {
        private String name;
        private String description;
        /**
         * The accessor names getHedaImg and setHedaImg follow the field's spelling, so renaming
         * either changes the bean property name as well.
         */
        private String hedaImg;
        /**
         * Defaults to 0, so a row never filled reads as not followed.
         */
        private int isLike;
        private int userId;
        /**
         * userId and userIdentity are ints that read 0 until set.
         */
        private int userIdentity;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getHedaImg() {
            return hedaImg;
        }

        public void setHedaImg(String hedaImg) {
            this.hedaImg = hedaImg;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserIdentity() {
            return userIdentity;
        }

        public void setUserIdentity(int userIdentity) {
            this.userIdentity = userIdentity;
        }
    }
}
