/*
 * Builds the requests the app sends to its backend. A static method per endpoint gathers its
 * arguments, often together with the signed-in user's id and role read from AppConfig when the
 * method runs. It then returns the LiveData<ApiResponse<...>> that the matching
 * RetrofitHelper.getApi() method gives back. JSON bodies come from postRaw, postRaw2 or
 * postRawObject, which serialize a map or bean with fastjson as UTF-8 application/json; the upload
 * methods build a multipart part instead, and many query methods pass their map to the API method
 * unchanged. In many methods the user id sent depends on AppConfig.isWorker(): workers are
 * identified by their personal id, other accounts by their enterprise id.
 */
package talnebex.net.facetofacejobprojrct.http;

import android.util.Log;

import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSON;
import com.melvinix.baselibs.application.AppContext;
import com.melvinix.baselibs.http.ApiResponse;
import com.melvinix.baselibs.mcl.LiveDataBus;
import com.melvinix.baselibs.mcl.pay.WXEntryUser;
import com.melvinix.baselibs.mcl.pay.WXResultBean;
import com.melvinix.baselibs.utils.StringCheckUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import talnebex.net.facetofacejobprojrct.home.FirmInterviewerEntity;
import talnebex.net.facetofacejobprojrct.home.HomeRecommendBean;
import talnebex.net.facetofacejobprojrct.home.TranspondEntity;
import talnebex.net.facetofacejobprojrct.home.dialog.CommentEntity;
import talnebex.net.facetofacejobprojrct.home.dialog.CommentReplyEntity;
import talnebex.net.facetofacejobprojrct.http.bean.AccountManagerBean;
import talnebex.net.facetofacejobprojrct.http.bean.AuthenticationInfoBean;
import talnebex.net.facetofacejobprojrct.http.bean.BannerBean;
import talnebex.net.facetofacejobprojrct.http.bean.BigFacePay;
import talnebex.net.facetofacejobprojrct.http.bean.BlackListBean;
import talnebex.net.facetofacejobprojrct.http.bean.BrowsingHistoryBean;
import talnebex.net.facetofacejobprojrct.http.bean.ChatStatusBean;
import talnebex.net.facetofacejobprojrct.http.bean.ChatStatusGetBean;
import talnebex.net.facetofacejobprojrct.http.bean.CompanyInfoBean;
import talnebex.net.facetofacejobprojrct.http.bean.EnterpriseInfoBean;
import talnebex.net.facetofacejobprojrct.http.bean.EnterprisePersonalInfoBean;
import talnebex.net.facetofacejobprojrct.http.bean.FriendBean;
import talnebex.net.facetofacejobprojrct.http.bean.InfoFansBean;
import talnebex.net.facetofacejobprojrct.http.bean.InfoLikeBean;
import talnebex.net.facetofacejobprojrct.http.bean.InfoLikeListBean;
import talnebex.net.facetofacejobprojrct.http.bean.InfoTalkBean;
import talnebex.net.facetofacejobprojrct.http.bean.InterviewTalkBean;
import talnebex.net.facetofacejobprojrct.http.bean.LoginBean;
import talnebex.net.facetofacejobprojrct.http.bean.LoginRoleBean;
import talnebex.net.facetofacejobprojrct.http.bean.NewPosition;
import talnebex.net.facetofacejobprojrct.http.bean.OnlineStatus;
import talnebex.net.facetofacejobprojrct.http.bean.OssInfoBean;
import talnebex.net.facetofacejobprojrct.http.bean.PersonalEvaluateBean;
import talnebex.net.facetofacejobprojrct.http.bean.PersonalInfoBean;
import talnebex.net.facetofacejobprojrct.http.bean.PersonalWorkBean;
import talnebex.net.facetofacejobprojrct.http.bean.PrivacySettingsBean;
import talnebex.net.facetofacejobprojrct.http.bean.RechargeResultBean;
import talnebex.net.facetofacejobprojrct.http.bean.SalaryBean;
import talnebex.net.facetofacejobprojrct.http.bean.ScanUserInfoBean;
import talnebex.net.facetofacejobprojrct.http.bean.SearchResultFirm;
import talnebex.net.facetofacejobprojrct.http.bean.SearchResultVideo;
import talnebex.net.facetofacejobprojrct.http.bean.StarExampleBean;
import talnebex.net.facetofacejobprojrct.http.bean.StrangerBean;
import talnebex.net.facetofacejobprojrct.http.bean.SystemNoticeBean;
import talnebex.net.facetofacejobprojrct.http.bean.UserAddressInfoBean;
import talnebex.net.facetofacejobprojrct.http.bean.UserResumeInfoEnter;
import talnebex.net.facetofacejobprojrct.http.bean.UserWalletBean;
import talnebex.net.facetofacejobprojrct.http.bean.VideoInfoBean;
import talnebex.net.facetofacejobprojrct.http.bean.VideoLablesEnter;
import talnebex.net.facetofacejobprojrct.http.bean.WorkInfoBean;
import talnebex.net.facetofacejobprojrct.http.bean.WorkerUserInfoBean;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds no fields and every member is static, so calls share only the global AppConfig, AppContext
 * and LiveDataBus state they read or write. Each method reflects whatever user info and USER_TYPE
 * AppConfig holds at the moment it is called, so the same call made before and after a role change
 * can send different identities.
 */
public class HttpUtils{

    /**
     * Serializes a string map with fastjson into a JSON body labelled application/json with a
     * UTF-8 charset. fastjson's default settings leave out entries whose value is null, so a null
     * argument in the callers below drops that key from the body instead of sending null. Key
     * order follows HashMap iteration, not the order in which callers put the entries.
     */
    public static RequestBody postRaw(Map<String, String> map) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        return RequestBody.create(mediaType, JSON.toJSONString(map));
    }

    /**
     * Same as postRaw but accepts Object values, so callers can put lists and numbers in directly.
     * postPushVideo relies on this to send its label list as a JSON array and the coordinates in
     * their getters' own types rather than as text.
     */
    public static RequestBody postRaw2(Map<String, Object> map) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        return RequestBody.create(mediaType, JSON.toJSONString(map));
    }

    /**
     * Serializes a whole bean or any other object. The JSON keys are whatever fastjson derives
     * from that object's getters or fields, so renaming a bean property changes the key the server
     * receives.
     */
    public static RequestBody postRawObject(Object obj) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        return RequestBody.create(mediaType, JSON.toJSONString(obj));
    }


    /**
     * Sends the caller's map unchanged as the JSON body. Nothing from AppConfig is added, so the
     * caller must supply every key this endpoint needs.
     */
    public static LiveData<ApiResponse<TranspondEntity>> postTranspond(Map<String, String> hashMap) {
        return RetrofitHelper.getApi().postTranspond(postRaw(hashMap));
    }

    /**
     * An empty path returns null without building any request, so callers must check for null
     * before observing; a null path throws NullPointerException at isEmpty. The file is not opened
     * here: okhttp reads it only when the body is written, so a missing or unreadable file fails
     * at that point rather than at this call.
     */
    public static LiveData<ApiResponse<String>> postUploadImg(String path) {
        if (path.isEmpty()) return null;
        File file = new File(path);
        // The part is always labelled image/jpg, whatever the file's real format. It is sent under
        // the form field named file, with the file's last path segment as its filename, so
        // /sdcard/a/b.png uploads as b.png.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return RetrofitHelper.getApi().postUploadImg(body);
    }

    /**
     * Same multipart upload as postUploadImg and the same postUploadImg endpoint, but it takes a
     * File and has no empty check. It therefore never returns null itself; a null File throws at
     * file.getName().
     */
    public static LiveData<ApiResponse<String>> postUploadImgFikle(File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return RetrofitHelper.getApi().postUploadImg(body);
    }

    /**
     * Mirrors postUploadImg for video. An empty path gives null, the part is labelled video/mp4
     * under the field file, and the request goes to postUploadVideo.
     */
    public static LiveData<ApiResponse<String>> postUploadVideo(String path) {
        if (path.isEmpty()) return null;
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("video/mp4"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return RetrofitHelper.getApi().postUploadVideo(body);
    }

    public static LiveData<ApiResponse<Object>> postSendCode(String phone, String type) {
        // mobile and type are sent unchanged. There is no local validation, so an empty phone
        // reaches the server as an empty string while a null one is left out of the JSON.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("type", type);
        return RetrofitHelper.getApi().postSendCode(postRaw(map));
    }

    public static LiveData<ApiResponse<LoginBean>> postLoginCode(String phone, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        return RetrofitHelper.getApi().postLoginCode(postRaw(map));
    }

    /**
     * Combines the third-party profile with the phone and code. gender goes through
     * String.valueOf, so it is always present as text. A null headimgurl, nickname, openid or
     * unionid is dropped from the JSON by fastjson rather than sent as null.
     */
    public static LiveData<ApiResponse<LoginBean>> postLoginWX(WXEntryUser user, String phone, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        map.put("gender", String.valueOf(user.getSex()));
        map.put("avatarUrl", user.getHeadimgurl());
        map.put("nickName", user.getNickname());
        map.put("openId", user.getOpenid());
        map.put("unionId", user.getUnionid());
        return RetrofitHelper.getApi().postLoginWX(postRaw(map));
    }

    /**
     * 账号密码登录
     *
     * @param account  账号
     * @param password 密码
     * @return 返回值
     */
    public static LiveData<ApiResponse<LoginBean>> postLoginAccount(String account, String password) {
        Map<String, String> map = new HashMap<>();
        // The account value is sent under the key mobile, the same key the code-login methods use,
        // paired here with password instead of code.
        map.put("mobile", account);
        map.put("password", password);
        return RetrofitHelper.getApi().postLoginAccount(postRaw(map));
    }

    /**
     * 获取登录角色
     *
     * @return 角色列表
     */
    public static LiveData<ApiResponse<List<LoginRoleBean>>> getLoginRole() {
        return RetrofitHelper.getApi().getLoginRole();
    }

    /**
     * 获取通讯信息
     *
     * @param userId       用户ID
     * @param userIdentity 身份类型
     * @return 返回值
     */
    public static LiveData<ApiResponse<LoginBean>> getCommunication(String userId, String userIdentity) {
        // Unlike the login calls, the map is passed to the API method itself rather than wrapped
        // by postRaw, so the API interface decides how it is encoded.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("userIdentity", userIdentity);
        return RetrofitHelper.getApi().getCommunication(map);
    }

    public static LiveData<ApiResponse<LoginBean>> postSetUserRole(String userId, String identity, String type) {
        // All three values come from the caller and no AppConfig data is read, so this call does
        // not depend on stored user info.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("identity", identity);
        map.put("type", type);
        return RetrofitHelper.getApi().postSetUserRole(postRaw(map));
    }

    /**
     * 检验验证码
     *
     * @param code  验证码
     * @param phone 手机号
     * @return 返回值
     */
    public static LiveData<ApiResponse<Object>> postCheckPhoneCode(String phone, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        return RetrofitHelper.getApi().postCheckPhoneCode(postRaw(map));
    }

    /**
     * 忘记密码更新用户密码
     *
     * @param newPassword 新密码
     * @param mobile      手机号
     */
    public static LiveData<ApiResponse<Object>> postUpdatePhonePassword(String mobile, String newPassword) {
        // The account is identified only by mobile, with no user id attached, so this call does
        // not read AppConfig.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("newPassword", newPassword);
        return RetrofitHelper.getApi().postUpdatePhonePassword(postRaw(map));
    }

    /**
     * 查询系统公告列表
     *
     * @param userId       用户ID
     * @param userIdentity 用户身份
     */
    public static LiveData<ApiResponse<List<SystemNoticeBean>>> getSystemNotice(String userId, String userIdentity) {
        // A fixed first argument of "1" goes ahead of the caller's id and identity. Nothing is
        // taken from AppConfig, so the caller picks whose notices are requested.
        return RetrofitHelper.getApi().getSystemNotice("1", userId, userIdentity);
    }

    /**
     * 查询视频信息
     *
     * @param videoId 视频id
     * @return VideoInfoBean
     */
    public static LiveData<ApiResponse<VideoInfoBean>> getVideoById(String videoId) {
        Map<String, String> map = new HashMap<>();
        // userIdentity is read from AppConfig.USER_TYPE on every call, so the same video id is
        // requested under a different identity after the role changes.
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        map.put("videoId", videoId);
        return RetrofitHelper.getApi().getVideoById(map);
    }

    /**
     * 评价 我的
     *
     * @param lookType 查看类型 1我发出的2 我收到的
     * @return 返回值
     */
    public static LiveData<ApiResponse<List<InfoTalkBean>>> getEvaluate(String lookType) {
        Map<String, String> map = new HashMap<>();
        map.put("type", lookType);
        // Both branches send getUserInfo().getId(). The worker branch passes it as is, while the
        // other wraps it in String.valueOf, which turns a null id into the text "null" instead of
        // leaving the key out. So, unlike getFans and getLikes, this call never sends the
        // enterprise id.
        map.put("userId", AppConfig.isWorker() ?
                AppConfig.getUserInfo().getId() :
                String.valueOf(AppConfig.getUserInfo().getId()));
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));

        return RetrofitHelper.getApi().getEvaluate(map);
    }

    /**
     * 评价 我的/视频
     *
     * @param lookType 查看类型 1我发出的2 我收到的
     * @param videoId  视频id
     * @return 返回值
     */
    public static LiveData<ApiResponse<List<InfoTalkBean>>> getEvaluateInfo(String lookType, String videoId) {
        Map<String, String> map = new HashMap<>();
        map.put("type", lookType);
        map.put("videoId", videoId);
        // Always the personal id, with no isWorker switch, even for enterprise accounts.
        map.put("userId", String.valueOf(AppConfig.getUserInfo().getId()));
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));

        return RetrofitHelper.getApi().getEvaluateInfo(map);
    }

    /**
     * 收听
     *
     * @param lookType 查看类型 1我发出的2 我收到的
     * @return 返回值
     */
    public static LiveData<ApiResponse<List<InfoFansBean>>> getFans(String lookType) {
        Map<String, String> map = new HashMap<>();
        map.put("type", lookType);
        // Worker accounts are identified by their personal id and all others by their enterprise
        // id; a recruiter whose enterprise id is 7 sends userId "7". The same switch appears in
        // getLikes, getLikesInfo, getWorkUserInfo, postFollow, postLike, getBrowsingHistory,
        // postAddInfoRecord, getEnterpriseInfo, postSearchEnterprise, getFriends and getSeatInfo.
        map.put("userId", AppConfig.isWorker() ?
                AppConfig.getUserInfo().getId() :
                String.valueOf(AppConfig.getUserInfo().getEnterpriseId()));
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));

        return RetrofitHelper.getApi().getFans(map);
    }

    /**
     * 赞 /   我的
     *
     * @param lookType 查看类型 1我发出的2 我收到的
     * @return 返回值
     */
    public static LiveData<ApiResponse<List<InfoLikeBean>>> getLikes(String lookType) {
        Map<String, String> map = new HashMap<>();
        map.put("type", lookType);
        map.put("userId", AppConfig.isWorker() ?
                AppConfig.getUserInfo().getId() :
                String.valueOf(AppConfig.getUserInfo().getEnterpriseId()));
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        return RetrofitHelper.getApi().getLikes(map);
    }

    /**
     * 赞 /视频
     *
     * @param lookType 查看类型 1我发出的2 我收到的
     * @param videoId  视频id
     * @return 返回值
     */
    public static LiveData<ApiResponse<List<InfoLikeListBean>>> getLikesInfo(String lookType, String videoId) {
        Map<String, String> map = new HashMap<>();
        map.put("type", lookType);
        map.put("videoId", videoId);
        // Same identity switch as getFans, with videoId added so the list covers a single video.
        map.put("userId", AppConfig.isWorker() ?
                AppConfig.getUserInfo().getId() :
                String.valueOf(AppConfig.getUserInfo().getEnterpriseId()));
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        return RetrofitHelper.getApi().getLikesInfo(map);
    }

    /**
     * 获取协议
     *
     * @param protocolTye 协议类型
     * @return 反馈
     */
    public static LiveData<ApiResponse<String>> getPlatformAgreement(String protocolTye) {
        // The protocol type string is passed straight through as the only argument.
        return RetrofitHelper.getApi().getPlatformAgreement(protocolTye);
    }

    /**
     * 上门职位
     *
     * @return 返回
     */
    public static LiveData<ApiResponse<List<StrangerBean>>> getStranger() {
        Map<String, String> map = new HashMap<>();
        // Uses the personal id whatever the role, unlike the isWorker switch used by the
        // neighbouring list queries.
        map.put("userId", String.valueOf(AppConfig.getUserInfo().getId()));
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        return RetrofitHelper.getApi().getStranger(map);
    }

    /**
     * 个人求职者个人信息
     *
     * @param userId 用户id
     * @return 返回
     */
    public static LiveData<ApiResponse<WorkerUserInfoBean>> getWorkUserInfo(String userId) {

        Map<String, String> map = new HashMap<>();
        // 当前用户信息
        map.put("currentUserId", AppConfig.isWorker() ? AppConfig.getUserInfo().getId() : String.valueOf(AppConfig.getUserInfo().getEnterpriseId()));
        map.put("currentUserIdentity", String.valueOf(AppConfig.USER_TYPE));
        // 想要查看的用户
        map.put("userId", userId);

        return RetrofitHelper.getApi().getWorkUserInfoData(map);
    }

    /**
     * 编辑个人信息
     *
     * @param headImg     头像
     * @param userName    用户名称
     * @param description 个人简介
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postUndateWorkUserInfo(String headImg, String userName, String description, String background) {
        Map<String, String> map = new HashMap<>();
        // userId and userIdentity come from AppConfig. The four editable fields are sent as given,
        // and any null one is left out of the JSON.
        map.put("userId", String.valueOf(AppConfig.getUserInfo().getId()));
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        map.put("headImg", headImg);
        map.put("userName", userName);
        map.put("description", description);
        map.put("background", background);
        return RetrofitHelper.getApi().postUndateWorkUserInfo(postRaw(map));
    }

    /**
     * 更新企业信息
     *
     * @param headImg        头像
     * @param enterpriseName 企业名称
     * @param description    企业简介
     * @param background     个人背景
     * @param address        联系地址
     * @return 反馈
     */
    public static LiveData<ApiResponse<Object>> postUpdateEnterpriseInfo(String headImg, String enterpriseName, String description, String background, String address) {
        Map<String, String> map = new HashMap<>();
        map.put("headImg", headImg);
        map.put("enterpriseName", enterpriseName);
        map.put("description", description);
        map.put("background", background);
        // The coordinates are read from AppContext on each call and sent as text, so they reflect
        // the location the app context holds at that moment, not one chosen by the caller. The
        // enterprise id is taken from the stored user info.
        map.put("latitude", String.valueOf(AppContext.getMainAppContext().getLatitude()));
        map.put("longitude", String.valueOf(AppContext.getMainAppContext().getLongitude()));
        map.put("address", address);
        map.put("enterpriseId", String.valueOf(AppConfig.getUserInfo().getEnterpriseId()));
        return RetrofitHelper.getApi().postUpdateEnterpriseInfo(postRaw(map));
    }

    /**
     * 发布个人视频信息
     *
     * @param videoUrl   视频地址
     * @param videoDesc  视频描述
     * @param videoCover 视频封面
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postPushVideo(String videoUrl, String videoDesc, String videoCover, List<Integer> list, String videoLabel) {
        // Uses an Object map because label is a List<Integer> and latitude and longitude are put
        // without String conversion. fastjson therefore writes the labels as a JSON array and the
        // coordinates in the getters' own types. videoType mirrors USER_TYPE.
        Map<String, Object> map = new HashMap<>();
        map.put("videoType", String.valueOf(AppConfig.USER_TYPE));
        map.put("videoUrl", videoUrl);
        map.put("label", list);
        map.put("videoLabel", videoLabel);
        map.put("videoDesc", videoDesc);
        map.put("videoCover", videoCover);
        map.put("latitude", AppContext.getMainAppContext().getLatitude());
        map.put("longitude", AppContext.getMainAppContext().getLongitude());
        map.put("userId", String.valueOf(AppConfig.getUserInfo().getId()));
        // Only non-worker accounts attach enterpriseId; worker uploads carry userId alone.
        if (!AppConfig.isWorker()) {
            map.put("enterpriseId", String.valueOf(AppConfig.getUserInfo().getEnterpriseId()));
        }
        return RetrofitHelper.getApi().postPushVideo(postRaw2(map));
    }

    /**
     * 发布个人视频信息
     *
     * @param videoUrl   视频地址
     * @param videoDesc  视频描述
     * @param videoCover 视频封面
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postPushVideo(String videoUrl, String videoDesc, String videoCover) {
        // This overload sends the current location and no labels. The other overload sends both.
        Map<String, Object> map = new HashMap<>();
        map.put("videoType", String.valueOf(AppConfig.USER_TYPE));
        map.put("videoUrl", videoUrl);
        map.put("videoDesc", videoDesc);
        map.put("videoCover", videoCover);
        map.put("latitude", AppContext.getMainAppContext().getLatitude());
        map.put("longitude", AppContext.getMainAppContext().getLongitude());
        map.put("userId", String.valueOf(AppConfig.getUserInfo().getId()));
        // The same enterpriseId rule as the labelled overload: only non-worker accounts add it.
        if (!AppConfig.isWorker()) {
            map.put("enterpriseId", String.valueOf(AppConfig.getUserInfo().getEnterpriseId()));
        }
        return RetrofitHelper.getApi().postPushVideo(postRaw2(map));
    }


    /**
     * 个人发布的摇一摇视频信息
     *
     * @param pageNum 页数
     * @param pageSize 每页数量
     * @return 返回
     */
    public static LiveData<ApiResponse<PersonalWorkBean>> postPersonalWork(String pageNum, String pageSize,String userId) {
        // The paging values pass through as strings, for example pageNum "2" and pageSize "10".
        // The user id comes from the caller, so this can list another person's videos.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("userId", userId);
        // userIdentity is fixed at "1" whatever the current USER_TYPE.
        map.put("userIdentity", "1");
        return RetrofitHelper.getApi().postPersonalWork(postRaw(map));
    }

    /**
     * 企业发布的视频信息
     *
     * @return 返回
     */
    public static LiveData<ApiResponse<PersonalWorkBean>> postEnterpriseWork(String pageNum, String pageSize, String enterpriseUser,String latitude,String longitude) {
        Map<String, String> map = new HashMap<>();

        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("enterpriseUser", enterpriseUser);
        // The caller's enterpriseUser value is sent twice, as enterpriseUser and again as
        // enterpriseId. The coordinates come from the caller rather than AppContext, unlike
        // postUpdateEnterpriseInfo.
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("enterpriseId", enterpriseUser);
        return RetrofitHelper.getApi().postEnterpriseWork(postRaw(map));
    }

    /**
     * 根据视频id 删除视频
     *
     * @param videoId 视频id
     * @return 反馈
     */
    public static LiveData<ApiResponse<Object>> getDeleteWork(String videoId) {
        // Only the video id is sent; no user id is attached here.
        return RetrofitHelper.getApi().getDeleteWork(videoId);
    }

    /**
     * 个人视频评价
     *
     *
     * @return 返回
     */
    public static LiveData<ApiResponse<PersonalEvaluateBean>> postPersonalEvaluate(String userId) {
        Map<String, String> map = new HashMap<>();
        // As in postPersonalWork, the user id comes from the caller and userIdentity is fixed at
        // "1".
        map.put("userId", userId);
        map.put("userIdentity", "1");
        return RetrofitHelper.getApi().postPersonalEvaluate(postRaw(map));
    }

    /**
     * 保存个人简历
     *
     * @param enter 参数
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postInsertNewResume(UserResumeInfoEnter enter) {
        // Builds the same UTF-8 JSON body that postRawObject(enter) would, inline.
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        return RetrofitHelper.getApi().postInsertNewResume(RequestBody.create(mediaType, JSON.toJSONString(enter)));
    }

    /**
     * 个人查看到的简历
     *
     * @param resumeId 简历ID
     * @return 返回
     */
    public static LiveData<ApiResponse<UserResumeInfoEnter>> postPersonalResume(String resumeId) {
        Map<String, String> map = new HashMap<>();
        // The resumeId argument is sent under the key userId, with identity fixed at "1". Callers
        // must therefore pass the value the server expects in userId.
        map.put("userId", resumeId);
        map.put("identity", "1");
        return RetrofitHelper.getApi().postPersonalResume(postRaw(map));
    }

    /**
     * 企业更新/绑定大脸号
     *
     * @param oppositeNum 大脸号
     * @return LiveData数据
     */
    public static LiveData<ApiResponse<Object>> postUpdateDMNumber(String oppositeNum) {
        Map<String, String> map = new HashMap<>();
        // The personal id and USER_TYPE are sent under the key identity, not userIdentity as most
        // query methods use.
        map.put("userId", String.valueOf(AppConfig.getUserInfo().getId()));
        map.put("identity", String.valueOf(AppConfig.USER_TYPE));
        map.put("oppositeNum", oppositeNum);
        return RetrofitHelper.getApi().postUpdateDMNumber(postRaw(map));
    }

    /**
     * 屏蔽设置
     *
     * @param state 状态 0关1开
     * @return bean
     */
    public static LiveData<ApiResponse<Object>> postUpdateInfoShield(String state) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(AppConfig.getUserInfo().getId()));
        map.put("identity", String.valueOf(AppConfig.USER_TYPE));
        // The state string is forwarded unchecked, so any text, not only the documented 0 or 1,
        // reaches the server.
        map.put("state", state);
        return RetrofitHelper.getApi().postUpdateInfoShield(postRaw(map));
    }

    /**
     * 隐私设置
     *
     * @param bean 参数
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postPrivacySettings(PrivacySettingsBean bean) {
        // The caller's bean is serialized as it is, and nothing from AppConfig is added to it.
        return RetrofitHelper.getApi().postPrivacySettings(postRawObject(bean));
    }

    /**
     * 隐私设置查询
     *
     * @return 返回
     */
    public static LiveData<ApiResponse<PrivacySettingsBean>> getPrivacySettings(String id, String type) {
        Map<String, String> map = new HashMap<>();
        // Both id and type come from the caller, so this can query any account's settings, not
        // only the current user's.
        map.put("userId", id);
        map.put("userIdentity", type);
        return RetrofitHelper.getApi().getPrivacySettings(map);
    }

    /**
     * 账号绑定
     *
     * @param mobile 电话号码
     * @param code   验证码
     * @param type   操作类型 1绑定手机
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postUpdateBindMobile(String mobile, String code, String type) {
        Map<String, String> map = new HashMap<>();
        // The personal id is sent twice, as userId and as reportUser. reportIdentity comes from
        // getIdentityId() rather than USER_TYPE, unlike the identity fields in most other methods.
        map.put("userId", String.valueOf(AppConfig.getUserInfo().getId()));
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("type", type);
        map.put("reportUser", String.valueOf(AppConfig.getUserInfo().getId()));
        map.put("reportIdentity", String.valueOf(AppConfig.getUserInfo().getIdentityId()));
        return RetrofitHelper.getApi().postUpdateBindMobile(postRaw(map));
    }

    /**
     * 反馈录入
     *
     * @param content 反馈内容
     * @param type    反馈类型 1bug 2建议 3投诉
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postAddFeedback(String content, String type) {
        Map<String, String> map = new HashMap<>();
        // The key identityId carries USER_TYPE, and no user id is attached to the feedback.
        map.put("identityId", String.valueOf(AppConfig.USER_TYPE));
        map.put("content", content);
        map.put("type", type);
        return RetrofitHelper.getApi().postAddFeedback(postRaw(map));
    }

    /**
     * 首页界面数据
     *
     * @param videoType 视频类型
     * @param pageNum   页数
     * @param pageSize  每页数量
     */
    public static LiveData<ApiResponse<HomeRecommendBean>> getPersonalInfo(int videoType, int pageNum, int pageSize) {
        // A raw Map lets values of mixed types go in without conversion. latitude, longitude and
        // viewType come from the UserAddressInfoBean stored in AppConfig, not from AppContext. The
        // map is passed to the API method directly rather than as a JSON body. The identity comes
        // from getIdentityId(), not USER_TYPE.
        Map map = new HashMap<>();
        map.put("userId", String.valueOf(AppConfig.getUserInfo().getId()));
        // A distance of 0 is sent as "0"; any other value is multiplied by 1000 before being
        // turned into text, so an integer setting of 3 becomes "3000".
        map.put("distance", AppConfig.getDistance() == 0 ? "0" : AppConfig.getDistance() * 1000 + "");//范围
        map.put("latitude", AppConfig.getUserAddressInfoBean().getLatitude());//纬度
        map.put("longitude", AppConfig.getUserAddressInfoBean().getLongitude());//经度
        map.put("userIdentity", AppConfig.getUserInfo().getIdentityId() + "");
        map.put("viewType", AppConfig.getUserAddressInfoBean().getViewType() + "");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        map.put("videoType", videoType + "");
        return RetrofitHelper.getApi().getPersonalInfo(map);
    }

    /**
     * 关注/取关
     *
     * @param enterpriseId 企业ID
     * @param type         1关注 0取关
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postFollow(String enterpriseId, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", AppConfig.isWorker() ? AppConfig.getUserInfo().getId() : String.valueOf(AppConfig.getUserInfo().getEnterpriseId()));
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        map.put("followId", enterpriseId);
        map.put("type", type);
        // Publishes followId_type, for example "42_1", on the LiveDataBus channel imgLook before
        // the request is even created. Listeners are therefore told of the change whether or not
        // the server later accepts it.
        LiveDataBus.getInstance().with("imgLook", String.class).postValue(enterpriseId + "_" + type);//更新KV
        return RetrofitHelper.getApi().postFollow(postRaw(map));
    }

    /**
     * 上传视频 点赞
     *
     * @param videoId 视频ID
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postLike(String videoId) {
        Map<String, String> map = new HashMap<>();
        // Uses the isWorker identity switch, and only the video id comes from the caller. Unlike
        // postFollow, no type field is sent, and nothing is published on the LiveDataBus.
        map.put("userId", AppConfig.isWorker() ? AppConfig.getUserInfo().getId() : String.valueOf(AppConfig.getUserInfo().getEnterpriseId()));
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        map.put("videoId", videoId);
        return RetrofitHelper.getApi().postLike(postRaw(map));
    }

    /**
     * 钱包账户数据
     *
     * @return 返回
     */
    public static LiveData<ApiResponse<UserWalletBean>> getWallet() {
        Map<String, String> map = new HashMap<>();
        // The wallet is keyed by the personal id and USER_TYPE with no isWorker switch. The two
        // recharge calls and the two invitation-code calls below build their identity the same
        // way.
        map.put("userId", String.valueOf(AppConfig.getUserInfo().getId()));
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        return RetrofitHelper.getApi().getWallet(map);
    }

    /**
     * 充值-支付宝
     *
     * @param rechargeNum 充值金额
     * @return 返回
     */
    public static LiveData<ApiResponse<RechargeResultBean>> postRechargeZFB(String rechargeNum) {
        Map<String, String> map = new HashMap<>();
        // The amount string is sent untouched under balance. postRechargeWX builds the same map
        // and differs only in its payment code and in expecting a WXResultBean instead of a
        // RechargeResultBean.
        map.put("balance", rechargeNum);
        map.put("payment", "1");
        map.put("userId", String.valueOf(AppConfig.getUserInfo().getId()));
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        return RetrofitHelper.getApi().postRechargeZFB(postRaw(map));
    }

    /**
     * 充值-微信
     *
     * @param rechargeNum 充值金额
     * @return 返回
     */
    public static LiveData<ApiResponse<WXResultBean>> postRechargeWX(String rechargeNum) {
        Map<String, String> map = new HashMap<>();
        map.put("balance", rechargeNum);
        map.put("payment", "2");
        map.put("userId", String.valueOf(AppConfig.getUserInfo().getId()));
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        return RetrofitHelper.getApi().postRechargeWX(postRaw(map));
    }

    /**
     * 个人邀请码
     *
     * @return 返回
     */
    public static LiveData<ApiResponse<String>> getInvitationCode() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(AppConfig.getUserInfo().getId()));
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        return RetrofitHelper.getApi().getInvitationCode(map);
    }

    /**
     * 验证邀请码
     *
     * @param invitationCode 邀请码
     * @return 返回
     */
    public static LiveData<ApiResponse<ScanUserInfoBean>> getQueryInvitationCode(String invitationCode) {
        Map<String, String> map = new HashMap<>();
        // The code being checked is sent together with the current user's id and type.
        map.put("invitationCode", invitationCode);
        map.put("userId", String.valueOf(AppConfig.getUserInfo().getId()));
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        return RetrofitHelper.getApi().getQueryInvitationCode(map);
    }

    /**
     * 查询浏览记录
     *
     * @return 返回
     */
    public static LiveData<ApiResponse<List<BrowsingHistoryBean>>> getBrowsingHistory() {
        Map<String, String> map = new HashMap<>();
        // Same identity choice as the isWorker ternary used elsewhere, written as if/else.
        if (AppConfig.isWorker()) {
            map.put("userId", AppConfig.getUserInfo().getId());
        } else {
            map.put("userId", String.valueOf(AppConfig.getUserInfo().getEnterpriseId()));
        }
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        return RetrofitHelper.getApi().getBrowsingHistory(map);
    }

    /**
     * 添加浏览记录
     *
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postAddInfoRecord(String browsingId, String browsingIdentity) {
        Map<String, String> map = new HashMap<>();
        // The viewer is identified by the isWorker switch, while browsingId and browsingIdentity
        // name what was viewed.
        if (AppConfig.isWorker()) {
            map.put("userId", AppConfig.getUserInfo().getId());
        } else {
            map.put("userId", String.valueOf(AppConfig.getUserInfo().getEnterpriseId()));
        }
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        map.put("browsingId", browsingId);
        map.put("browsingIdentity", browsingIdentity);
        return RetrofitHelper.getApi().postAddInfoRecord(postRaw(map));
    }

    /**
     * 查询认证状态
     *
     * @param enterpriseId 企业id
     * @return 返回数据
     */
    public static LiveData<ApiResponse<AuthenticationInfoBean>> getQueryAuthentication(String enterpriseId) {
        Map<String, String> map = new HashMap<>();
        // Only the enterprise id is sent; no viewer identity is added.
        map.put("enterpriseId", enterpriseId);
        return RetrofitHelper.getApi().getQueryAuthentication(map);
    }

    /**
     * 保存/更新大脸号
     *
     * @return 返回值
     */
    public static LiveData<ApiResponse<String>> getUpdateDMH() {
        Map<String, String> map = new HashMap<>();
        // Only identity is sent; no user id is attached here.
        map.put("identity", String.valueOf(AppConfig.USER_TYPE));
        return RetrofitHelper.getApi().getUpdateDMH(map);
    }

    /**
     * 提交企业认证
     *
     * @param enterpriseName 企业名称
     * @param enterpriseImg  企业图片
     * @param agentCode      代理邀请码
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postAuthentication(String enterpriseName, String enterpriseImg, String agentCode) {
        Map<String, String> map = new HashMap<>();
        map.put("enterpriseImg", enterpriseImg);
        map.put("enterpriseName", enterpriseName);
        map.put("agentCode", agentCode);
        // enterpriseUser is derived from the stored enterprise id by passing it through
        // Integer.valueOf and StringCheckUtils.checkInt and then back to text. The other three
        // fields are sent exactly as given.
        map.put("enterpriseUser", String.valueOf(StringCheckUtils.checkInt(Integer.valueOf(AppConfig.getUserInfo().getEnterpriseId()))));
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        return RetrofitHelper.getApi().postAuthentication(postRaw(map));
    }

    /**
     * 企业新增岗位
     *
     * @param positionBean bean类
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postNewPosition(NewPosition positionBean) {
        // The bean is posted as JSON with nothing from AppConfig added.
        return RetrofitHelper.getApi().postNewPosition(postRawObject(positionBean));
    }

    /**
     * 企业修改岗位
     *
     * @param positionBean bean类
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postUpdatePosition(WorkInfoBean.ListBean positionBean) {
        // Takes a list item of WorkInfoBean, the type postQueryEnterprisePosition returns, so an
        // edited entry can be sent back in the same shape.
        return RetrofitHelper.getApi().postUpdatePosition(postRawObject(positionBean));
    }

    /**
     * 删除岗位
     *
     * @param positionId 岗位ID
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postDeletePosition(String positionId) {
        // Passes the bare id string to the API method, with no map or JSON body around it.
        return RetrofitHelper.getApi().postDeletePosition(positionId);
    }

    /**
     * 企业查询岗位信息
     *
     * @param enterpriseId 企业ID
     * @return 返回
     */
    public static LiveData<ApiResponse<WorkInfoBean>> postQueryEnterprisePosition(String enterpriseId) {
        Map<String, String> map = new HashMap<>();
        // Requests a single page of up to 1000 entries with a fixed authState of "3". Nothing
        // beyond that first page is ever asked for.
        map.put("authState", "3");
        map.put("enterpriseId", enterpriseId);
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        map.put("pageNum", "1");
        map.put("pageSize", "1000");
        return RetrofitHelper.getApi().postQueryEnterprisePosition(postRaw(map));
    }

    /**
     * 查询企业面试人信息
     *
     * @param authState    2审核状态
     * @param enterpriseId 企业ID
     * @param pageNum      当前页数
     * @param pageSize     页面容量
     * @return 返回
     */
    public static LiveData<ApiResponse<FirmInterviewerEntity>> postQueryEnterpriseInterviewer(String authState, String enterpriseId, String pageNum, String pageSize) {
        Map<String, String> map = new HashMap<>();
        // Unlike postQueryEnterprisePosition, authState and the paging values come from the
        // caller.
        map.put("authState", authState);
        map.put("enterpriseId", enterpriseId);
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        return RetrofitHelper.getApi().postQueryEnterpriseInterviewer(postRaw(map));
    }

    /**
     * 企业更新面试人
     *
     * @param firmInterviewerBean bean类
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postUpdateInterviewer(FirmInterviewerEntity.ListBean firmInterviewerBean) {
        // Sends a FirmInterviewerEntity list item, the type postQueryEnterpriseInterviewer
        // returns, so an edited entry goes back in the same shape.
        return RetrofitHelper.getApi().postUpdateInterviewer(postRawObject(firmInterviewerBean));
    }

    /**
     * 企业删除面试人
     *
     * @param interviewerId 面试人ID
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postDeleteInterviewer(String interviewerId) {
        return RetrofitHelper.getApi().postDeleteInterviewer(interviewerId);
    }

    /**
     * 企业新增面试人
     *
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postNewInterviewer(String interviewerDesc, String interviewerId,
                                                                   String interviewerImg, String name, String position) {

        Map<String, String> map = new HashMap<>();
        // enterpriseId comes from the stored user info. userId is the stored personal id put
        // without String.valueOf, so a null id would be left out of the JSON rather than sent as
        // "null".
        map.put("enterpriseId", String.valueOf(AppConfig.getUserInfo().getEnterpriseId()));
        map.put("interviewerDesc", interviewerDesc);
        map.put("interviewerId", interviewerId);
        map.put("interviewerImg", interviewerImg);
        map.put("name", name);
        map.put("position", position);
        map.put("userId", AppConfig.getUserInfo().getId());
        return RetrofitHelper.getApi().postNewInterviewer(postRaw(map));
    }


    /**
     * 查询企业帐号管理
     *
     * @return 返回
     */
    public static LiveData<ApiResponse<AccountManagerBean>> getAccountManagement() {
        // The enterprise id is turned into text and passed as the only argument.
        // getEnterprisePersonalInfo below does the same.
        return RetrofitHelper.getApi().getAccountManagement(String.valueOf(AppConfig.getUserInfo().getEnterpriseId()));
    }

    /**
     * 查询当前企业下员工子账户
     *
     * @return 返回
     */
    public static LiveData<ApiResponse<List<EnterprisePersonalInfoBean>>> getEnterprisePersonalInfo() {
        return RetrofitHelper.getApi().getEnterprisePersonalInfo(String.valueOf(AppConfig.getUserInfo().getEnterpriseId()));
    }

    /**
     * 添加企业子账户
     *
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postAddPersonnel(AccountManagerBean.ChildrenListBean childrenListBean) {
        // The child account bean is serialized whole.
        return RetrofitHelper.getApi().postAddPersonnel(postRawObject(childrenListBean));
    }


    /**
     * 移除企业子账户
     *
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postDeletePersonnel(String personalInfoId) {
        Map<String, String> map = new HashMap<>();
        // Wraps the single id in a JSON object under personalInfoId, rather than passing it bare
        // the way postDeletePosition does.
        map.put("personalInfoId", personalInfoId);
        return RetrofitHelper.getApi().postDeletePersonnel(postRaw(map));
    }

    /**
     * 修改子账户
     *
     * @param childrenListBean bean类
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postUpdatePersonnelSub(AccountManagerBean.ChildrenListBean childrenListBean) {
        // Both this method and postUpdatePersonnel below call the same API method. Only the
        // serialized bean type differs: a child bean here, the parent bean there.
        return RetrofitHelper.getApi().postUpdatePersonnel(postRawObject(childrenListBean));
    }

    /**
     * 修改主账户
     *
     * @param parentBean 主账户bean
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postUpdatePersonnel(AccountManagerBean.ParentBean parentBean) {
        return RetrofitHelper.getApi().postUpdatePersonnel(postRawObject(parentBean));
    }

    /**
     * 查询企业信息
     *
     * @param enterpriseId 企业id
     * @return 返回
     */
    public static LiveData<ApiResponse<EnterpriseInfoBean>> getEnterpriseInfo(String enterpriseId) {
        Map<String, String> map = new HashMap<>();
        // Sends the enterprise to look up together with the viewer identity chosen by the isWorker
        // switch.
        map.put("enterpriseId", enterpriseId);
        map.put("userId", AppConfig.isWorker() ? AppConfig.getUserInfo().getId() : String.valueOf(AppConfig.getUserInfo().getEnterpriseId()));
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        return RetrofitHelper.getApi().getEnterpriseInfo(map);
    }

    /*
     * 添加/修改评价
     * @param evaluateUserId 评价用户id     招聘方
     * @param content        评价内容
     * @param type           评价类型（0：面试，1：用户）
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postInterviewEvaluate(String evaluateUserId, String content, String type) {
        // A raw Map is passed to postRaw, which declares Map<String, String>. This compiles with
        // an unchecked conversion and serializes the same way, since fastjson reads the map's
        // entries directly. evaluateUserId names the party being evaluated and userId the current
        // user.
        Map map = new HashMap<>();
        map.put("content", content);
        map.put("evaluateUserId", evaluateUserId);
        map.put("userId", AppConfig.getUserInfo().getId());
        map.put("type", type);
        return RetrofitHelper.getApi().postInterviewEvaluate(postRaw(map));
    }

    /*
     * 面试评价查看接口
     * @param id 面试人ID
     * @return 返回
     */
    public static LiveData<ApiResponse<InterviewTalkBean>> getInterviewReview(String id, String pageNum, String pageSize) {
        Map<String, String> map = new HashMap<>();
        // The single id argument is sent as both enterpriseId and userId. The identity comes from
        // USER_TYPE and the paging from the caller.
        map.put("enterpriseId", id);
        map.put("userId", id);
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        return RetrofitHelper.getApi().getInterviewReview(map);
    }

    /**
     * 查询大脸转换比率
     *
     * @param bigFaceNum 大脸号码
     * @return 返回
     */
    public static LiveData<ApiResponse<String>> postBigFaceConversion(String bigFaceNum) {
        Map<String, String> map = new HashMap<>();
        // Only the number is sent, under the key number, and the reply is typed as a plain String.
        map.put("number", bigFaceNum);
        return RetrofitHelper.getApi().postBigFaceConversion(postRaw(map));
    }

    /*
     * 购买大脸到微信
     * @param pay 购买参数
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postBigFaceBuy(BigFacePay pay) {
        // The BigFacePay bean is serialized whole.
        return RetrofitHelper.getApi().postBigFaceBuy(postRawObject(pay));
    }

    /**
     * 搜索企业
     *
     * @param searchContent 搜索内容
     * @param pageNum       页数
     * @param pageSize      一页数据量
     * @return 返回
     */
    public static LiveData<ApiResponse<SearchResultFirm>> postSearchEnterprise(String searchContent, String pageNum, String pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("content", searchContent);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // Search identity uses the isWorker switch. postSearchUser and postSearchVideo below
        // always send the personal id instead, and postSearchUser takes its identity from
        // getIdentityId() rather than USER_TYPE.
        map.put("userId", AppConfig.isWorker() ? AppConfig.getUserInfo().getId() :
                String.valueOf(AppConfig.getUserInfo().getEnterpriseId()));
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        return RetrofitHelper.getApi().postSearchEnterprise(postRaw(map));
    }

    /**
     * 搜索个人
     *
     * @param searchContent 搜索内容
     * @param pageNum       页数
     * @param pageSize      一页数据量
     * @return 返回
     */
    public static LiveData<ApiResponse<SearchResultFirm>> postSearchUser(String searchContent, String pageNum, String pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("content", searchContent);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("userId", AppConfig.getUserInfo().getId());
        map.put("userIdentity", String.valueOf(AppConfig.getUserInfo().getIdentityId()));
        return RetrofitHelper.getApi().postSearchUser(postRaw(map));
    }

    /**
     * 搜索视频
     *
     * @param searchContent 搜索内容
     * @param pageNum       页数
     * @param pageSize      一页数据量
     * @return 返回
     */
    public static LiveData<ApiResponse<SearchResultVideo>> postSearchVideo(String searchContent, String pageNum, String pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("content", searchContent);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("userId", AppConfig.getUserInfo().getId());
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        return RetrofitHelper.getApi().postSearchVideo(postRaw(map));
    }


    /**
     * 查询banner相关
     *
     * @return bean
     */
    public static LiveData<ApiResponse<List<BannerBean>>> getBannerData(String bannerType) {
        return RetrofitHelper.getApi().getBannerData();
    }

    /**
     * 获取明星用户
     *
     * @param userIdStar 参数
     * @return bean
     */
    public static LiveData<ApiResponse<List<StarExampleBean>>> getStarExample(String userIdStar, String userIdentity) {
        // Arguments pass straight through, with no AppConfig data added. The same holds for
        // starEnterprise, updateEnterpriseClickNum, starPersonal and updateclickNum below, all
        // typed to return a StarExampleBean list.
        return RetrofitHelper.getApi().getStarExample(userIdStar, userIdentity);
    }

    // 获取所有企业
    public static LiveData<ApiResponse<List<StarExampleBean>>> starEnterprise(String userIdStar, String type) {
        return RetrofitHelper.getApi().starEnterprise(userIdStar, type);
    }

    // 更新企业点击次数
    public static LiveData<ApiResponse<List<StarExampleBean>>> updateEnterpriseClickNum(String enterpriseId) {
        return RetrofitHelper.getApi().updateEnterpriseClickNum(enterpriseId);
    }

    // 获取所有明星用户
    public static LiveData<ApiResponse<List<StarExampleBean>>> starPersonal(String userIdStar, String type) {
        return RetrofitHelper.getApi().starPersonal(userIdStar, type);
    }

    // 更新个人用户点击次数
    public static LiveData<ApiResponse<List<StarExampleBean>>> updateclickNum(String userId) {
        return RetrofitHelper.getApi().updateclickNum(userId);
    }

    /**
     * 添加黑名单
     *
     * @param userId   团队id
     * @param identity 团队id类型
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postAddBlacklist(String identity, String userId) {
        // Sends the blocked party's identity and id plus the caller's USER_TYPE. The parameter
        // order is identity first, then userId, which is the reverse of the javadoc order.
        Map<String, String> map = new HashMap<>();
        map.put("blacklistIdentity", identity);
        map.put("blacklistUserId", userId);
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        return RetrofitHelper.getApi().postAddBlacklist(postRaw(map));
    }

    /**
     * 视频广告
     *
     * @return bean
     */
    public static LiveData<ApiResponse<Object>> getAdvertVideo() {
        // 身份类型 2 为企业，使用企业ID
        return RetrofitHelper.getApi().getAdvertVideo(AppConfig.USER_TYPE == AppConfig.USER_TYPE_RECRUITER
                ? String.valueOf(AppConfig.getUserInfo().getEnterpriseId())
                : String.valueOf(AppConfig.getUserInfo().getId()), AppConfig.USER_TYPE + "");
    }

    /**
     * 视频添加评论
     *
     * @return bean
     */
    public static LiveData<ApiResponse<Object>> addVideoComment(String videoId, String content) {

        // userName and headerImg go through String.valueOf, so a missing nickname or avatar is
        // sent as the text "null". userId is put as is and would be dropped from the JSON if it
        // were null.
        Map<String, String> map = new HashMap<>();
        map.put("userId", AppConfig.getUserInfo().getId());
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        map.put("userName", String.valueOf(AppConfig.getUserInfo().getNickname()));
        map.put("headerImg", String.valueOf(AppConfig.getUserInfo().getHeadImgUrl()));
        map.put("videoId", videoId);
        map.put("content", content);
        return RetrofitHelper.getApi().addVideoComment(postRaw(map));
    }
    /**
     * 视频评论 回复
     *
     * @return bean
     */
    public static LiveData<ApiResponse<Object>> evaluateReply(String evaluateId, String content) {

        // Carries the same author fields as addVideoComment, except that userId is also wrapped in
        // String.valueOf; evaluateId names the comment being answered.
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(AppConfig.getUserInfo().getId()));
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        map.put("userName", String.valueOf(AppConfig.getUserInfo().getNickname()));
        map.put("headerImg", String.valueOf(AppConfig.getUserInfo().getHeadImgUrl()));
        map.put("evaluateId", evaluateId);
        map.put("content", content);
        return RetrofitHelper.getApi().evaluateReply(postRaw(map));
    }

    /**
     * 视频 评论 列表
     *
     * @return bean
     */
    public static LiveData<ApiResponse<List<CommentEntity>>> getVideoCommentList(String videoId) {
        return RetrofitHelper.getApi().getVideoCommentList(videoId);
    }

    /**
     * 评论 回复列表
     *
     * @return bean
     */
    public static LiveData<ApiResponse<List<CommentReplyEntity>>> getEvaluateReply(String id, String pageNum) {
        // pageNum passes through as a string, and no page size is sent.
        return RetrofitHelper.getApi().getEvaluateReply(id, pageNum);
    }

    /**
     * 黑名单
     *
     * @param pageNum  页数
     * @param pageSize 一页有多少
     * @return bean
     */
    public static LiveData<ApiResponse<BlackListBean>> postBlacklist(String pageNum, String pageSize) {
        // The paging values come from the caller, and only USER_TYPE identifies the caller, with
        // no user id in the body.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        return RetrofitHelper.getApi().postBlacklist(postRaw(map));
    }

    /**
     * 移除黑名单
     *
     * @return bean
     */
    public static LiveData<ApiResponse<Object>> getRemoveBlacklist(String blackId) {
        return RetrofitHelper.getApi().getRemoveBlacklist(blackId);
    }

    /**
     * 视频记录信息
     *
     * @param videoId   视频id
     * @param progress  视频播放进度
     * @param isLike    是否点赞(1是  0否)
     * @param isComment 是否评论
     * @param isForward 是否转发
     * @return bean
     */
    public static LiveData<ApiResponse<Object>> addVideoRecord(String videoId, String progress, String isLike, String isComment,String isForward) {
        // Each engagement flag is passed as text, for example isLike "1" or "0", and no user id is
        // added to the body.
        Map<String, String> map = new HashMap<>();
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        map.put("videoId", videoId);
        map.put("progress", progress);
        map.put("isLike", isLike);
        map.put("isComment", isComment);
        map.put("isForward", isForward);
        // Writes the progress and the three flags to the error log before the request is built.
        Log.e("pareamee=e===","progress="+progress+"=isLike="+isLike+"isComment="+isComment+"=isForward"+isForward);

        return RetrofitHelper.getApi().addVideoRecord(postRaw(map));
    }

    /**
     * 修改在线状态
     *
     * @param state 0在线 1隐身
     * @return bean
     */
    public static LiveData<ApiResponse<Object>> postUpdateState(String state) {
        Map<String, String> map = new HashMap<>();
        // Uses the key identity, like postUpdateDMNumber, and the personal id whatever the role.
        map.put("state", state);
        map.put("userId", AppConfig.getUserInfo().getId());
        map.put("identity", String.valueOf(AppConfig.USER_TYPE));
        return RetrofitHelper.getApi().postUpdateState(postRaw(map));
    }

    /**
     * 查询在线状态
     *
     * @param userId     用户id
     * @param identityId 用户类型 1个人 2企业 3 面试人
     * @return bean
     */
    public static LiveData<ApiResponse<OnlineStatus>> getOnlineStatus(String userId, String identityId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("userIdentity", identityId);
        return RetrofitHelper.getApi().getOnlineStatus(map);
    }

    /**
     * 查询好友列表
     *
     * @return bean
     */
    public static LiveData<ApiResponse<List<FriendBean>>> getFriends() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", AppConfig.isWorker() ? AppConfig.getUserInfo().getId() : String.valueOf(AppConfig.getUserInfo().getEnterpriseId()));
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        return RetrofitHelper.getApi().getFriends(map);
    }


    /**
     * 设置屏蔽
     *
     * @param shieldUserId       所屏蔽用户ID
     * @param shieldUserIdentity 所屏蔽用户身份
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postSetShielding(String shieldUserId, String shieldUserIdentity) {
        Map<String, String> map = new HashMap<>();
        // The current user is the one doing the blocking, while the target's id and identity come
        // from the caller.
        map.put("userId", AppConfig.getUserInfo().getId());
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        map.put("shieldUserId", shieldUserId);
        map.put("shieldUserIdentity", shieldUserIdentity);
        return RetrofitHelper.getApi().postSetShielding(postRaw(map));
    }

    /**
     * 查询屏蔽
     *
     * @param shieldUserId       所屏蔽用户ID
     * @param shieldUserIdentity 所屏蔽用户身份
     * @return 返回
     */
    public static LiveData<ApiResponse<Integer>> getShielding(String shieldUserId, String shieldUserIdentity) {
        // Although named get, it sends a JSON body built the same way as postSetShielding, with
        // the current user as userId and the target as shieldUserId.
        Map<String, String> map = new HashMap<>();
        map.put("userId", AppConfig.getUserInfo().getId());
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        map.put("shieldUserId", shieldUserId);
        map.put("shieldUserIdentity", shieldUserIdentity);
        return RetrofitHelper.getApi().getShielding(postRaw(map));
    }

    /**
     * 查询自己是否被屏蔽
     *
     * @param shieldUserId       所屏蔽用户ID
     * @param shieldUserIdentity 所屏蔽用户身份
     * @return 返回
     */
    public static LiveData<ApiResponse<Integer>> getShielding2(String shieldUserId, String shieldUserIdentity) {
        // Swaps the roles used by getShielding on the same endpoint. The other party becomes
        // userId and the current user becomes shieldUserId, so the answer concerns whether the
        // current user is blocked by them.
        Map<String, String> map = new HashMap<>();
        // 被屏蔽的用户
        map.put("userId", shieldUserId);
        map.put("userIdentity", shieldUserIdentity);
        // 已屏蔽的用户
        map.put("shieldUserId", AppConfig.getUserInfo().getId());
        map.put("shieldUserIdentity", String.valueOf(AppConfig.USER_TYPE));
        return RetrofitHelper.getApi().getShielding(postRaw(map));
    }

    /**
     * 查询标签列表
     *
     * @param type 1个人  2企业
     * @return 标签名称
     */
    public static LiveData<ApiResponse<List<VideoLablesEnter>>> getLabel(String type) {
        return RetrofitHelper.getApi().getLabel(type);
    }


    /**
     * 设置位置信息
     *
     * @param userAddressInfoBean 参数
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postSetSeatInfo(UserAddressInfoBean userAddressInfoBean) {
        // Serializes the caller's UserAddressInfoBean whole. This call does not update the copy
        // stored in AppConfig, which is the copy getPersonalInfo reads.
        return RetrofitHelper.getApi().postSetSeatInfo(postRawObject(userAddressInfoBean));
    }

    /**
     * 获取位置信息
     *
     * @return 返回
     */
    public static LiveData<ApiResponse<UserAddressInfoBean>> getSeatInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", AppConfig.isWorker() ? AppConfig.getUserInfo().getId() : String.valueOf(AppConfig.getUserInfo().getEnterpriseId()));
        map.put("userIdentity", String.valueOf(AppConfig.USER_TYPE));
        return RetrofitHelper.getApi().getSeatInfo(map);
    }


    /**
     * 设置聊天状态
     *
     * @param bean 参数
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postSetChatStatus(ChatStatusBean bean) {
        return RetrofitHelper.getApi().postSetChatStatus(postRawObject(bean));
    }


    /**
     * 获取聊天状态
     *
     * @param bean 参数
     * @return 返回
     */
    public static LiveData<ApiResponse<ChatStatusGetBean>> postGetChatStatus(ChatStatusGetBean bean) {
        // The request bean is serialized whole, and the reply is parsed into the same
        // ChatStatusGetBean type.
        return RetrofitHelper.getApi().postGetChatStatus(postRawObject(bean));
    }

    /**
     * 删除评价
     *
     * @param replyID 评价id
     * @param type 类型 0
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> postDelVideoReview(String replyID, String type) {
        // The replyID argument is sent under evaluateId, and type is forwarded unchecked.
        Map<String, String> map = new HashMap<>();
        map.put("evaluateId", replyID);
        map.put("type", type);
        return RetrofitHelper.getApi().postDelVideoReview(postRaw(map));
    }

    /**
     * 获取公开薪资
     *
     * @param id 岗位id
     * @return 返回
     */
    public static LiveData<ApiResponse<List<SalaryBean>>> getSalary(String id) {
        return RetrofitHelper.getApi().getSalary(id);
    }

    /**
     * 企业同意简历
     *
     * @param enterpriseId 企业ID
     * @param resumeId     简历ID
     * @param userId       用户ID
     * @return 返回
     */
    public static LiveData<ApiResponse<Object>> enterpriseAcceptResume(String enterpriseId, String resumeId,
                                                                       String userId) {
        // All three ids come from the caller, and nothing from AppConfig is read.
        Map<String, String> map = new HashMap<>();
        map.put("enterpriseId", enterpriseId);
        map.put("resumeId", resumeId);
        map.put("userId", userId);
        return RetrofitHelper.getApi().enterpriseAcceptResume(postRaw(map));
    }

    /**
     * 面试人发起邀约
     *
     * @param userId        用户ID
     * @param enterpriseId  企业ID
     * @param interviewerId 面试人ID
     * @return 返回
     */
    public static LiveData<ApiResponse<String>> interviewRecord(String userId, String enterpriseId, String interviewerId) {
        // All three ids come from the caller, and the reply is typed as a String. checkIsFirts
        // below sends the same three keys.
        Map<String, String> map = new HashMap<>();
        map.put("enterpriseId", enterpriseId);
        map.put("userId", userId);
        map.put("interviewerId", interviewerId);
        return RetrofitHelper.getApi().interviewRecord(postRaw(map));
    }

    /**
     * 查询个人信息
     *
     * @return 返回
     */
    public static LiveData<ApiResponse<PersonalInfoBean>> getPersonalInfoId(String infoId, String typeId) {
        // Calls the API's getPersonalInfo overload that takes a JSON body, not the query-map one
        // this class's getPersonalInfo uses. The identity goes under the key identity.
        Map<String, String> map = new HashMap<>();
        map.put("userId", infoId);
        map.put("identity", typeId);
        return RetrofitHelper.getApi().getPersonalInfo(postRaw(map));
    }

    /**
     * 注销账号
     *
     * @return 返回状态
     */
    public static LiveData<ApiResponse<Object>> cancelAcount(String id) {
        // Sends the given id as the only field, with nothing from AppConfig added, so the caller
        // decides which account the id names.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return RetrofitHelper.getApi().cancelAccount(postRaw(map));
    }

    /**
     * 根据子账号id查询企业信息
     * @param userId 子id
     * @return 返回的状态
     */
    public static LiveData<ApiResponse<EnterpriseInfoBean>> getEnterpriseInfoByChildId(String userId){
        // Sends only the child account id, as a map passed to the API method directly.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        return RetrofitHelper.getApi().getEnterpriseInfoByChildId(map);
    }

    /**
     * 检查是否第一次面试
     * @param userId 用户id
     * @param enterpriseId 邀请人
     * @param interviewerId 面试人
     * @return 返回状态
     */
    public static LiveData<ApiResponse<String>> checkIsFirts(String userId, String enterpriseId, String interviewerId){
        // Same three keys as interviewRecord, sent as a JSON body to checkIsFirts.
        Map<String, String> map = new HashMap<>();
        map.put("interviewerId", interviewerId);
        map.put("enterpriseId", enterpriseId);
        map.put("userId", userId);
        return RetrofitHelper.getApi().checkIsFirts(postRaw(map));
    }

    /**
     * 根据Id查询企业其他主页信息
     * @param userId 用户id
     * @param typeId 身份类型
     * @return 返回
     */
    public static LiveData<ApiResponse<CompanyInfoBean>> getPersonalInffId(String userId, String typeId) {
        // Builds a map with identity and userId from the caller and passes it to the API method
        // directly rather than as a JSON body.
        Map<String, String> map = new HashMap<>();
        map.put("identity", typeId);
        map.put("userId", userId);
        return RetrofitHelper.getApi().getPersonalInffId(map);
    }

    /**
     * 查询上传OSS需要的信息
     * @return 返回
     */
    public static LiveData<ApiResponse<OssInfoBean>> getOssInfo(){
        // Takes no arguments and sends nothing from AppConfig; the reply is parsed into an
        // OssInfoBean.
        return RetrofitHelper.getApi().getOssInfo();
    }
}
