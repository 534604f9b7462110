/*
 * Edits the account's opposite number. The current value arrives as an intent extra, the edit text
 * keeps oppositeNum updated on every change, and the title bar's save button calls submit. A
 * successful update is written into AppConfig, and the screen closes after a short delay.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.utils.LogUtil;
import com.melvinix.baselibs.view.ClearEditText;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

@BindLayout(layoutId = R.layout.activity_set_face_account)
@BindButterKnife
public class SetFaceAccountActivity extends BaseActivity {
    public static void froward(Context mContext, String oppositeNum) {
        Intent intent = new Intent(mContext, SetFaceAccountActivity.class);
        intent.putExtra("oppositeNum", oppositeNum);
        mContext.startActivity(intent);
    }

    /**
     * Besides returning the title, this sets up the right-hand "保存" button, whose click calls
     * submit.
     */
    @Override
    public String setTitleText() {
        mTitleBar.getTvTitleRight().setVisibility(View.VISIBLE);
        mTitleBar.getTvTitleRight().setText("保存");
        mTitleBar.getTvTitleRight().setTextColor(getResources().getColor(R.color.theme_green_bg));
        mTitleBar.getTvTitleRight().setOnClickListener(view -> {
            submit();

        });


        return "修改对面号";
    }


    @Override
    protected void main() {

        // The extra set by froward fills the edit box. setAddTextChange then mirrors every edit
        // into oppositeNum, so submit reads the field instead of the view.
        oppositeNum = getIntent().getStringExtra("oppositeNum");
        setFaceAccountEdit.setText(oppositeNum);
        setFaceAccountEdit.setAddTextChange(text -> oppositeNum = text);
    }

    @BindView(R.id.setFaceAccountEdit)
    ClearEditText setFaceAccountEdit;
    String oppositeNum = "";

    private void submit() {

        // Only an empty value is rejected here; other checks are left to the server.
        if (oppositeNum.isEmpty()) {
            showToast("请输入对面号");
            return;
        }


        HttpUtils.postUpdateDMNumber(oppositeNum).observe(this, httpResponse -> checkApi(httpResponse, new HttpCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String message) {
                showToast(message);
                LogUtil.d("修改之前的对面号=" + AppConfig.getUserInfo().getOppositeNum());
                // After a successful update, both AppConfig.dmh and the cached user info get the
                // new number. setUserInfo then stores that updated object back.
                AppConfig.dmh = oppositeNum;
                AppConfig.getUserInfo().setOppositeNum(oppositeNum);
                AppConfig.setUserInfo(AppConfig.getUserInfo());
                LogUtil.d("修改之后的对面号=" + AppConfig.getUserInfo().getOppositeNum());


                // Returns to the previous screen 1.5 s after the toast.
                new Handler().postDelayed(() -> onBackPressed(), 1500);


            }
        }));


    }


}
