/*
 * Edits a personal or company description and returns it with result code 102, the same code
 * froward uses as its request code. A text watcher copies the field into desc on each change. The
 * right-hand title button either toasts the field's hint when desc is empty, or returns desc under
 * "desc" and finishes. initWorkerView and initRecruiterView set the label and hint for the two
 * user types.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.pagebase.AbsActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

/**
 * 描述：修改个人/企业简介
 */

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_update_user_des)
public class UpdateUserDesActivity extends BaseActivity {

    public static void froward(AbsActivity activity) {
        Intent intent = new Intent(activity, UpdateUserDesActivity.class);
        activity.startActivityForResult(intent, 102);
    }

    @BindView(R.id.updateUserDesHint)
    TextView updateUserDesHint;
    @BindView(R.id.updateUserDes)
    EditText updateUserDes;

    @Override
    public String setTitleText() {
        mTitleBar.getTvTitleRight().setVisibility(View.VISIBLE);
        mTitleBar.getTvTitleRight().setText("保存");
        mTitleBar.getTvTitleRight().setTextColor(getResources().getColor(R.color.theme_green_bg));
        mTitleBar.getTvTitleRight().setOnClickListener(v -> {
            if (desc.isEmpty()) {
                // The hint doubles as the error message, so an empty save shows whichever wording
                // the init view method set.
                showToast(updateUserDes.getHint().toString());
            } else {
                Intent intent = new Intent();
                intent.putExtra("desc", desc);
                setResult(102, intent);
                finish();
            }
        });
        return "修改简介";
    }

    /**
     * Starts empty, so pressing save before any typing shows the hint toast.
     */
    private String desc = "";

    @Override
    protected void main() {
        updateUserDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text replaces desc on every change, so desc always matches the
                // field at save time.
                desc = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        checkUserType();
    }

    @Override
    public void initWorkerView() {
        updateUserDesHint.setText("个人简介");
        updateUserDes.setHint("请输入个人简介");
    }

    @Override
    public void initRecruiterView() {
        updateUserDesHint.setText("企业简介");
        updateUserDes.setHint("请输入企业简介");
    }
}
