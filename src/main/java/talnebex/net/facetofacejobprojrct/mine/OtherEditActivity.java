/*
 * A generic single-field editor. The caller passes a request code, title, hint and starting text,
 * and gets the edited text back. main() reads those extras and copies every change of the EditText
 * into content. The title bar's save action either returns content under the key "otherEdit", with
 * the request code as the result code, or shows the hint as a toast when content is empty. Back
 * returns result code 100 with no data.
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

/**
 * 其他相关编辑界面
 */
@BindButterKnife
@BindLayout(layoutId = R.layout.activity_other_edit)
public class OtherEditActivity extends BaseActivity {


    @BindView(R.id.otherEdit)
    EditText otherEdit;


    /**
     * 100 is the default when the extra is absent; it is also the code sent on back.
     */
    private int code = 100;
    private String title = "";
    private String hint = "";
    private String content = "";


    /**
     * The request code is reused as the result code in checkInfo, so callers can match both
     * against the same value.
     */
    public static void froward(AbsActivity activity, int code, String title, String hint, String content) {
        Intent intent = new Intent(activity, OtherEditActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("hint", hint);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        activity.startActivityForResult(intent, code);
    }


    @Override
    public String setTitleText() {

        // The right-hand title view is turned into the save button here, next to returning the
        // title.
        mTitleBar.getTvTitleRight().setVisibility(View.VISIBLE);
        mTitleBar.getTvTitleRight().setText("保存");
        mTitleBar.getTvTitleRight().setTextColor(getResources().getColor(R.color.theme_green_bg));
        mTitleBar.getTvTitleRight().setOnClickListener(v -> checkInfo());
        return title;
    }

    /**
     * 校验信息
     */
    private void checkInfo() {

        // content holds the latest EditText text, or the starting extra if the user typed nothing.
        if (content.isEmpty()) {
            showToast(hint);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("otherEdit", content);
        // The result code is the caller's request code, not RESULT_OK.
        setResult(code, intent);
        finish();

    }

    @Override
    protected void main() {

        code = getIntent().getIntExtra("code", 100);
        title = getIntent().getStringExtra("title");
        hint = getIntent().getStringExtra("hint");
        content = getIntent().getStringExtra("content");

        otherEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps content in step with the field, so checkInfo never has to read the view.
                content = (s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Starting text is shown when present; otherwise the hint placeholder is shown.
        if (!content.isEmpty()) {
            otherEdit.setText(content);
        } else {
            otherEdit.setHint(hint);

        }


    }

    @Override
    public void onBackPressed() {
        // Result code 100 with no Intent tells the caller nothing was saved; it is set before
        // super finishes the activity.
        setResult(100);

        super.onBackPressed();
    }

}
