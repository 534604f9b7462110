package talnebex.net.facetofacejobprojrct.video.utils;

import com.google.gson.Gson;
import com.melvinix.baselibs.mcl.SPUtil;

import java.util.HashMap;
import java.util.Map;

import talnebex.net.facetofacejobprojrct.http.bean.EnterpriseInfoBean;
import talnebex.net.facetofacejobprojrct.http.bean.UserAddressInfoBean;
import talnebex.net.facetofacejobprojrct.http.bean.UserInfoBean;

/**
 * Session, role and one-time flags. Everything is kept in SPUtil's preferences (beans as JSON),
 * so SPUtil.clearSP() is a full logout. The token lives under "token", where the HTTP header
 * interceptor reads it.
 */
public class AppConfig {
    public static final int USER_TYPE_WORKER = 1;
    public static final int USER_TYPE_RECRUITER = 2;
    /** Current role: 1 worker, 2 recruiter. */
    public static int USER_TYPE;
    /** Current 对面号. */
    public static String dmh = "";

    private static final String TOKEN = "token";
    private static final String USER_INFO = "userInfo";
    private static final String ADDRESS_INFO = "userAddressInfo";
    private static final String ENTERPRISE_INFO = "enterpriseInfo";

    private static final Gson GSON = new Gson();
    /** Parsed beans by key, with the JSON they came from; a bean is reparsed once its JSON changes. */
    private static final Map<String, Object> beans = new HashMap<>();
    private static final Map<String, String> beanJson = new HashMap<>();

    private static String getString(String key) {
        Object value = SPUtil.getValue(key, "");
        return value == null ? "" : String.valueOf(value);
    }

    private static void putString(String key, String value) {
        SPUtil.putValue(key, value == null ? "" : value);
    }

    private static int getInt(String key, int def) {
        String value = getString(key);
        return value.isEmpty() ? def : Integer.parseInt(value);
    }

    private static synchronized <T> T getBean(String key, Class<T> type) {
        String json = getString(key);
        if (json.isEmpty()) {
            return null;
        }
        if (!json.equals(beanJson.get(key))) {
            beans.put(key, GSON.fromJson(json, type));
            beanJson.put(key, json);
        }
        return type.cast(beans.get(key));
    }

    private static synchronized void putBean(String key, Object bean) {
        String json = bean == null ? "" : GSON.toJson(bean);
        putString(key, json);
        beans.put(key, bean);
        beanJson.put(key, json);
    }

    public static String getToken() {
        return getString(TOKEN);
    }

    public static void setToken(String token) {
        putString(TOKEN, token);
    }

    /** null when nobody is logged in. */
    public static UserInfoBean getUserInfo() {
        return getBean(USER_INFO, UserInfoBean.class);
    }

    public static void setUserInfo(UserInfoBean userInfo) {
        putBean(USER_INFO, userInfo);
    }

    public static boolean isWorker() {
        return USER_TYPE == USER_TYPE_WORKER;
    }

    /** The stored seat, or a fresh one (type 1, at 0,0) when none is stored. */
    public static UserAddressInfoBean getUserAddressInfoBean() {
        UserAddressInfoBean bean = getBean(ADDRESS_INFO, UserAddressInfoBean.class);
        if (bean == null) {
            bean = new UserAddressInfoBean();
            bean.setType(1);
        }
        return bean;
    }

    public static void setUserAddressInfoBean(UserAddressInfoBean bean) {
        putBean(ADDRESS_INFO, bean);
    }

    /** Feed radius in km, 0 = unlimited. */
    public static int getDistance() {
        return getInt("distance", 0);
    }

    public static void setDistance(int distance) {
        putString("distance", String.valueOf(distance));
    }

    public static void setVideoSelectChange(boolean change) {
        putString("videoSelectChange", String.valueOf(change));
    }

    public static EnterpriseInfoBean getEnterpriseInfoBean() {
        return getBean(ENTERPRISE_INFO, EnterpriseInfoBean.class);
    }

    public static void setEnterpriseInfoBean(EnterpriseInfoBean bean) {
        putBean(ENTERPRISE_INFO, bean);
    }

    /** Follow state of a person (genre "1") or enterprise ("2"); -1 when nothing is stored. */
    public static int getIsFollow(String id, String genre) {
        return getInt("follow_" + genre + "_" + id, -1);
    }

    public static void setIsFollow(String id, String genre, int state) {
        putString("follow_" + genre + "_" + id, String.valueOf(state));
    }

    public static boolean getIsFirstFtf() {
        return Boolean.parseBoolean(getString("isFirstFtf"));
    }

    public static void setIsFirstFtf(boolean first) {
        putString("isFirstFtf", String.valueOf(first));
    }

    /** Id of the last chat whose interview was evaluated, "" if none. */
    public static String getIsSaveFtf() {
        return getString("isSaveFtf");
    }

    public static void setIsSaveFtf(String chatId) {
        putString("isSaveFtf", chatId);
    }

    public static int getIsShowTalkDialog() {
        return getInt("isShowTalkDialog", 0);
    }

    public static void setIsShowTalkDialog(int show) {
        putString("isShowTalkDialog", String.valueOf(show));
    }

    public static void setIsInterview(int interview) {
        putString("isInterview", String.valueOf(interview));
    }

    /** Resume draft as JSON, "" if none. */
    public static String getResumeInfo() {
        return getString("resumeInfo");
    }

    public static void setResumeInfo(String json) {
        putString("resumeInfo", json);
    }

    /** Video (JSON) waiting to be sent into the next chat, "" if none. */
    public static String getVideoInfo() {
        return getString("videoInfo");
    }

    public static void setVideoInfo(String json) {
        putString("videoInfo", json);
    }

    /** One-time notices, "1" once shown: 2 storage, 3 camera, 5 chat files, 6 privacy consent. */
    public static String getRemind2() {
        return getString("remind2");
    }

    public static void setRemind2(String remind) {
        putString("remind2", remind);
    }

    public static String getRemind3() {
        return getString("remind3");
    }

    public static void setRemind3(String remind) {
        putString("remind3", remind);
    }

    public static String getRemind5() {
        return getString("remind5");
    }

    public static void setRemind5(String remind) {
        putString("remind5", remind);
    }

    public static String getRemind6() {
        return getString("remind6");
    }

    public static void setRemind6(String remind) {
        putString("remind6", remind);
    }

    /** Time-lock password, "" = off. */
    public static String getTimeLockPwd() {
        return getString("timeLockPwd");
    }

    public static void setTimeLockPwd(String pwd) {
        putString("timeLockPwd", pwd);
    }
}
