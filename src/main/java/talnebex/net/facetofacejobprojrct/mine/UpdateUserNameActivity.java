/*
 * Lets the user type a new personal or company name and returns it to the screen that started it
 * for result. main keeps name in step with the text field and shows its length against 20. The
 * title bar's save button returns the name under result code 101, or shows a prompt if it is
 * empty. Back returns result 100 with no data.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.view.ClearEditText;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.pagebase.AbsActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_update_user_name)
public class UpdateUserNameActivity extends BaseActivity {
    @BindView(R.id.updateUserName)
    ClearEditText updateUserName;
    @BindView(R.id.updateUserNumber)
    TextView updateUserNumber;
    @BindView(R.id.updateUserNameHint)
    TextView updateUserNameHint;
    private String name = "";

    /**
     * Request code 101 is the one UpdateUserInfoActivity.onActivityResult treats as a name change.
     */
    public static void froward(AbsActivity absActivity) {
        absActivity.startActivityForResult(new Intent(absActivity, UpdateUserNameActivity.class), 101);
    }

    @Override
    public String setTitleText() {
        mTitleBar.getTvTitleRight().setVisibility(View.VISIBLE);
        mTitleBar.getTvTitleRight().setText("保存");
        mTitleBar.getTvTitleRight().setTextColor(getResources().getColor(R.color.theme_green_bg));
        // name stays empty until the user types, since only the text-change listener in main sets
        // it. The prompt appends the current hint label to its text.
        mTitleBar.getTvTitleRight().setOnClickListener(view -> {
            if (name.isEmpty()){
                showToast("请输入"+updateUserNameHint.getText().toString());
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("name", name);
            setResult(101, intent);
            finish();
        });
        return "修改名字";
    }

    @Override
    protected void main() {
        updateUserName.setAddTextChange(s -> {
            name = s;
            updateUserNumber.setText(s.length() + "/20");
        });
        checkUserType();

    }

    @Override
    public void initWorkerView() {
        updateUserNameHint.setText("我的名字");
    }

    @Override
    public void initRecruiterView() {
        updateUserNameHint.setText("企业名称");
    }

    @Override
    public void onBackPressed() {
        // No Intent is attached, so the caller receives null data and skips saving.
        setResult(100);
        super.onBackPressed();
    }
}
