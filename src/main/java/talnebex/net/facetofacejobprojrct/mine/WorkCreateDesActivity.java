/*
 * Edits a job description and hands it back to the caller. froward starts it for result with
 * request code 103 and the current text. main pre-fills the edit box, and a text watcher mirrors
 * every edit into content. The right title button runs checkInfo, which returns the text under
 * "des" with result code 103. Back returns result code 100 with no data.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.pagebase.AbsActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_work_create_des)
public class WorkCreateDesActivity extends BaseActivity {


    public static void froward(AbsActivity mContext, String content) {
        Intent intent = new Intent(mContext, WorkCreateDesActivity.class);
        intent.putExtra("content", content);
        mContext.startActivityForResult(intent, 103);
    }


    @Override
    public String setTitleText() {
        // The right title view is set up here because the title callback is where this activity
        // configures its title bar.
        mTitleBar.getTvTitleRight().setVisibility(View.VISIBLE);
        mTitleBar.getTvTitleRight().setText("确定");
        mTitleBar.getTvTitleRight().setTextColor(getResources().getColor(R.color.theme_green_bg));
        mTitleBar.getTvTitleRight().setOnClickListener(v -> {
            checkInfo();
        });
        return "描述";
    }


    @BindView(R.id.workCreateDesEdit)
    EditText workCreateDesEdit;
    /**
     * Mirrors the edit box text through the watcher in main; checkInfo validates and returns this
     * value.
     */
    private String content = "";

    @Override
    protected void main() {
        // The watcher is added before setText, so the pre-filled text also reaches content. In the
        // other order, submitting without edits would see an empty content.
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
        workCreateDesEdit.setText(getIntent().getStringExtra("content"));


    }


    private void checkInfo() {
        // Only an empty text is rejected; text made only of spaces passes.
        if (content.isEmpty()) {
            showToast("请输入职位描述");
            return;
        }


        Intent intent = new Intent();
        intent.putExtra("des", content);
        // Result code 103 marks a confirmed description, while back sends 100.
        setResult(103, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives 100.
        setResult(100);
        super.onBackPressed();
    }
}
