/*
 * Single-field input screen started for result with a mode and a length limit. Mode 1 asks for a
 * name, mode 2 for a position, and mode 3 for a phone number, with a phone keyboard and a
 * mobile-number check. A counter beside the field shows the typed length over the limit. The
 * title-bar confirm button refuses empty text and, in mode 3, invalid numbers, then returns the
 * mode and the text with RESULT_OK; the back button returns code 100.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.utils.Validator;
import com.melvinix.baselibs.view.ClearEditText;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_account_create_name)
public class AccountCreateNameActivity extends BaseActivity {
    @BindView(R.id.accountCreateNameName)
    ClearEditText accountCreateNameName;
    @BindView(R.id.accountCreateNameNumber)
    TextView accountCreateNameNumber;
    /**
     * Any value other than 1 to 3 leaves title empty and the hint unchanged.
     */
    private int from = 0;
    String title = "";
    /**
     * Updated by the text-change callback; confirm checks this value instead of reading the field.
     */
    private int dataLength = 0;
    private int maxLength=0;
    /**
     * Request code 101 lets the caller's onActivityResult identify this screen.
     */
    public static void froward(AppCompatActivity context,int from,int maxLength) {
        Intent intent = new Intent(context, AccountCreateNameActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("maxLength", maxLength);
        context.startActivityForResult(intent, 101);
    }

    @Override
    public String setTitleText() {
        mTitleBar.getTvTitleRight().setVisibility(View.VISIBLE);
        mTitleBar.getTvTitleRight().setText("确定");
        mTitleBar.getTvTitleRight().setTextColor(getResources().getColor(R.color.theme_green_bg));
        mTitleBar.getTvTitleRight().setOnClickListener(v -> {
                    if (dataLength == 0) {
                        showToast("请填写内容");
                        return;
                    }
                    if (from == 3) {
                        if (!Validator.isMobile(accountCreateNameName.getText().toString())) {
                            showToast("请输入正确手机号");
                            return;
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("from", from);
                    intent.putExtra("data", accountCreateNameName.getText().toString());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
        );
        return title;
    }

    @Override
    protected void main() {
        from = getIntent().getIntExtra("from", 0);
        // With no maxLength extra the limit is 0, so LengthFilter(0) accepts no text and the
        // counter reads 0/0.
        maxLength = getIntent().getIntExtra("maxLength", 0);
        switch (from) {
            case 1:
                title = "姓名";
                accountCreateNameName.setHint("请输入姓名");
                break;
            case 2:
                title = "职位";
                accountCreateNameName.setHint("请输入职位");
                break;
            case 3:
                title = "手机号";
                accountCreateNameName.setInputType(InputType.TYPE_CLASS_PHONE);
                accountCreateNameName.setHint("请输入手机号");
                break;
        }
        accountCreateNameNumber.setText("0/" + maxLength);
        accountCreateNameName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Each change updates the count; for example, typing "abc" with a limit of 20 shows 3/20.
        accountCreateNameName.setAddTextChange(str -> {
            dataLength = str.length();
            accountCreateNameNumber.setText(dataLength + "/" + maxLength);
        });
    }


    @Override
    public void onBackPressed() {
        // Code 100 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell
        // that back was pressed.
        setResult(100);
        super.onBackPressed();
    }
}
