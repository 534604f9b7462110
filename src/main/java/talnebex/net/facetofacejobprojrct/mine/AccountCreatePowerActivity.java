/*
 * Label-picking screen started for result with request code 102. It shows four fixed labels and,
 * on confirm, returns the selected label data as a fastjson string under the "lable" extra with
 * RESULT_OK. The back button returns code 100 instead.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.view.LabelsView;

import java.util.Arrays;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_account_create_power)
public class AccountCreatePowerActivity extends BaseActivity {
    @BindView(R.id.accountCreatePowerLabels)
    LabelsView accountCreatePowerLabels;
    private String[] lables={"拍摄","职位","账号权限","钱包"};
    private Integer[] lablesIndex={3,4,1,2};
    public static void froward(AppCompatActivity context) {
        Intent intent = new Intent(context, AccountCreatePowerActivity.class);
        context.startActivityForResult(intent, 102);
    }

    @Override
    public String setTitleText() {
        mTitleBar.getTvTitleRight().setVisibility(View.VISIBLE);
        mTitleBar.getTvTitleRight().setText("确定");
        mTitleBar.getTvTitleRight().setTextColor(getResources().getColor(R.color.theme_green_bg));
        mTitleBar.getTvTitleRight().setOnClickListener(v -> {

            Intent intent = new Intent();
            // The selection is serialized to a JSON string, so the caller must parse it back.
            intent.putExtra("lable",JSON.toJSONString(accountCreatePowerLabels.getSelectLabelDatas()));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        return "账号权限";
    }

    @Override
    protected void main() {
        // Arrays.asList wraps the array in a fixed-size list view.
        accountCreatePowerLabels.setLabels(Arrays.asList(lables));
    }

    @Override
    public void onBackPressed() {
        // 100 is neither RESULT_OK nor RESULT_CANCELED, so the caller can tell that back was
        // pressed.
        setResult(100);
        super.onBackPressed();
    }
}
