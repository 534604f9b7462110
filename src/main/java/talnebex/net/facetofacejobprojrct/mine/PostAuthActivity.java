/*
 * Screen for submitting a company name and a business-license image for authentication, and for
 * showing a submission already made. froward packs status, name, image URL and an agent-code flag
 * into the Intent, and main() reads them back, builds the image picker and sets which views are
 * editable for that status. Picking an image uploads it first and keeps the returned URL; typing
 * keeps companyName current; submit posts both with the trimmed agent code. The isUpdate flag
 * gates both picking and submitting, and for status 3 the title bar's right action turns it on.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.ImgLoader;
import com.melvinix.baselibs.mcl.image.ImageSelectDialog;
import com.melvinix.baselibs.view.ClearEditText;
import com.makeramen.roundedimageview.RoundedImageView;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.dialog.RemindDialog;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_post_auth)
public class PostAuthActivity extends BaseActivity {


    @BindView(R.id.postAuthHint)
    TextView postAuthHint;
    @BindView(R.id.postAuthName)
    ClearEditText postAuthName;
    @BindView(R.id.postAuthImg)
    RoundedImageView postAuthImg;
    @BindView(R.id.postAuthSubmit)
    TextView postAuthSubmit;
    @BindView(R.id.agentCode)
    ClearEditText agentCode;
    @BindView(R.id.ll_yqm)
    LinearLayout ll_yqm;

    /**
     * Built once in main(); onViewClicked shows it only while isUpdate is true.
     */
    private ImageSelectDialog selectDialog;

    //状态 2.企业认证审核中 3.企业账号已认证
    private int status = -1;
    /**
     * Holds a server URL rather than a local path: it starts from the Intent and is replaced only
     * by a successful upload response, and it is what submit sends.
     */
    String companyUrl = "";
    private String companyName = "";
    /**
     * Starts false, so for a status outside 1 to 4, such as the default -1, neither the picker nor
     * submit responds until something sets it.
     */
    private boolean isUpdate = false;
    /**
     * A value of 1 shows the ll_yqm row and any other value hides it; the Intent default is also
     * 1.
     */
    private int writeAgentCode = 1;


    /**
     * The extra keys must match the ones main() reads; a mismatch silently falls back to the
     * defaults there.
     */
    public static void froward(Context context, int status, String companyName, String companyUrl,int writeAgentCode) {
        Intent intent = new Intent(context, PostAuthActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("name", companyName);
        intent.putExtra("img", companyUrl);
        intent.putExtra("writeAgentCode", writeAgentCode);
        context.startActivity(intent);
    }


    @Override
    public String setTitleText() {
        // Status 3 opens read-only, and this right-hand action is the only way to re-enable
        // editing here; it hides itself after one tap, so it cannot be pressed twice.
        if (status == 3) {
            mTitleBar.getTvTitleRight().setVisibility(View.VISIBLE);
            mTitleBar.getTvTitleRight().setTextColor(getResources().getColor(R.color.theme_green_bg));
            mTitleBar.getTvTitleRight().setText("修改");
            mTitleBar.getTvTitleRight().setOnClickListener(v -> {
                isUpdate = true;
                postAuthName.setEnabled(true);
                postAuthSubmit.setVisibility(View.VISIBLE);
                mTitleBar.getTvTitleRight().setVisibility(View.GONE);

            });
        }
        return "营业执照认证";
    }


    @Override
    protected void main() {

        // Missing extras give -1 for status and 1 for writeAgentCode, while missing strings come
        // back null, which the isEmpty checks in submit accept.
        status = getIntent().getIntExtra("status", -1);
        companyName = getIntent().getStringExtra("name");
        companyUrl = getIntent().getStringExtra("img");
        writeAgentCode=getIntent().getIntExtra("writeAgentCode",1);

        selectDialog = new ImageSelectDialog.Builder()
                .setWightHeight(9, 6)
                .setOnSelectCallBackListener(list -> {
                    // Only the first selected image is uploaded, and companyUrl and the preview
                    // change only on success, so a failed upload keeps the previous image and URL.
                    HttpUtils.postUploadImg(list.get(0)).observe(this, response -> checkApi(response, new HttpCallBack<String>() {
                        @Override
                        public void onSuccess(String data, String message) {
                            companyUrl = data;
                            ImgLoader.display(list.get(0), postAuthImg);
                        }
                    }));
                })
                .build();
        // Keeps companyName in step with the field so submit reads what is currently typed rather
        // than the Intent value.
        postAuthName.setAddTextChange(s -> companyName = s);


        agentCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                int length = agentCode.getText().length();

            }
        });


        // Status 1 just enables editing with empty fields; 2 and 4 prefill and stay editable, 2
        // with an under-review banner; 3 prefills, disables the name field and hides submit.
        switch (status) {
            case 1:
                isUpdate = true;
                break;
            case 2:
                isUpdate = true;
                postAuthHint.setText("资料认证中");
                postAuthHint.setVisibility(View.VISIBLE);
                postAuthHint.setBackgroundColor(getResources().getColor(R.color.color_2c2e37));
                postAuthName.setText(companyName);
                ImgLoader.display(companyUrl, postAuthImg);

                break;
            case 3:
                isUpdate = false;
                postAuthName.setEnabled(false);
                postAuthHint.setVisibility(View.VISIBLE);
                postAuthHint.setText("资料认证成功");
                postAuthHint.setBackgroundColor(getResources().getColor(R.color.color_auth_success));
                postAuthSubmit.setVisibility(View.GONE);
                postAuthName.setText(companyName);
                ImgLoader.display(companyUrl, postAuthImg);


                break;
            case 4:
                isUpdate = true;
                postAuthHint.setVisibility(View.VISIBLE);
                postAuthName.setText(companyName);
                ImgLoader.display(companyUrl, postAuthImg);

                break;
        }

        if(writeAgentCode==1){

            ll_yqm.setVisibility(View.VISIBLE);
        }else {

            ll_yqm.setVisibility(View.GONE);
        }
        // Shows the storage-permission explanation once: storing "1" right after showing it makes
        // later visits skip this block.
        if (AppConfig.getRemind2() == null || TextUtils.isEmpty(AppConfig.getRemind2())) {
            RemindDialog remindDialog = new RemindDialog();
            remindDialog.setTitleAndContent(new RemindDialog.RemindDialogListener() {
                @Override
                public void onSure() {

                }
            }, "存储权限申请说明", "对面面试需要申请存储权限，用户访问您的相册选择相关图片用户上传");
            remindDialog.show(getSupportFragmentManager());
            AppConfig.setRemind2("1");

        }

    }


    @OnClick({R.id.postAuthImg, R.id.postAuthSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.postAuthImg:
                if (isUpdate) {
                    selectDialog.show(getSupportFragmentManager());
                }
                break;
            case R.id.postAuthSubmit:
                if (isUpdate) {
                    submit();
                }
                break;
        }
    }

    private void submit() {
        // The name is checked before the image URL, and each failure shows a toast and returns
        // before any network call.
        if (TextUtils.isEmpty(companyName)) {
            showToast("请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(companyUrl)) {
            showToast("请输入公司营业执照");
            return;
        }
        showLoading();

        // The agent code is read from the field even when its row is hidden, trimmed of
        // surrounding spaces.
        HttpUtils.postAuthentication(companyName, companyUrl,agentCode.getText().toString().trim()).observe(this, response -> {
            // The loading indicator is dismissed before checkApi looks at the response, so it goes
            // away whatever the outcome.
            dissLoading();
            checkApi(response, new HttpCallBack<Object>() {
                @Override
                public void onSuccess(Object data, String message) {
                    showToast("提交认证信息成功");
                    // Waits 1.5 seconds so the success toast is visible before the screen closes
                    // through onBackPressed.
                    new Handler().postDelayed(() -> onBackPressed(), 1500);
                }
            });
        });


    }
}
