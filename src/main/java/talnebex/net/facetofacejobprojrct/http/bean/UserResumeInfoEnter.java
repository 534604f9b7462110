/*
 * Models a full resume as one object graph: personal fields at the top, one EducationListBean, and
 * lists of WorkListBean and ProjectListBean entries. Every String field and both lists start
 * initialised ("" or an empty ArrayList), so reading a new instance gives empty values instead of
 * null unless a setter later stores null. Each nested class is static and Serializable, so the
 * whole resume, entries included, serializes together. Getters return the stored references, so
 * callers edit the lists in place.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Resume. sex 1 男, 2 女, above 2 not chosen yet; educationList is a single object on the wire.
 */
public class UserResumeInfoEnter implements Serializable {
    /**
     * id is a String defaulting to "" while resumeId is a separate int defaulting to 0; neither is
     * derived from the other.
     */
    private String id = "";
    private int resumeId;
    /**
     * type and mould are bare int codes with no range checks; both read 0 until assigned.
     */
    private int type;
    private int mould;
    private String name = "";
    /**
     * sex defaults to 3, which lies above 2 and so reads as not chosen; a fresh instance returns 3
     * from getSex(), not 1 or 2.
     */
    private int sex = 3;
    private String birthday = "";
    /**
     * attackTime and endTime are free-form Strings; nothing here parses them or checks that one
     * comes before the other.
     */
    private String attackTime = "";
    private String endTime = "";
    /**
     * age and workYears are stored values, not computed from birthday or the work entries, so they
     * change only through their setters.
     */
    private int age;
    private int workYears;
    private String personalAdvantage = "";
    private String expectedPosition = "";
    /**
     * expectedSalary, like the other expectation fields, is held as text, so a value such as a
     * salary band is stored exactly as given with no numeric parsing.
     */
    private String expectedSalary = "";
    private String expectedCity = "";
    private String expectedIndustry = "";
    /**
     * resumeImg is a plain String defaulting to "", with nothing here loading or validating it.
     */
    private String resumeImg = "";
    /**
     * educationList is the only reference field left null at construction, so callers must assign
     * an EducationListBean before reading its fields.
     */
    private EducationListBean educationList;
    /**
     * Both lists start as empty ArrayLists, which are Serializable. A list passed to setWorkList
     * or setProjectList replaces this one, and serialization succeeds only if the replacement is
     * serializable too.
     */
    private List<WorkListBean> workList = new ArrayList<>();
    private List<ProjectListBean> projectList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getResumeId() {
        return resumeId;
    }

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMould() {
        return mould;
    }

    public void setMould(int mould) {
        this.mould = mould;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAttackTime() {
        return attackTime;
    }

    public void setAttackTime(String attackTime) {
        this.attackTime = attackTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getWorkYears() {
        return workYears;
    }

    public void setWorkYears(int workYears) {
        this.workYears = workYears;
    }

    public String getPersonalAdvantage() {
        return personalAdvantage;
    }

    public void setPersonalAdvantage(String personalAdvantage) {
        this.personalAdvantage = personalAdvantage;
    }

    public String getExpectedPosition() {
        return expectedPosition;
    }

    public void setExpectedPosition(String expectedPosition) {
        this.expectedPosition = expectedPosition;
    }

    public String getExpectedSalary() {
        return expectedSalary;
    }

    public void setExpectedSalary(String expectedSalary) {
        this.expectedSalary = expectedSalary;
    }

    public String getExpectedCity() {
        return expectedCity;
    }

    public void setExpectedCity(String expectedCity) {
        this.expectedCity = expectedCity;
    }

    public String getExpectedIndustry() {
        return expectedIndustry;
    }

    public void setExpectedIndustry(String expectedIndustry) {
        this.expectedIndustry = expectedIndustry;
    }

    public String getResumeImg() {
        return resumeImg;
    }

    public void setResumeImg(String resumeImg) {
        this.resumeImg = resumeImg;
    }

    public EducationListBean getEducationList() {
        return educationList;
    }

    public void setEducationList(EducationListBean educationList) {
        this.educationList = educationList;
    }

    public List<WorkListBean> getWorkList() {
        return workList;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up in
     * the resume.
     */
    public void setWorkList(List<WorkListBean> workList) {
        this.workList = workList;
    }

    public List<ProjectListBean> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<ProjectListBean> projectList) {
        this.projectList = projectList;
    }

    /**
     * One education record; all five Strings default to "", and the times are stored as text with
     * no ordering check.
     */
    public static class EducationListBean implements Serializable {
        private String school = "";
        private String major = "";
        private String educationBackground = "";
        private String startTime = "";
        private String endTime = "";

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public String getEducationBackground() {
            return educationBackground;
        }

        public void setEducationBackground(String educationBackground) {
            this.educationBackground = educationBackground;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }

    /**
     * One work-history entry with seven Strings defaulting to "". It uses resignationTime where
     * the other entry types use endTime.
     */
    public static class WorkListBean implements Serializable {
        private String companyName = "";
        private String industry = "";
        private String positionType = "";
        private String department = "";
        private String startTime = "";
        private String resignationTime = "";
        private String workContent = "";

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getPositionType() {
            return positionType;
        }

        public void setPositionType(String positionType) {
            this.positionType = positionType;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getResignationTime() {
            return resignationTime;
        }

        public void setResignationTime(String resignationTime) {
            this.resignationTime = resignationTime;
        }

        public String getWorkContent() {
            return workContent;
        }

        public void setWorkContent(String workContent) {
            this.workContent = workContent;
        }
    }

    /**
     * One project entry; it shares department and startTime with WorkListBean but closes with
     * endTime, and all six Strings default to "".
     */
    public static class ProjectListBean implements Serializable {
        private String projectName = "";
        private String projectDesc = "";
        private String postType = "";
        private String department = "";
        private String startTime = "";
        private String endTime = "";

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectDesc() {
            return projectDesc;
        }

        public void setProjectDesc(String projectDesc) {
            this.projectDesc = projectDesc;
        }

        public String getPostType() {
            return postType;
        }

        public void setPostType(String postType) {
            this.postType = postType;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
