/*
 * Holds one page of interviewers in a Serializable form, so a page can travel in a Bundle or an
 * Intent extra. total carries the overall count as text, and list carries one ListBean per
 * interviewer. Each ListBean pairs the profile text and avatar with a numeric presence code and a
 * selection flag.
 */
package talnebex.net.facetofacejobprojrct.home;

import java.io.Serializable;
import java.util.List;

public class FirmInterviewerEntity implements Serializable {
    /**
     * The count is text, so comparing it with list.size() needs Integer.parseInt, which throws on
     * a non-numeric value.
     */
    private String total;
    /**
     * The list is null until set, so check it before iterating.
     */
    private List<ListBean> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * interviewerState: 1 online, 2 offline, 3 busy, 4 interviewing.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String headImg;
        private String interviewerName;
        private String interviewerPosition;
        private String interviewerDesc;
        /**
         * Defaults to 0, which is none of the listed state codes.
         */
        private int interviewerState;
        /**
         * Starts false, and setSelect updates no other entry, so keeping a single selection is up
         * to the caller.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getInterviewerName() {
            return interviewerName;
        }

        public void setInterviewerName(String interviewerName) {
            this.interviewerName = interviewerName;
        }

        public String getInterviewerPosition() {
            return interviewerPosition;
        }

        public void setInterviewerPosition(String interviewerPosition) {
            this.interviewerPosition = interviewerPosition;
        }

        public String getInterviewerDesc() {
            return interviewerDesc;
        }

        public void setInterviewerDesc(String interviewerDesc) {
            this.interviewerDesc = interviewerDesc;
        }

        public int getInterviewerState() {
            return interviewerState;
        }

        public void setInterviewerState(int interviewerState) {
            this.interviewerState = interviewerState;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
