/*
 * Holds a list of job posts with a separate total: list holds one ListBean per post. Nothing ties
 * total to list.size(), so setting total to 42 with a list of 10 entries is accepted as is. Each
 * ListBean defaults every String to "" and keeps its ids as ints, so a fresh entry reads empty
 * rather than null.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;
import java.util.List;

public class WorkInfoBean implements Serializable {
    /**
     * total starts at 0 and list at null, so an unfilled instance reports zero posts but must be
     * null-checked before iterating.
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Job post.
     */
    public static class ListBean implements Serializable {
        /**
         * All String fields default to "", including id, so an entry with no id set returns ""
         * from getId().
         */
        private String id = "";
        private String positionName = "";
        /**
         * salary, workYear and educationBackground are Strings stored exactly as given, with no
         * numeric parsing or range.
         */
        private String salary = "";
        private String workYear = "";
        private String educationBackground = "";
        private String address = "";
        private String positionDesc = "";
        private String interviewerName = "";
        private String interviewerPosition = "";
        /**
         * interviewerId and interviewerUserId are two separate ints; nothing here derives one from
         * the other, and both read 0 until set.
         */
        private int interviewerId;
        private int interviewerUserId;
        private String headImg = "";
        /**
         * enterpriseId is an int, typed like UserInfoBean's and VideoContentBean's, so ids can be
         * compared directly with ==.
         */
        private int enterpriseId;
        /**
         * latitude and longitude default to "" here, not "0" as in UserAddressInfoBean, so
         * Double.parseDouble on a fresh entry's coordinates throws NumberFormatException.
         */
        private String latitude = "";
        private String longitude = "";

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getWorkYear() {
            return workYear;
        }

        public void setWorkYear(String workYear) {
            this.workYear = workYear;
        }

        public String getEducationBackground() {
            return educationBackground;
        }

        public void setEducationBackground(String educationBackground) {
            this.educationBackground = educationBackground;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPositionDesc() {
            return positionDesc;
        }

        public void setPositionDesc(String positionDesc) {
            this.positionDesc = positionDesc;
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

        public int getInterviewerId() {
            return interviewerId;
        }

        public void setInterviewerId(int interviewerId) {
            this.interviewerId = interviewerId;
        }

        public int getInterviewerUserId() {
            return interviewerUserId;
        }

        public void setInterviewerUserId(int interviewerUserId) {
            this.interviewerUserId = interviewerUserId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
