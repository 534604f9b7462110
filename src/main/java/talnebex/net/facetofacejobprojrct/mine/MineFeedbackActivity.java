/*
 * Collects feedback text and sends it when the title bar's right-hand button is pressed. A
 * TextWatcher copies every edit into the content field, and submit() reads that copy. Empty text
 * only shows a toast. On success the screen shows a toast and closes itself 1.5 seconds later.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Context;
import android.content.Intent;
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
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_mine_feedback)
public class MineFeedbackActivity extends BaseActivity {
    @BindView(R.id.feedBack)
    EditText feedBack;

    public static void froward(Context context) {
        context.startActivity(new Intent(context, MineFeedbackActivity.class));
    }

    @Override
    public String setTitleText() {
        // Besides returning the title, this sets up the right-hand title button as the save action
        // that calls submit().
        mTitleBar.getTvTitleRight().setVisibility(View.VISIBLE);
        mTitleBar.getTvTitleRight().setText("保存");
        mTitleBar.getTvTitleRight().setTextColor(getResources().getColor(R.color.white_60));
        mTitleBar.getTvTitleRight().setOnClickListener(v -> {
            submit();
        });
        return "反馈";
    }

    @Override
    protected void main() {
        feedBack.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps content in step with the EditText on every change, so submit() never reads
                // the view.
                content = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private String content = "";

    private void submit() {
        // Only zero-length text is rejected, so whitespace-only feedback is still sent.
        if (content.isEmpty()) {
            showToast("请添加反馈内容");
            return;
        }
        HttpUtils.postAddFeedback(content, "0").observe(this, response -> {
            checkApi(response, new HttpCallBack<Object>() {
                @Override
                public void onSuccess(Object data, String message) {
                    showToast("反馈成功");
                    // The new Handler uses the current thread's looper. The 1500 ms delay lets the
                    // success toast show before the screen goes back.
                    new Handler().postDelayed(MineFeedbackActivity.this::onBackPressed, 1500);

                }
            });
        });
    }
}
