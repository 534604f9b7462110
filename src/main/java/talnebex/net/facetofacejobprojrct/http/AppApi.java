/*
 * Declares the app's server endpoints as a Retrofit service interface. Each method maps one
 * relative path and HTTP verb to a typed payload, which comes back wrapped in ApiResponse and
 * delivered through LiveData, so callers observe the result instead of blocking. Request data is
 * sent in one of three ways: a caller-built RequestBody sent as the raw body, individual @Query
 * values, or a @QueryMap whose entries each become a query parameter. No implementation lives
 * here. RetrofitHelper.getApi turns the interface into a working proxy, and the LiveData return
 * type only works if that Retrofit instance has a call adapter that can produce it.
 */
package talnebex.net.facetofacejobprojrct.http;

import androidx.lifecycle.LiveData;

import com.melvinix.baselibs.http.ApiResponse;
import com.melvinix.baselibs.mcl.pay.WXResultBean;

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
import talnebex.net.facetofacejobprojrct.http.bean.BlackListBean;
import talnebex.net.facetofacejobprojrct.http.bean.BrowsingHistoryBean;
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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 项目接口
 */
public interface AppApi {

    /**
     * The three login calls differ only in path. Each sends a caller-built body unchanged and
     * expects the same LoginBean result, so a screen can handle the reply the same way whichever
     * login it used. Retrofit resolves these paths against the base URL, so adding a leading slash
     * would drop any path segment that the base URL carries.
     */
    @POST("auth/loginByMobile")
    LiveData<ApiResponse<LoginBean>> postLoginCode(@Body RequestBody requestBody);

    @POST("auth/loginByUsername")
    LiveData<ApiResponse<LoginBean>> postLoginAccount(@Body RequestBody requestBody);

    @POST("auth/LoginByMa")
    LiveData<ApiResponse<LoginBean>> postLoginWX(@Body RequestBody requestBody);

    /**
     * The payload is typed as Object because nothing in it is read. Callers only inspect the
     * ApiResponse wrapper to tell success from failure.
     */
    @POST("sms/smsCode")
    LiveData<ApiResponse<Object>> postSendCode(@Body RequestBody requestBody);

    @POST("user/loginUpdatePwd")
    LiveData<ApiResponse<Object>> postUpdatePhonePassword(@Body RequestBody requestBody);

    @POST("user/updatePwdVerification")
    LiveData<ApiResponse<Object>> postCheckPhoneCode(@Body RequestBody requestBody);

    /**
     * Unlike the other user updates, binding an identity returns a full LoginBean. This lets the
     * caller refresh its stored login state straight from the reply.
     */
    @POST("user/bindIdentity")
    LiveData<ApiResponse<LoginBean>> postSetUserRole(@Body RequestBody requestBody);

    @POST("user/bindMobile")
    LiveData<ApiResponse<Object>> postUpdateBindMobile(@Body RequestBody requestBody);

    @POST("user/privacySettings")
    LiveData<ApiResponse<Object>> postPrivacySettings(@Body RequestBody requestBody);

    @POST("user/infoShield")
    LiveData<ApiResponse<Object>> postUpdateInfoShield(@Body RequestBody requestBody);

    @POST("user/updateNumber")
    LiveData<ApiResponse<Object>> postUpdateDMNumber(@Body RequestBody requestBody);

    @POST("user/updateState")
    LiveData<ApiResponse<Object>> postUpdateState(@Body RequestBody requestBody);

    @POST("seat/setSeatInfo")
    LiveData<ApiResponse<Object>> postSetSeatInfo(@Body RequestBody requestBody);

    /**
     * These personInfo lookups send their criteria as a POST body, unlike the GET personInfo calls
     * further down that put them in the query string.
     */
    @POST("personInfo/enterprisePosition")
    LiveData<ApiResponse<WorkInfoBean>> postQueryEnterprisePosition(@Body RequestBody requestBody);

    @POST("personInfo/enterpriseInterviewer")
    LiveData<ApiResponse<FirmInterviewerEntity>> postQueryEnterpriseInterviewer(@Body RequestBody requestBody);

    @POST("video/releaseVideos")
    LiveData<ApiResponse<Object>> postPushVideo(@Body RequestBody requestBody);

    /**
     * Of the three searches, only the video search parses into SearchResultVideo. The user and
     * enterprise searches share the SearchResultFirm shape.
     */
    @POST("candidate/searchVideo")
    LiveData<ApiResponse<SearchResultVideo>> postSearchVideo(@Body RequestBody requestBody);

    @POST("candidate/searchUser")
    LiveData<ApiResponse<SearchResultFirm>> postSearchUser(@Body RequestBody requestBody);

    @POST("candidate/searchEnterprise")
    LiveData<ApiResponse<SearchResultFirm>> postSearchEnterprise(@Body RequestBody requestBody);

    @POST("user/setShielding")
    LiveData<ApiResponse<Object>> postSetShielding(@Body RequestBody requestBody);

    /**
     * Although it is named as a getter, this call goes out as a POST with a body, and its payload
     * is parsed as a bare Integer rather than a bean.
     */
    @POST("user/getShielding")
    LiveData<ApiResponse<Integer>> getShielding(@Body RequestBody requestBody);

    @POST("notice/getChatStatus")
    LiveData<ApiResponse<ChatStatusGetBean>> postGetChatStatus(@Body RequestBody requestBody);

    @POST("notice/setChatStatus")
    LiveData<ApiResponse<Object>> postSetChatStatus(@Body RequestBody requestBody);

    /**
     * The payload is read as a plain String, so the caller must parse any count or flag it
     * carries.
     */
    @POST("interviewRecord/getInterviewRecordSize")
    LiveData<ApiResponse<String>> checkIsFirts(@Body RequestBody requestBody);

    @POST("interviewRecord/interviewRecord")
    LiveData<ApiResponse<String>> interviewRecord(@Body RequestBody requestBody);

    @POST("bigFace/conversion")
    LiveData<ApiResponse<String>> postBigFaceConversion(@Body RequestBody requestBody);

    @POST("bigFace/buy")
    LiveData<ApiResponse<Object>> postBigFaceBuy(@Body RequestBody requestBody);

    @POST("myInfo/newResume")
    LiveData<ApiResponse<Object>> postInsertNewResume(@Body RequestBody requestBody);

    @POST("myInfo/evaluate")
    LiveData<ApiResponse<Object>> postInterviewEvaluate(@Body RequestBody requestBody);

    /**
     * Both recharge methods post to the same path and differ only in how the reply is
     * deserialized: this one into WXResultBean, the next into RechargeResultBean. Retrofit picks
     * the parsed type from the declared return type, so the caller must choose the method that
     * matches the payment channel named in its body.
     */
    @POST("pay/recharge")
    LiveData<ApiResponse<WXResultBean>> postRechargeWX(@Body RequestBody requestBody);

    @POST("pay/recharge")
    LiveData<ApiResponse<RechargeResultBean>> postRechargeZFB(@Body RequestBody requestBody);

    /**
     * Each payment channel has its own callback path, matching the two recharge variants above.
     */
    @POST("pay/wxCallback")
    LiveData<ApiResponse<Object>> postCallbackWX(@Body RequestBody requestBody);

    @POST("pay/ailCallback")
    LiveData<ApiResponse<Object>> postCallbackZFB(@Body RequestBody requestBody);

    @GET("personInfo/personalInfo")
    LiveData<ApiResponse<WorkerUserInfoBean>> getWorkUserInfoData(@QueryMap Map<String, String> params);

    @GET("personInfo/getPersonalInfo")
    LiveData<ApiResponse<PersonalInfoBean>> getPersonalInfo(@Body RequestBody requestBody);

    @POST("personInfo/personalWork")
    LiveData<ApiResponse<PersonalWorkBean>> postPersonalWork(@Body RequestBody requestBody);

    @POST("personInfo/personalResume")
    LiveData<ApiResponse<UserResumeInfoEnter>> postPersonalResume(@Body RequestBody requestBody);

    @POST("personInfo/personalEvaluate")
    LiveData<ApiResponse<PersonalEvaluateBean>> postPersonalEvaluate(@Body RequestBody requestBody);

    @POST("personInfo/enterpriseWork")
    LiveData<ApiResponse<PersonalWorkBean>> postEnterpriseWork(@Body RequestBody requestBody);

    @POST("personInfo/updatePerson")
    LiveData<ApiResponse<Object>> postUndateWorkUserInfo(@Body RequestBody requestBody);

    /**
     * Page number and page size are passed as strings and appended as query parameters. If an
     * argument is null, Retrofit leaves that parameter out of the URL entirely.
     */
    @GET("candidate/starEnterprise")
    LiveData<ApiResponse<List<StarExampleBean>>> starEnterprise(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    @GET("candidate/StarPersonal")
    LiveData<ApiResponse<List<StarExampleBean>>> starPersonal(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    /**
     * Only the id is sent, as a query parameter. The reply is declared as a StarExampleBean list,
     * the same type the paging calls above use.
     */
    @GET("candidate/updateclickNum")
    LiveData<ApiResponse<List<StarExampleBean>>> updateclickNum(@Query("id") String id);

    @GET("candidate/updateEnterpriseClickNum")
    LiveData<ApiResponse<List<StarExampleBean>>> updateEnterpriseClickNum(@Query("id") String id);

    //根据UserId获取用户个人信息
    @GET("personInfo/getPersonalInfo")
    LiveData<ApiResponse<CompanyInfoBean>> getPersonalInffId(@QueryMap Map<String, String> params);

    // 获取用户信息
    @GET("user/getUserInfo")
    LiveData<ApiResponse<LoginBean>> getUserInfo(@QueryMap Map<String, String> params);

    // 获取通信记录
    @GET("notice/getCommunication")
    LiveData<ApiResponse<LoginBean>> getCommunication(@QueryMap Map<String, String> params);

    // 获取企业个人信息(企业查看用户个人信息页面数据)
    @GET("enterprise/getEnterprisePersonalInfo2")
    LiveData<ApiResponse<List<EnterprisePersonalInfoBean>>> getEnterprisePersonalInfo(@Query("enterpriseId") String enterpriseId);

    // 获取二维码邀请码
    @GET("qrcode/getInvitationCode")
    LiveData<ApiResponse<String>> getInvitationCode(@QueryMap Map<String, String> params);

    // 获取oss
    @GET("upload/getOss")
    LiveData<ApiResponse<OssInfoBean>> getOssInfo();

    // 获取用户地址信息
    @GET("seat/getSeatInfo")
    LiveData<ApiResponse<UserAddressInfoBean>> getSeatInfo(@QueryMap Map<String, String> params);

    // 获取 身份信息
    @GET("member_identity/getMemberIdentity")
    LiveData<ApiResponse<List<LoginRoleBean>>> getLoginRole();

    // 获取 字典数据
    @GET("dict_data/getDictData")
    LiveData<ApiResponse<List<SalaryBean>>> getSalary(@Query("dictType") String dictType);

    // 注销账号
    @POST("auth/accountCancellation")
    LiveData<ApiResponse<Object>> cancelAccount(@Body RequestBody requestBody);

    // 修改 面试官
    @POST("myInfo/updateInterviewer")
    LiveData<ApiResponse<Object>> postUpdateInterviewer(@Body RequestBody requestBody);

    // 新增 面试官
    @POST("myInfo/newInterviewer")
    LiveData<ApiResponse<Object>> postNewInterviewer(@Body RequestBody requestBody);

    // 删除面试官信息
    @GET("myInfo/deleteInterviewer")
    LiveData<ApiResponse<Object>> postDeleteInterviewer(@Query("id") String id);

    // 修改 职位
    @POST("myInfo/updatePosition")
    LiveData<ApiResponse<Object>> postUpdatePosition(@Body RequestBody requestBody);

    // 新增 职位
    @POST("myInfo/newPosition")
    LiveData<ApiResponse<Object>> postNewPosition(@Body RequestBody requestBody);

    // 删除职位信息
    @GET("myInfo/deletePosition")
    LiveData<ApiResponse<Object>> postDeletePosition(@Query("id") String id);

    // 删除作品
    @GET("myInfo/deleteWork")
    LiveData<ApiResponse<Object>> getDeleteWork(@Query("videoId") String videoId);


    // feedback
    @POST("myInfo/addFeedback")
    LiveData<ApiResponse<Object>> postAddFeedback(@Body RequestBody requestBody);

    // 获取平台协议
    @GET("common/platformAgreement")
    LiveData<ApiResponse<String>> getPlatformAgreement(@Query("status") String status);

    // remove from black list
    @GET("myInfo/removeBlacklist")
    LiveData<ApiResponse<Object>> getRemoveBlacklist(@Query("id") String id);

    // add black list
    @POST("myInfo/addBlacklist")
    LiveData<ApiResponse<Object>> postAddBlacklist(@Body RequestBody requestBody);

    // black list
    @POST("myInfo/getBlacklist")
    LiveData<ApiResponse<BlackListBean>> postBlacklist(@Body RequestBody requestBody);

    @POST("index/comment")
    LiveData<ApiResponse<Object>> addVideoComment(@Body RequestBody requestBody);

    @POST("history/videoRecord")
    LiveData<ApiResponse<Object>> addVideoRecord(@Body RequestBody requestBody);

    @POST("enterprise/enterpriseAcceptResume")
    LiveData<ApiResponse<Object>> enterpriseAcceptResume(@Body RequestBody requestBody);

    @POST("video/evaluateReply")
    LiveData<ApiResponse<Object>> evaluateReply(@Body RequestBody requestBody);

    /**
     * The enterprise id travels in the query string, and the whole reply is parsed as a single
     * AccountManagerBean.
     */
    @GET("enterprise/accountManagement")
    LiveData<ApiResponse<AccountManagerBean>> getAccountManagement(@Query("enterpriseId") String enterpriseId);

    /**
     * Two query parameters are sent. The payload is left as an untyped Object, so the caller has
     * to convert it before reading any fields.
     */
    @GET("index/getAdvertVideo")
    LiveData<ApiResponse<Object>> getAdvertVideo(@Query("userId") String userId, @Query("userIdentity") String userIdentity);

    /**
     * Takes no parameters and returns the full banner list in one reply, with no paging.
     */
    @GET("banner/getBanner")
    LiveData<ApiResponse<List<BannerBean>>> getBannerData();

    @GET("history/getInfoRecord")
    LiveData<ApiResponse<List<BrowsingHistoryBean>>> getBrowsingHistory(@QueryMap Map<String, String> params);

    @GET("personInfo/enterpriseInfo")
    LiveData<ApiResponse<EnterpriseInfoBean>> getEnterpriseInfo(@QueryMap Map<String, String> params);

    /**
     * Shares the EnterpriseInfoBean result with getEnterpriseInfo but uses a different path.
     * Callers can therefore load the same enterprise view whether they start from an enterprise or
     * from one of its interviewer user ids.
     */
    @GET("enterprise/getEnterpriseByInterviewerUserId")
    LiveData<ApiResponse<EnterpriseInfoBean>> getEnterpriseInfoByChildId(@QueryMap Map<String, String> params);

    @GET("user/getEvaluate")
    LiveData<ApiResponse<List<InfoTalkBean>>> getEvaluate(@QueryMap Map<String, String> params);

    @GET("user/getEvaluateInfo")
    LiveData<ApiResponse<List<InfoTalkBean>>> getEvaluateInfo(@QueryMap Map<String, String> params);

    /**
     * Sends the video id and the evaluate id as two separate query parameters, and parses the
     * reply as a list of CommentReplyEntity.
     */
    @GET("video/getEvaluateReply")
    LiveData<ApiResponse<List<CommentReplyEntity>>> getEvaluateReply(@Query("videoId") String videoId, @Query("evaluateId") String evaluateId);

    @GET("user/getFans")
    LiveData<ApiResponse<List<InfoFansBean>>> getFans(@QueryMap Map<String, String> params);

    @GET("user/getFriends")
    LiveData<ApiResponse<List<FriendBean>>> getFriends(@QueryMap Map<String, String> params);

    @GET("enterprise/getInterviewReview")
    LiveData<ApiResponse<InterviewTalkBean>> getInterviewReview(@QueryMap Map<String, String> params);

    /**
     * The single type value is the only filter sent, and the labels come back as a list of
     * VideoLablesEnter.
     */
    @GET("label/getLabel")
    LiveData<ApiResponse<List<VideoLablesEnter>>> getLabel(@Query("type") String type);

    @GET("user/getLikes")
    LiveData<ApiResponse<List<InfoLikeBean>>> getLikes(@QueryMap Map<String, String> params);

    @GET("user/getLikesInfo")
    LiveData<ApiResponse<List<InfoLikeListBean>>> getLikesInfo(@QueryMap Map<String, String> params);

    @GET("user/getOnlineStatus")
    LiveData<ApiResponse<OnlineStatus>> getOnlineStatus(@QueryMap Map<String, String> params);

    /**
     * Shares its name with the earlier getPersonalInfo but takes a Map, so Java resolves map
     * arguments to this overload. It calls index/getVideo and returns HomeRecommendBean, not
     * personal data.
     */
    @GET("index/getVideo")
    LiveData<ApiResponse<HomeRecommendBean>> getPersonalInfo(@QueryMap Map<String, String> params);

    @GET("user/getPrivacySettings")
    LiveData<ApiResponse<PrivacySettingsBean>> getPrivacySettings(@QueryMap Map<String, String> params);

    @GET("enterprise/queryAuthentication")
    LiveData<ApiResponse<AuthenticationInfoBean>> getQueryAuthentication(@QueryMap Map<String, String> params);

    @GET("qrcode/queryInvitationCode")
    LiveData<ApiResponse<ScanUserInfoBean>> getQueryInvitationCode(@QueryMap Map<String, String> params);

    /**
     * Unlike starEnterprise and starPersonal, no page size is sent here. Only mold and pageNum go
     * into the query.
     */
    @GET("candidate/starExample")
    LiveData<ApiResponse<List<StarExampleBean>>> getStarExample(@Query("mold") String mold, @Query("pageNum") String pageNum);

    @GET("user/getStranger")
    LiveData<ApiResponse<List<StrangerBean>>> getStranger(@QueryMap Map<String, String> params);

    /**
     * All three values are sent as separate query parameters. Passing null for any of them drops
     * that parameter from the request rather than sending an empty value.
     */
    @GET("notice/getNotice")
    LiveData<ApiResponse<List<SystemNoticeBean>>> getSystemNotice(@Query("noticeType") String noticeType, @Query("userId") String userId, @Query("identityId") String identityId);

    @GET("opposite/queryIsOpposite")
    LiveData<ApiResponse<String>> getUpdateDMH(@QueryMap Map<String, String> params);

    /**
     * Every entry of the map becomes a query parameter, and the reply is parsed as one
     * VideoInfoBean rather than a list.
     */
    @GET("index/getVideoById")
    LiveData<ApiResponse<VideoInfoBean>> getVideoById(@QueryMap Map<String, String> params);

    @GET("video/getVideoReview")
    LiveData<ApiResponse<List<CommentEntity>>> getVideoCommentList(@Query("videoId") String videoId);

    @GET("wallet/getWallet")
    LiveData<ApiResponse<UserWalletBean>> getWallet(@QueryMap Map<String, String> params);

    /**
     * The body-based POSTs from here down all return Object, so success is judged only from the
     * ApiResponse wrapper.
     */
    @POST("history/infoRecord")
    LiveData<ApiResponse<Object>> postAddInfoRecord(@Body RequestBody requestBody);

    @POST("enterprise/addPersonnel")
    LiveData<ApiResponse<Object>> postAddPersonnel(@Body RequestBody requestBody);

    @POST("enterprise/authentication")
    LiveData<ApiResponse<Object>> postAuthentication(@Body RequestBody requestBody);

    @POST("video/delVideoReview")
    LiveData<ApiResponse<Object>> postDelVideoReview(@Body RequestBody requestBody);

    @POST("enterprise/removePersonalInfo")
    LiveData<ApiResponse<Object>> postDeletePersonnel(@Body RequestBody requestBody);

    /**
     * Follow and like each post a caller-built body to their own index path. Neither reads
     * anything back beyond the response status.
     */
    @POST("index/follow")
    LiveData<ApiResponse<Object>> postFollow(@Body RequestBody requestBody);

    @POST("index/like")
    LiveData<ApiResponse<Object>> postLike(@Body RequestBody requestBody);

    @GET("home/XXX")
    LiveData<ApiResponse<TranspondEntity>> postTranspond(@Body RequestBody requestBody);

    @POST("personInfo/updateEnterprise")
    LiveData<ApiResponse<Object>> postUpdateEnterpriseInfo(@Body RequestBody requestBody);

    @POST("enterprise/updatePersonnel")
    LiveData<ApiResponse<Object>> postUpdatePersonnel(@Body RequestBody requestBody);

    /**
     * A multipart request carrying exactly one part. The caller builds the MultipartBody.Part,
     * including its form field name and file content, and the server's reply is read as a String.
     */
    @Multipart
    @POST("upload/upload")
    LiveData<ApiResponse<String>> postUploadImg(@Part MultipartBody.Part part);

    /**
     * Has the same single-part shape as the image upload and differs only in the path it posts to.
     */
    @Multipart
    @POST("upload/uploadVideo")
    LiveData<ApiResponse<String>> postUploadVideo(@Part MultipartBody.Part part);

}
