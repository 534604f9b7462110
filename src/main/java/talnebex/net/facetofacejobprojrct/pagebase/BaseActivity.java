/*
 * Titled base activity. In onCreate it fixes portrait orientation and the pan soft-input mode,
 * inflates a shell layout, and adds the subclass layout into frame_content. That layout comes from
 * the BindLayout annotation when present, otherwise from getLayoutId(). It then optionally binds
 * ButterKnife and runs main(Bundle), which runs the subclass main() before the title bar is
 * configured. It also observes the "videoStatus" bus for the activity's lifetime and turns each
 * message into server calls: a status update, an interview record, a company lookup or an
 * evaluation save. checkApi and checkApiTwo route every response to the callback or to a logout
 * that clears preferences, opens the login screen and finishes all activities.
 */
package talnebex.net.facetofacejobprojrct.pagebase;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.ButterKnife;

import com.melvinix.baselibs.application.AppManager;
import com.melvinix.baselibs.http.ApiResponse;
import com.melvinix.baselibs.http.ApiResponseTwo;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.SPUtil;
import com.melvinix.baselibs.mcl.TitleBar;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.CompanyInfoBean;
import talnebex.net.facetofacejobprojrct.login.NewLoginActivtiy;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;
import talnebex.net.mypublic.PublicLiveDataBus;

public abstract class BaseActivity extends AbsActivity {
    protected TitleBar mTitleBar;
    /**
     * Holds the subclass layout; setOtherView hides it and shows frame_empty instead.
     */
    protected FrameLayout frame_content;
    FrameLayout frame_empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is locked before setContentView, together with the pan soft-input mode
        // set on the next line.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setSoftInput(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.base_title_layout);
        frame_content = findViewById(R.id.frame_content);
        frame_empty = findViewById(R.id.frame_empty);
        // The annotation takes precedence; a subclass without BindLayout must override
        // getLayoutId, because the default 0 is not a layout.
        if (this.getClass().isAnnotationPresent(BindLayout.class)) {
            BindLayout bindLayout = this.getClass().getAnnotation(BindLayout.class);
            frame_content.addView(LayoutInflater.from(mContext).inflate(bindLayout.layoutId(), null, false));
        } else {
            frame_content.addView(LayoutInflater.from(mContext).inflate(getLayoutId(), null, false));
        }
        //绑定控件
        if (this.getClass().isAnnotationPresent(BindButterKnife.class)) {
            // Binding happens after the subclass layout is added, so annotated fields can find
            // their views.
            ButterKnife.bind(this);
        }
        // Runs once the content is in place, so the subclass main and initTitle can use
        // findViewById.
        main(savedInstanceState);

        // The observer is tied to this activity's lifecycle, so it stops receiving messages once
        // the activity is destroyed.
        PublicLiveDataBus.getInstance().with("videoStatus", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Log.e("Retro", "videoStatus obset==" + s);
                // Expects "code=a-b". For example "2=123-45" changes status to "1", then either
                // records an interview for user 123 (recruiter) or calls getPersonalInffId("123",
                // "45", 2); "9=77-text" calls saveContent("77", "text").
                String str[] = s.split("=");
                Log.e("Retro", "str==" + str[0]);
                if (str[0].equalsIgnoreCase("2") || str[0].equalsIgnoreCase("3")) {
                    changeStatus("1");
                    Log.e("Retro", "str legten" + str[1].split("-").length);
                    // The record path runs only when the part after '=' splits into exactly two
                    // pieces on '-'.
                    if (str[1].split("-").length == 2) {
                        String str2[] = str[1].split("-");
                        // A recruiter records the interview directly with its own enterprise and
                        // user ids; other users first fetch the counterpart's company info.
                        if (AppConfig.getUserInfo().getIdentityId() == AppConfig.USER_TYPE_RECRUITER) {
                            Log.e("Retro", "str leggetIdentityIdten" + AppConfig.getUserInfo().getIdentityId());

                            addInterViewRecord(str2[0], AppConfig.getUserInfo().getEnterpriseId() + "", AppConfig.getUserInfo().getId());
                        } else {
                            Log.e("Retro", "str leggetIdentityIdten"+"===");

                            getPersonalInffId(str2[0], str2[1], 2);
                        }
                    }
                }else if (str[0].equalsIgnoreCase("9")){
                    String str2[] = str[1].split("-");
                    saveContent(str2[0],str2[1]);
                }
            }
        });
    }

    public void setSoftInput(int softInput) {
        // Negative values are ignored and leave the current soft-input mode unchanged.
        if (softInput >= 0)
            getWindow().setSoftInputMode(softInput);
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // The title is configured after the subclass main(), so a setTitleText override may depend
        // on state that main() sets.
        initTitle();
    }

    private void initTitle() {
        mTitleBar = findViewById(R.id.title_bar);
        // An empty title hides the whole bar, including its back arrow, which calls onBackPressed.
        mTitleBar.setTitleCenter(setTitleText().isEmpty() ? "" : setTitleText());
        mTitleBar.getImgTitleLeft().setOnClickListener(v -> onBackPressed());
        mTitleBar.setVisibility(setTitleText().isEmpty() ? View.GONE : View.VISIBLE);
    }


    /**
     * The inflated layout must contain error_data_text; tapping it reruns main(), not
     * main(Bundle), so initTitle is not repeated.
     */
    protected void setOtherView(int layoutId) {
        View view = LayoutInflater.from(mContext).inflate(layoutId, null);
        TextView error_data_text = view.findViewById(R.id.error_data_text);
        error_data_text.setOnClickListener(v -> main());
        frame_empty.removeAllViews();
        frame_empty.addView(view);
        frame_empty.setVisibility(View.VISIBLE);
        frame_content.setVisibility(View.GONE);
    }


    /**
     * Branches in order: success code passes data to onSuccess; CODE_INVALID or the exact
     * "token失效，请重新登录" message logs out. A response whose message equals the WeChat-identifier text
     * reaches no callback at all. Every other response goes to onError with its code and message.
     */
    public <T> void checkApi(ApiResponse<T> apiResponse, final HttpCallBack<T> httpCallBack) {
        if (apiResponse.code == ApiResponse.CODE_SUCCESS) {
            httpCallBack.onSuccess(apiResponse.data, apiResponse.msg);
        } else if (apiResponse.code == ApiResponse.CODE_INVALID) {
            Log.e("checkApi", "600");
            // The login screen is opened before finishAllActivity so the app still has a screen
            // once every tracked activity is closed.
            NewLoginActivtiy.froward(this);
            SPUtil.clearSP();
            AppManager.getAppManager().finishAllActivity();
        } else if (apiResponse.msg.equals("token失效，请重新登录")) {
            SPUtil.clearSP();
            NewLoginActivtiy.froward(this);
            AppManager.getAppManager().finishAllActivity();
        } else if (!apiResponse.msg.equalsIgnoreCase("登录失败：微信用户标识为空")) {
            httpCallBack.onError(apiResponse.code, apiResponse.msg);
        }
    }

    /**
     * Same routing as checkApi, but the success value comes from rows, and every non-logout
     * failure reaches onError.
     */
    public <T> void checkApiTwo(ApiResponseTwo<T> apiResponse, final HttpCallBack<T> httpCallBack) {
        if (apiResponse.code == ApiResponseTwo.CODE_SUCCESS) {
            httpCallBack.onSuccess(apiResponse.rows, apiResponse.msg);
        } else if (apiResponse.code == ApiResponseTwo.CODE_SUCCESS) {
            httpCallBack.onSuccess(apiResponse.rows, apiResponse.msg);
        } else if (apiResponse.code == ApiResponseTwo.CODE_INVALID) {
            Log.e("checkApi", "600");
            NewLoginActivtiy.froward(this);
            SPUtil.clearSP();
            AppManager.getAppManager().finishAllActivity();
        } else if (apiResponse.msg.equals("token失效，请重新登录")) {
            SPUtil.clearSP();
            NewLoginActivtiy.froward(this);
            AppManager.getAppManager().finishAllActivity();
        } else {
            httpCallBack.onError(apiResponse.code, apiResponse.msg);
        }
    }


    /**
     * 判断用户角色（求职者  招聘者）
     */
    public void checkUserType() {
        // Exactly one of the two init hooks runs, chosen by AppConfig.isWorker().
        if (!AppConfig.isWorker()) {
            initRecruiterView();
        } else {
            initWorkerView();
        }

    }


    /**
     * 求职者初始化布局文件
     */
    @SuppressLint("InflateParams")
    public void initWorkerView() {

    }

    /**
     * 招聘者初始化布局文件
     */
    public void initRecruiterView() {

    }

    @SuppressLint("InflateParams")
    protected int getLayoutId() {
        // The default of 0 is never used to inflate when the subclass carries BindLayout.
        return 0;
    }

    public String setTitleText() {
        // An empty title hides the title bar in initTitle.
        return "";
    }


    private void changeStatus(String status) {
        // The result is routed through checkApi, so an invalid session logs out; success does
        // nothing more.
        HttpUtils.postUpdateState(status).observe(this, new Observer<ApiResponse<Object>>() {
            @Override
            public void onChanged(ApiResponse<Object> stringApiResponse) {
                checkApi(stringApiResponse, new HttpCallBack<Object>() {
                    @Override
                    public void onSuccess(Object s, String msg) {

                    }
                });
            }
        });
    }


    private void addInterViewRecord(String userId, String enterpriseId, String interviewerId) {
        Log.e("Retro", userId + "===" + enterpriseId);
        HttpUtils.interviewRecord(userId, enterpriseId, interviewerId).observe(this, new Observer<ApiResponse<String>>() {
            @Override
            public void onChanged(ApiResponse<String> stringApiResponse) {
                checkApi(stringApiResponse, new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String s, String msg) {

                    }
                });
            }
        });
    }

    /**
     * Stores whether this is the first face-to-face session: data "0" (compared ignoring case)
     * sets the flag true, and any other value sets it false.
     */
    private void checkIsFirts(String userId, String enterpriseId, String interviewerId, int type) {
        HttpUtils.checkIsFirts(userId, enterpriseId, interviewerId).observe(this, new Observer<ApiResponse<String>>() {
            @Override
            public void onChanged(ApiResponse<String> stringApiResponse) {
                checkApi(stringApiResponse, new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String s, String msg) {
                        Log.e("videoStatus", "checkisfiret==" + userId + "==" + enterpriseId + "==" + interviewerId);
                        Log.e("videoStatus", "checkisfiret==" + s);

                        if (s.equalsIgnoreCase("0")) {
                            AppConfig.setIsFirstFtf(true);
                        } else {
                            AppConfig.setIsFirstFtf(false);
                        }
                    }
                });
            }
        });
    }

    /**
     * Looks up company info, then passes the current user's id and the fetched enterpriseId and
     * userId on: type 1 goes to checkIsFirts, any other type to addInterViewRecord.
     */
    private void getPersonalInffId(String userId, String Id, int type) {
        Log.e("Retro", "userid==" + userId + "=idiete=" + Id + "=typete=" + type);
        HttpUtils.getPersonalInffId(userId, Id).observe(this, new Observer<ApiResponse<CompanyInfoBean>>() {
            @Override
            public void onChanged(ApiResponse<CompanyInfoBean> apiResponse) {
                checkApi(apiResponse, new HttpCallBack<CompanyInfoBean>() {
                    @Override
                    public void onSuccess(CompanyInfoBean companyInfoBean, String msg) {
                        if (type == 1)
                            checkIsFirts(AppConfig.getUserInfo().getId(), companyInfoBean.getEnterpriseId() + "", companyInfoBean.getUserId() + "", type);
                        else {
                            addInterViewRecord(AppConfig.getUserInfo().getId(), companyInfoBean.getEnterpriseId() + "", companyInfoBean.getUserId() + "");
                        }
                    }
                });
            }
        });
    }

    private void saveContent(String chatId,String content){
        // Only the last saved chat id is remembered. Saving "77" and then "77" again posts once,
        // but "77", "78", "77" posts three times.
        if (AppConfig.getIsSaveFtf().equalsIgnoreCase(chatId))
            return;
        HttpUtils.postInterviewEvaluate(chatId,content, String.valueOf(AppConfig.USER_TYPE)).observe(this, new Observer<ApiResponse<Object>>() {
            @Override
            public void onChanged(ApiResponse<Object> objectApiResponse) {

                checkApi(objectApiResponse, new HttpCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o, String msg) {
                                // The id is stored only on success, so a failed save is retried by
                                // the next message for the same chat.
                                AppConfig.setIsSaveFtf(chatId);
                    }
                });
            }
        });
    }

}
