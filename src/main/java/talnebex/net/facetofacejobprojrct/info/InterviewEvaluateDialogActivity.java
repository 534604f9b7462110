/*
 * Collects a free-text interview evaluation in a dialog-style screen. On confirm, it posts the
 * text as the String "9=" + userId + "-" + text on the "videoStatus" channel of PublicLiveDataBus
 * and closes. Cancel closes without posting.
 */
package talnebex.net.facetofacejobprojrct.info;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.mypublic.PublicLiveDataBus;

public class InterviewEvaluateDialogActivity extends Activity {

    private EditText editContent;
    private TextView tvCancel;
    private TextView tvSure;
    /**
     * Mirrors the edit field on every change and stays "" if nothing is typed, so the posted
     * message then ends in "-".
     */
    private String content = "";
    /**
     * Read from the "userId" extra; if the extra is absent getStringExtra returns null and string
     * concatenation puts "null" into the message.
     */
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_evaluate_dialog);
        // initView must run first, because initData attaches listeners to the views it looks up.
        initView();
        initData();
    }

    private void initData() {
        userId = getIntent().getStringExtra("userId");
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                content = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tvCancel.setOnClickListener(view -> finish());
        tvSure.setOnClickListener(view -> {
            PublicLiveDataBus.getInstance().with("videoStatus", String.class).postValue("9="+userId+"-"+content);
            finish();
        });
    }

    private void initView() {
        editContent = findViewById(R.id.dialog_interview_evaluate_content);
        tvCancel = findViewById(R.id.dialog_interview_evaluate_cancel);
        tvSure = findViewById(R.id.dialog_interview_evaluate_sure);
    }
}
