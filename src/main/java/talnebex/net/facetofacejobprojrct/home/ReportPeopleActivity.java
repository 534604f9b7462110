/*
 * Shows a report screen for another user. The user's id and name arrive as intent extras, the
 * avatar is fetched from the server by that id, and a typed remark is posted as feedback. onCreate
 * binds the views, starts the profile request and wires the submit button. Both network results
 * pass through checkApi, which calls the success callback only for a success code and otherwise
 * sends the user to login or hands the error to onError. After a successful submission the screen
 * closes itself 1.5 seconds later.
 */
package talnebex.net.facetofacejobprojrct.home;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melvinix.baselibs.application.AppManager;
import com.melvinix.baselibs.http.ApiResponse;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.ImgLoader;
import com.melvinix.baselibs.mcl.SPUtil;
import com.melvinix.baselibs.mcl.TitleBar;
import com.melvinix.baselibs.mcl.ToastUtil;
import com.melvinix.baselibs.utils.StringCheckUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.WorkerUserInfoBean;
import talnebex.net.facetofacejobprojrct.login.NewLoginActivtiy;

public class ReportPeopleActivity extends AppCompatActivity {
    protected TitleBar mTitleBar;
    RoundedImageView mineAvatar;

    private TextView txtName;
    private TextView txtID;
    EditText txtContent;

    private TextView txtSubmit;

    /**
     * Holds the trimmed remark from the most recent submit tap and is reassigned on every tap.
     */
    String txtCo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_people);

        // initTitle must run after setContentView, because findViewById can only find the title
        // bar once the layout is inflated.
        initTitle();

        mineAvatar = findViewById(R.id.mineAvatar);
        txtName = findViewById(R.id.txtName);
        txtID = findViewById(R.id.txtID);
        txtContent = findViewById(R.id.txtContent);
        txtSubmit = findViewById(R.id.txtSubmit);


        // The id and name from the starting intent are shown as they are; if an extra is absent,
        // getStringExtra returns null and the TextView shows nothing.
        txtID.setText(getIntent().getStringExtra("touid"));
        txtName.setText(getIntent().getStringExtra("tousername"));
        // The same touid extra drives the profile request, and the response goes to an observer
        // tied to this activity's lifecycle.
        HttpUtils.getWorkUserInfo(getIntent().getStringExtra("touid")).observe(this, response -> {


            checkApi(response, new HttpCallBack<WorkerUserInfoBean>() {
                @Override
                public void onSuccess(WorkerUserInfoBean data, String msg) {

                    // The avatar is replaced only when the data and its head image are present and
                    // the image text is non-empty; otherwise the view keeps what the layout gives
                    // it.
                    if (data!=null&&data.getHeadImg()!=null&&!TextUtils.isEmpty(data.getHeadImg().toString())){
                        ImgLoader.display(StringCheckUtils.checkString(data.getHeadImg()),mineAvatar, R.mipmap.icon_mine_avatarr);

                    }

                }
            });
        });


        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming means a remark of only spaces counts as empty, so it gets the prompt
                // toast instead of a request.
                txtCo = txtContent.getText().toString().trim();

                if (TextUtils.isEmpty(txtCo)){
                    showToast("请填写举报备注");
                }else {
                    // The request carries the remark text and the fixed argument "1".
                    HttpUtils.postAddFeedback(txtCo,"1").observe(ReportPeopleActivity.this,response->{


                        checkApi(response, new HttpCallBack<Object>() {
                            @Override
                            public void onSuccess(Object data, String msg) {

                                showToast("举报成功");
                                // The 1500 ms delay leaves the success toast on screen before
                                // onBackPressed closes the page.
                                new Handler().postDelayed(() -> onBackPressed(),1500);

                            }
                        });

                    });
                }

            }
        });
    }

    private void initTitle() {
        mTitleBar = findViewById(R.id.reportTitle);
        // setTitleText is called twice here; with the fixed text it returns, the title is always
        // set and the bar is always visible.
        mTitleBar.setTitleCenter(setTitleText().isEmpty()?"":setTitleText());
        mTitleBar.getImgTitleLeft().setOnClickListener(v -> onBackPressed());
        mTitleBar.setVisibility(setTitleText().isEmpty()?View.GONE:View.VISIBLE);
    }
    /**
     * Routes a response by code. A success passes data and msg to onSuccess. CODE_INVALID shows
     * msg in a long toast, opens the login screen, clears stored preferences and calls
     * AppManager's finishAllActivity. A msg equal to the fixed token-expiry text does the same
     * steps without the toast. Any other case goes to onError.
     */
    public <T> void checkApi(ApiResponse<T> response, HttpCallBack<T> callBack) {
        if (response.code == ApiResponse.CODE_SUCCESS) {
            callBack.onSuccess(response.data, response.msg);
        } else if (response.code == ApiResponse.CODE_INVALID) {

            Log.e("checkApi","600");
            Toast.makeText(this, response.msg, Toast.LENGTH_LONG).show();
            NewLoginActivtiy.froward(this);
            SPUtil.clearSP();
            AppManager.getAppManager().finishAllActivity();
        } else if (response.msg.equals("token失效，请重新登录")) {
            SPUtil.clearSP();
            NewLoginActivtiy.froward(this);
            AppManager.getAppManager().finishAllActivity();
        } else {
            callBack.onError(response.code, response.msg);
        }
    }
    public void showToast(String message) {
        ToastUtil.show(message);
    }
    /**
     * Supplies the title text that initTitle reads; an empty result would hide the title bar.
     */
    public String setTitleText(){
        return "举报";
    }
}
