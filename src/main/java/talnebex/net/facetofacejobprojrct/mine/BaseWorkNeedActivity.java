/*
 * Edits a resume's job preferences (expected position, industry, city and salary) and returns the
 * resume to the caller with result code 103. main reads the resume from "info", shows any values
 * already set and starts a salary request that fills minData and maxData for the salary picker.
 * Position and industry come back from selection screens through onActivityResult under codes 101
 * and 102; city and salary come from picker dialogs. The save button checks all four fields before
 * finishing, and back returns 100 with no data.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvinix.baselibs.http.ApiResponse;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.dialog.PickerDialogUtils;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.SalaryBean;
import talnebex.net.facetofacejobprojrct.http.bean.UserResumeInfoEnter;
import talnebex.net.facetofacejobprojrct.pagebase.AbsActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_base_work_need)
public class BaseWorkNeedActivity extends BaseActivity {
    @BindView(R.id.baseInfoWorkNeedName)
    TextView baseInfoWorkNeedName;
    @BindView(R.id.baseInfoWorkNeedTrade)
    TextView baseInfoWorkNeedTrade;
    @BindView(R.id.baseInfoWorkNeedCity)
    TextView baseInfoWorkNeedCity;
    @BindView(R.id.baseInfoWorkNeedMoey)
    TextView baseInfoWorkNeedMoey;
    /**
     * The resume received and later returned; the setters in the click and result handlers change
     * it directly.
     */
    private UserResumeInfoEnter resumeInfoEnter;

    /**
     * Request code 103 is what the caller's onActivityResult receives, matching the code passed to
     * setResult in checkInfo.
     */
    public static void froward(AbsActivity activity, UserResumeInfoEnter workBean) {
        Intent intent = new Intent(activity, BaseWorkNeedActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", workBean);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 103);
    }

    @Override
    public String setTitleText() {
        mTitleBar.getTvTitleRight().setVisibility(View.VISIBLE);
        mTitleBar.getTvTitleRight().setText("保存");
        mTitleBar.getTvTitleRight().setTextColor(getResources().getColor(R.color.theme_green_bg));
        mTitleBar.getTvTitleRight().setOnClickListener(view -> {

            checkInfo();
        });
        return "求职期望";
    }

    @Override
    protected void main() {
        resumeInfoEnter = (UserResumeInfoEnter) getIntent().getExtras().getSerializable("info");

        initData();
    }

    /**
     * Each getter must return non-null, because isEmpty on null throws; an empty value leaves the
     * layout's text in place. getSalary runs last and fills the salary lists later, when its
     * response arrives.
     */
    private void initData() {
        if (!resumeInfoEnter.getExpectedPosition().isEmpty()) {

            baseInfoWorkNeedName.setText(resumeInfoEnter.getExpectedPosition());
        }
        if (!resumeInfoEnter.getExpectedIndustry().isEmpty()) {

            baseInfoWorkNeedTrade.setText(resumeInfoEnter.getExpectedIndustry());
        }
        if (!resumeInfoEnter.getExpectedCity().isEmpty()) {
            baseInfoWorkNeedCity.setText(resumeInfoEnter.getExpectedCity());

        }
        if (!resumeInfoEnter.getExpectedSalary().isEmpty()) {

            baseInfoWorkNeedMoey.setText(resumeInfoEnter.getExpectedSalary());
        }
        getSalary();
    }

    /**
     * Stops at the first empty field in the order position, industry, city, salary, so only one
     * toast shows at a time.
     */
    private void checkInfo() {
        if (resumeInfoEnter.getExpectedPosition().isEmpty()) {

            showToast("请选择期望职位");
            return;
        }
        if (resumeInfoEnter.getExpectedIndustry().isEmpty()) {

            showToast("请选择期望行业");
            return;
        }
        if (resumeInfoEnter.getExpectedCity().isEmpty()) {

            showToast("请选择工作城市");
            return;
        }
        if (resumeInfoEnter.getExpectedSalary().isEmpty()) {

            showToast("请选择期望薪资");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("info", resumeInfoEnter);
        setResult(103, new Intent().putExtras(bundle));
        finish();
    }

    @OnClick({R.id.baseInfoWorkNeedName, R.id.baseInfoWorkNeedTrade, R.id.baseInfoWorkNeedCity, R.id.baseInfoWorkNeedMoey})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.baseInfoWorkNeedName:
                // Position is picked on SelectWorkActivity and industry on SelectWorkTwoActivity;
                // codes 101 and 102 are the only ones onActivityResult handles.
                SelectWorkActivity.froward(this, "期望职位", "2", 101);
                break;

            case R.id.baseInfoWorkNeedTrade:

                SelectWorkTwoActivity.froward(this, "期望行业", "3", 102);

                break;
            case R.id.baseInfoWorkNeedCity:
                PickerDialogUtils.pickerWorkAddressDialog(mContext, ss -> {
                    // Joins the first two picked parts with no separator, so parts "A" and "B" are
                    // stored as "AB".
                    resumeInfoEnter.setExpectedCity(ss[0] + ss[1]);

                    baseInfoWorkNeedCity.setText(ss[0] + ss[1]);
                }).show();
                break;
            case R.id.baseInfoWorkNeedMoey:
                // Passes the lists that getSalary fills; a picker opened before that response
                // arrives gets whatever they hold at that moment, possibly nothing.
                PickerDialogUtils.pickerMoneyDialog(mContext, minData, maxData, s -> {
                    // An empty second part gives just the first part: {"x", ""} becomes "x", while
                    // {"x", "y"} becomes "x - y".
                    String value = TextUtils.isEmpty(s[1]) ? s[0] : (s[0] + " - " + s[1]);
                    baseInfoWorkNeedMoey.setText(value);
                    resumeInfoEnter.setExpectedSalary(value);
                }).show();
                break;
        }
    }

    /**
     * Handles any result that carries data, whatever its resultCode: code 101 sets the expected
     * position and 102 the expected industry, and other codes change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {

            return;
        }
        String value = data.getStringExtra("otherEdit");
        switch (requestCode) {
            case 101:
                baseInfoWorkNeedName.setText(value);
                resumeInfoEnter.setExpectedPosition(value);
                break;
            case 102:
                baseInfoWorkNeedTrade.setText(value);
                resumeInfoEnter.setExpectedIndustry(value);
                break;

        }

    }

    @Override
    public void onBackPressed() {
        setResult(100);
        super.onBackPressed();
    }

    /**
     * Filled in parallel from the same beans, so index i of minData (a dict label) and index i of
     * maxData (a dict value) come from one SalaryBean.
     */
    ArrayList<String> minData = new ArrayList<>();
    ArrayList<String> maxData = new ArrayList<>();

    private void getSalary() {

        // Observes the response with this activity as the lifecycle owner; checkApi passes the
        // success case on to onSuccess.
        HttpUtils.getSalary("salary_start").observe(this, (ApiResponse<List<SalaryBean>> response) -> {
            checkApi(response, new HttpCallBack<List<SalaryBean>>() {
                @Override
                public void onSuccess(List<SalaryBean> beans, String msg) {

                    // Appends to the lists without clearing them first and needs beans to be
                    // non-null.
                    for (SalaryBean salaryBean : beans
                    ) {
                        minData.add(salaryBean.getDictLabel());
                        maxData.add(salaryBean.getDictValue());
                    }

                }
            });
        });
    }

}
