/*
 * Edits a resume's basic details (name, sex, birth date, and a start and end date), then returns
 * the updated resume to the caller. froward passes the resume as a serializable extra with request
 * code 101, and main unpacks it before initData fills the views. The name is edited on a separate
 * screen whose result arrives in onActivityResult, while sex and dates are chosen in dialogs that
 * write into the resume at once. The save action in the title bar runs checkInfo, which returns
 * the resume with code 101 only when every field is valid.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.DateUtils;
import com.melvinix.baselibs.widget.RadiusTextView;

import java.util.Arrays;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.dialog.ListDialogFragment;
import talnebex.net.facetofacejobprojrct.dialog.PickerDialogUtils;
import talnebex.net.facetofacejobprojrct.http.bean.UserResumeInfoEnter;
import talnebex.net.facetofacejobprojrct.pagebase.AbsActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

/**
 * 简历的基本信息
 */
@BindButterKnife
@BindLayout(layoutId = R.layout.activity_base_info)
public class BaseInfoActivity extends BaseActivity {

    @BindView(R.id.baseInfoName)
    TextView baseInfoName;
    @BindView(R.id.baseInfoSex)
    TextView baseInfoSex;
    @BindView(R.id.baseInfoTime)
    TextView baseInfoTime;
    @BindView(R.id.baseInfoStartTime)
    RadiusTextView baseInfoStartTime;
    @BindView(R.id.baseInfoEndTime)
    RadiusTextView baseInfoEndTime;


    /**
     * Resume shared by all the handlers. Edits are written into it directly, and it is the object
     * sent back on save.
     */
    private UserResumeInfoEnter resumeInfoEnter;

    public static void froward(AbsActivity context, UserResumeInfoEnter enter){
        Intent intent = new Intent(context,BaseInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info",enter);
        intent.putExtras(bundle);
        // Request code 101 here is also the result code that checkInfo sends back on success.
        context.startActivityForResult(intent,101);
    }

    @Override
    public String setTitleText() {
        mTitleBar.getTvTitleRight().setVisibility(View.VISIBLE);
        mTitleBar.getTvTitleRight().setText("保存");
        mTitleBar.getTvTitleRight().setTextColor(getResources().getColor(R.color.theme_green_bg));
        mTitleBar.getTvTitleRight().setOnClickListener(view -> checkInfo());
        return "基本信息";
    }

    @Override
    protected void main() {
        Bundle bundle = getIntent().getExtras();
        resumeInfoEnter = (UserResumeInfoEnter) bundle.getSerializable("info");
        initData();
    }

    private void initData(){
        if (!resumeInfoEnter.getName().isEmpty()){
            baseInfoName.setText(resumeInfoEnter.getName());
        }
        // Sex 1 is shown as male, and any other value, whether 0 or 2, is shown as female.
        // checkInfo still rejects any value outside 1 and 2.
        if (resumeInfoEnter.getSex() == 1){
            baseInfoSex.setText("男");
        }else{
            baseInfoSex.setText("女");
        }
        if (!resumeInfoEnter.getBirthday().isEmpty()){
            baseInfoTime.setText(resumeInfoEnter.getBirthday());
        }
        if (!resumeInfoEnter.getAttackTime().isEmpty()){
            baseInfoStartTime.setText(resumeInfoEnter.getAttackTime());
        }
        if (!resumeInfoEnter.getEndTime().isEmpty()){
            baseInfoEndTime.setText(resumeInfoEnter.getEndTime());
        }
    }

    /**
     * Fields are validated top to bottom, and the first failure shows a toast and stops. Sex must
     * be exactly 1 or 2, so a resume whose sex is 0 is rejected even though initData displayed a
     * label for it.
     */
    private void checkInfo(){
        if (resumeInfoEnter.getName().isEmpty()){
            showToast("请输入姓名");
            return;
        }
        if (resumeInfoEnter.getSex() < 1 || resumeInfoEnter.getSex() > 2){
            showToast("请选择性别");
            return;
        }
        if (resumeInfoEnter.getBirthday().isEmpty()){
            showToast("请选择出生年月");
            return;
        }
        if (resumeInfoEnter.getAttackTime().isEmpty()){
            showToast("请选择开始时间");
            return;
        }
        if (resumeInfoEnter.getEndTime().isEmpty()){
            showToast("请选择结束");
            return;
        }


        // Returns result code 101 with the edited resume under "info".
        Bundle bundle = new Bundle();
        bundle.putSerializable("info",resumeInfoEnter);
        Intent intent = new Intent().putExtras(bundle);
        setResult(101,intent);
        finish();
    }

    @OnClick({R.id.baseInfoName, R.id.baseInfoSex, R.id.baseInfoTime, R.id.baseInfoStartTime, R.id.baseInfoEndTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.baseInfoName:
                UpdateUserNameActivity.froward(this);
                break;
            case R.id.baseInfoSex:
                // The list index is stored plus one. Tapping position 0 saves sex 1 and position 1
                // saves 2, which matches the range checkInfo accepts.
                new ListDialogFragment().setList(Arrays.asList(getResources().getStringArray(R.array.sexStr))).setClikItem((dialog, name, position) -> {
                    baseInfoSex.setText(name);
                    resumeInfoEnter.setSex(position+1);
                    dialog.dismiss();
                }).show(getSupportFragmentManager());
                break;
            case R.id.baseInfoTime:
                // Birth dates can be picked from the fixed earliest date up to today. The callback
                // uses the first element of the returned array.
                PickerDialogUtils.pickerWorkTimeDialog(mContext,"1950-1-1",
                        DateUtils.getInstance().getCurrentDate(),strs -> {
                            baseInfoTime.setText(strs[0]);
                            resumeInfoEnter.setBirthday(strs[0]);
                        }).show();

                break;
            case R.id.baseInfoStartTime:
                PickerDialogUtils.pickerWorkTimeDialog(mContext,"2000-1-1",
                        DateUtils.getInstance().getCurrentDate(),s -> {
                            baseInfoStartTime.setText(s[0]);
                            resumeInfoEnter.setAttackTime(s[0]);
                        }).show();

                break;
            case R.id.baseInfoEndTime:
                PickerDialogUtils.pickerWorkTimeDialog(mContext,"2001-2-2",DateUtils.getInstance().getCurrentDate(),s -> {
                    baseInfoEndTime.setText(s[0]);
                    resumeInfoEnter.setEndTime(s[0]);
                }).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        // Only request code 101 is handled, and the new name is read from the "name" extra. The
        // result code is not examined.
        if (requestCode == 101){
            resumeInfoEnter.setName(data.getStringExtra("name"));
            baseInfoName.setText(resumeInfoEnter.getName());
        }
    }

    @Override
    public void onBackPressed() {
        // Code 100 with no data marks leaving without saving.
        setResult(100);
        super.onBackPressed();
    }
}
