/*
 * Edits one education entry of a resume and hands the whole resume object back to the caller.
 * froward passes the resume as a serializable extra. main unpacks it, makes sure an education
 * entry exists, and initData copies the entry's non-empty fields into the views. Clicks open
 * either a text-edit screen (request 101 for school, 102 for major) or a picker dialog, and each
 * result is written both to its view and to the shared resume object. The title-bar confirm action
 * runs checkInfo, which returns the resume only once all five fields are filled.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.DateUtils;
import com.melvinix.baselibs.widget.RadiusTextView;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.dialog.PickerDialogUtils;
import talnebex.net.facetofacejobprojrct.http.bean.UserResumeInfoEnter;
import talnebex.net.facetofacejobprojrct.pagebase.AbsActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_base_education_exp)
public class BaseEducationExpActivity extends BaseActivity {


    @BindView(R.id.baseEducationExpSchool)
    TextView baseEducationExpSchool;
    @BindView(R.id.baseEducationExpEducation)
    TextView baseEducationExpEducation;
    @BindView(R.id.baseEducationExpStartTime)
    RadiusTextView baseEducationExpStartTime;
    @BindView(R.id.baseEducationExpEndTime)
    RadiusTextView baseEducationExpEndTime;
    @BindView(R.id.baseEducationExpMajor)
    TextView baseEducationExpMajor;



    /**
     * Resume received from the caller. Every edit on this screen changes its education entry in
     * place, and this same object is returned as the result.
     */
    private UserResumeInfoEnter resumeInfoEnter;

    /**
     * Starts this screen with request code 106. After confirm, the result comes back with code 106
     * and the resume under "info". After a back press, it comes back with code 100 and no data.
     */
    public static void froward(AbsActivity context, UserResumeInfoEnter enter){
        Intent intent = new Intent(context,BaseEducationExpActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info",enter);
        intent.putExtras(bundle);
        context.startActivityForResult(intent,106);
    }

    @Override
    public String setTitleText() {
        // The right-hand title-bar text becomes the confirm button that triggers checkInfo. The
        // returned string becomes the page title.
        mTitleBar.getTvTitleRight().setVisibility(View.VISIBLE);
        mTitleBar.getTvTitleRight().setText("确定");
        mTitleBar.getTvTitleRight().setTextColor(getResources().getColor(R.color.theme_green_bg));
        mTitleBar.getTvTitleRight().setOnClickListener(view -> checkInfo());
        return "教育经历";
    }

    @Override
    protected void main() {
        Bundle bundle = getIntent().getExtras();
        resumeInfoEnter = (UserResumeInfoEnter) bundle.getSerializable("info");
        // A resume without an education entry gets an empty one here, so the getters and setters
        // used later always have an object to work on.
        if (resumeInfoEnter.getEducationList() ==null){
            UserResumeInfoEnter.EducationListBean e = new UserResumeInfoEnter.EducationListBean();
            resumeInfoEnter.setEducationList(e);
        }
        initData();
    }

    @BindView(R.id.delate)
    TextView delate;


    private void initData(){

        // Each field is copied into its view only when non-empty; otherwise the layout's own text
        // stays in place. The delete view is hidden in both branches.
        if (resumeInfoEnter.getEducationList() !=null){
            delate.setVisibility(View.GONE);
            if (!resumeInfoEnter.getEducationList().getSchool().isEmpty()){
                baseEducationExpSchool.setText(resumeInfoEnter.getEducationList().getSchool());
            }
            if (!resumeInfoEnter.getEducationList().getEducationBackground().isEmpty()){
                baseEducationExpEducation.setText(resumeInfoEnter.getEducationList().getEducationBackground());
            }
            if (!resumeInfoEnter.getEducationList().getMajor().isEmpty()){
                baseEducationExpMajor.setText(resumeInfoEnter.getEducationList().getMajor());
            }

            if (!resumeInfoEnter.getEducationList().getStartTime().isEmpty()){
                baseEducationExpStartTime.setText(resumeInfoEnter.getEducationList().getStartTime());
            }

            if (!resumeInfoEnter.getEducationList().getEndTime().isEmpty()){
                baseEducationExpEndTime.setText(resumeInfoEnter.getEducationList().getEndTime());
            }
        }else{
            delate.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the fields in display order and stops at the first empty one with a toast, so only
     * one message appears per tap. For example, with the school filled and the education level
     * empty, only the education-level toast is shown and no result is set.
     */
    private void checkInfo(){
        if (resumeInfoEnter.getEducationList().getSchool().isEmpty()){
            showToast("请输入学校名称");
            return;
        }
        if (resumeInfoEnter.getEducationList().getEducationBackground().isEmpty()){
            showToast("请选择学历");
            return;
        }
        if (resumeInfoEnter.getEducationList().getMajor().isEmpty()){
            showToast("请输入专业");
            return;
        }

        if (resumeInfoEnter.getEducationList().getStartTime().isEmpty()){
            showToast("请选择开始时间");
            return;
        }

        if (resumeInfoEnter.getEducationList().getEndTime().isEmpty()){
            showToast("请选择结束时间");
            return;
        }

        // Result code 106 matches the request code that froward uses.
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putSerializable("info",resumeInfoEnter);
        intent.putExtras(b);
        setResult(106,intent);
        finish();
    }

    @OnClick({R.id.baseEducationExpSchool, R.id.baseEducationExpEducation, R.id.baseEducationExpStartTime, R.id.baseEducationExpEndTime, R.id.baseEducationExpMajor, R.id.delate})
    public void onViewClicked(View view) {
        // School and major go to a separate text-edit screen and come back through
        // onActivityResult. Education level and the two dates are picked in dialogs and applied
        // straight away in the callback.
        switch (view.getId()) {
            case R.id.baseEducationExpSchool:
                // The current school is passed as the initial text, or an empty string when there
                // is none.
                if(resumeInfoEnter.getEducationList() != null){
                    OtherEditActivity.froward(BaseEducationExpActivity.this,
                            101,"学校","请输入学校名称",
                            TextUtils.isEmpty(resumeInfoEnter.getEducationList().getSchool())?"":resumeInfoEnter.getEducationList().getSchool());
                }else{

                    OtherEditActivity.froward(BaseEducationExpActivity.this,
                            101,"学校","请输入学校名称","");
                }
                break;
            case R.id.baseEducationExpEducation:
                // The picker callback delivers the chosen values as an array, and only its first
                // element is used.
                PickerDialogUtils.pickerEducationDialog(mContext,s -> {
                    resumeInfoEnter.getEducationList().setEducationBackground(s[0]);
                    baseEducationExpEducation.setText(s[0]);
                }).show();
                break;

            case R.id.baseEducationExpMajor:
                OtherEditActivity.froward(BaseEducationExpActivity.this, 102, "专业", "请输入专业名称",
                                resumeInfoEnter.getEducationList().getMajor());
                break;
            case R.id.baseEducationExpStartTime:
                // Start and end dates share the same picker bounds, from the fixed earliest date
                // up to today's date.
                PickerDialogUtils.pickerWorkTimeDialog(mContext,"2001-2-2",DateUtils.getInstance().getCurrentDate(),s -> {
                    baseEducationExpStartTime.setText(s[0]);
                    resumeInfoEnter.getEducationList().setStartTime(s[0]);
                }).show();
                break;
            case R.id.baseEducationExpEndTime:
                PickerDialogUtils.pickerWorkTimeDialog(mContext,"2001-2-2",DateUtils.getInstance().getCurrentDate(),s -> {
                    baseEducationExpEndTime.setText(s[0]);
                    resumeInfoEnter.getEducationList().setEndTime(s[0]);
                }).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no returned data there is nothing to apply. The switch keys on the request code
        // alone, not the result code, and reads the edited text from the "otherEdit" extra.
        if (data == null) return;
        String otherEdit = data.getStringExtra("otherEdit");
        switch (requestCode){
            case 101:
                baseEducationExpSchool.setText(otherEdit);
                resumeInfoEnter.getEducationList().setSchool(otherEdit);
                break;
            case 102:
                baseEducationExpMajor.setText(otherEdit);
                resumeInfoEnter.getEducationList().setMajor(otherEdit);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Code 100 marks leaving without confirming. No resume is attached to this result.
        setResult(100);
        super.onBackPressed();
    }


}
