/*
 * Edits an interviewer's description. The entry arrives serialized in the launching intent, the
 * text typed into one EditText is copied into it, and the right title-bar button sends it with
 * postUpdateInterviewer. On success the new text goes back to the caller in the "content" extra,
 * with the launch code used as the result code, and the screen closes after 1.5 seconds. checkInfo
 * relies on main having already read the entry from the intent.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.home.FirmInterviewerEntity;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.pagebase.AbsActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_work_create_des)
public class InterCreateDesActivity extends BaseActivity {
    /**
     * Request code passed by froward; it is sent back unchanged as the result code in setResult.
     */
    int code = -1;
    /**
     * Mirrors the edit text on every change; it starts empty, so pressing confirm without typing
     * shows the hint as a toast.
     */
    String content = "";
    @BindView(R.id.workCreateDesEdit)
    EditText workCreateDesEdit;
    FirmInterviewerEntity.ListBean enter;

    /**
     * The same code is both the request code and the "code" extra, so with 101 the caller's
     * onActivityResult receives requestCode 101 and resultCode 101.
     */
    public static void froward(AbsActivity activity, int code, FirmInterviewerEntity.ListBean enter) {
        Intent intent = new Intent(activity, InterCreateDesActivity.class);
        intent.putExtra("code", code);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", enter);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, code);
    }

    @Override
    public String setTitleText() {
        mTitleBar.getTvTitleRight().setVisibility(View.VISIBLE);
        mTitleBar.getTvTitleRight().setText("确定");
        mTitleBar.getTvTitleRight().setTextColor(getResources().getColor(R.color.theme_green_bg));
        mTitleBar.getTvTitleRight().setOnClickListener(view -> {
            checkInfo();
        });
        return "简介";
    }

    @Override
    protected void main() {
        code = getIntent().getIntExtra("code", 0);
        // froward puts the entry under "bean" in a bundle, so getExtras is present when the screen
        // is opened through it.
        enter = (FirmInterviewerEntity.ListBean) getIntent().getExtras().getSerializable("bean");
        workCreateDesEdit.setHint("请输入面试官介绍");
        workCreateDesEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                content = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void checkInfo() {
        // Only an empty string is rejected; text made of spaces passes.
        if (content.isEmpty()) {
            showToast(workCreateDesEdit.getHint().toString());
            return;
        }
        // The held entry is changed in place before sending, so the request carries its other
        // fields as received.
        enter.setInterviewerDesc(content);
        HttpUtils.postUpdateInterviewer(enter).observe(this, response -> checkApi(response, new HttpCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String message) {
                Intent intent = new Intent();
                intent.putExtra("content", content);
                setResult(code, intent);
                showToast("修改成功");
                // finish runs 1500 ms later; the result was set first, so the caller receives it
                // when this screen closes.
                new Handler().postDelayed(() -> finish(),1500);
            }
        }));
    }
}
