/*
 * Edits one work-experience entry of a resume that arrives in the Intent, then hands the whole
 * resume back to the caller. froward starts the screen for a result with the resume and a list
 * position. main reads both back, and initData either makes a blank entry (when the position is
 * negative) or shows the existing entry's values. Each field is changed by a sub-screen whose
 * result arrives in onActivityResult under request codes 101 to 105, or by a date picker callback;
 * every change updates both the view and workBean. The title button validates and then adds or
 * replaces the entry, while the delete view removes it; both finish with result code 104 and the
 * resume.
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

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.dialog.PickerDialogUtils;
import talnebex.net.facetofacejobprojrct.http.bean.UserResumeInfoEnter;
import talnebex.net.facetofacejobprojrct.pagebase.AbsActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_base_work_exp)
public class BaseWorkExpActivity extends BaseActivity {


    @BindView(R.id.baseWorkExpName)
    TextView baseWorkExpName;
    @BindView(R.id.baseWorkExpTrade)
    TextView baseWorkExpTrade;
    @BindView(R.id.baseWorkExpType)
    TextView baseWorkExpType;
    @BindView(R.id.baseWorkExpDepartment)
    TextView baseWorkExpDepartment;
    @BindView(R.id.baseWorkExpContent)
    TextView baseWorkExpContent;
    @BindView(R.id.baseWorkExpStartTime)
    RadiusTextView baseWorkExpStartTime;
    @BindView(R.id.baseWorkExpEndTime)
    RadiusTextView baseWorkExpEndTime;
    @BindView(R.id.delate)
    TextView delate;
    /**
     * The entry being edited. In edit mode it is the same object held in resumeInfoEnter's work
     * list, so each setter call changes that list element directly.
     */
    private UserResumeInfoEnter.WorkListBean workBean;
    /**
     * The full resume received from the caller; it is what gets returned, not just the single
     * entry.
     */
    private UserResumeInfoEnter resumeInfoEnter;

    /**
     * Stores the resume under "info" and the index under "position", the keys main reads back. A
     * negative index opens an empty entry to add; request code 104 is what the caller's
     * onActivityResult will see.
     */
    public static void froward(AbsActivity activity, UserResumeInfoEnter workBean,int mPosition) {
        Intent intent = new Intent(activity, BaseWorkExpActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info",workBean);
        bundle.putInt("position",mPosition);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 104);
    }

    @Override
    public String setTitleText() {
        mTitleBar.getTvTitleRight().setVisibility(View.VISIBLE);
        mTitleBar.getTvTitleRight().setText("确定");
        mTitleBar.getTvTitleRight().setTextColor(getResources().getColor(R.color.theme_green_bg));
        mTitleBar.getTvTitleRight().setOnClickListener(view -> {

            checkInfo();
        });
        return "工作经历";
    }
    // index of the edited entry in the work list; negative means a new entry
    int mPosition=-1;
    /**
     * Expects the extras put by froward; if getExtras() returned null, this line would throw.
     */
    @Override
    protected void main() {
         resumeInfoEnter=(UserResumeInfoEnter)getIntent().getExtras().getSerializable("info");
          mPosition=getIntent().getExtras().getInt("position");

        initData();
    }

    private void initData() {

        // Example: a position of -1 gives a blank bean and hides delete, so removal can only be
        // reached for an existing entry; a position of 2 edits the third element of the work list.
        if (mPosition<0)
        {
            workBean=new UserResumeInfoEnter.WorkListBean();
            delate.setVisibility(View.GONE);
        }else {
            delate.setVisibility(View.VISIBLE);
            workBean=resumeInfoEnter.getWorkList().get(mPosition);
            // Each getter here must return non-null, because isEmpty on null throws. An empty
            // value leaves the layout's own text in the view.
            if (!workBean.getCompanyName().isEmpty()) {

                baseWorkExpName.setText(workBean.getCompanyName());
            }
            if (!workBean.getIndustry().isEmpty()) {

                baseWorkExpTrade.setText(workBean.getIndustry());
            }
            if (!workBean.getPositionType().isEmpty()) {

                baseWorkExpType.setText(workBean.getPositionType());
            }
            if (!workBean.getDepartment().isEmpty()) {

                baseWorkExpDepartment.setText(workBean.getDepartment());
            }
            if (!workBean.getWorkContent().isEmpty()) {

                baseWorkExpContent.setText(workBean.getWorkContent());
            }
            if (!workBean.getStartTime().isEmpty()) {

                baseWorkExpStartTime.setText(workBean.getStartTime());
            }
            if (!workBean.getResignationTime().isEmpty()) {

                baseWorkExpEndTime.setText(workBean.getResignationTime());
            }
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first empty one, so only one toast shows at
     * a time. It reads workBean rather than the views; the two are kept in step by
     * onActivityResult and the picker callbacks.
     */
    private void checkInfo() {


        if (workBean.getCompanyName().isEmpty()) {

            showToast("请输入公司名称");
            return;
        }
        if (workBean.getIndustry().isEmpty()) {

            showToast("请输入所在行业");
            return;
        }
        if (workBean.getPositionType().isEmpty()) {

            showToast("请输入职位类型");
            return;
        }
        if (workBean.getDepartment().isEmpty()) {

            showToast("请输入所属部门");
            return;
        }
        if (workBean.getWorkContent().isEmpty()) {

            showToast("请输入工作内容");
            return;
        }
        if (workBean.getStartTime().isEmpty()) {

            showToast("请选择开始时间");
            return;
        }
        if (workBean.getResignationTime().isEmpty()) {

            showToast("请选择结束时间");
            return;
        }
        // A new entry is appended at the end of the list. An edited one is written back at its own
        // index, which in edit mode stores the same object that is already there.
        if (mPosition<0)
       resumeInfoEnter.getWorkList().add(workBean);
        else
            resumeInfoEnter.getWorkList().set(mPosition,workBean);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info",resumeInfoEnter);
        // Save and delete both answer with code 104 and the resume, while onBackPressed answers
        // 100 with no data.
        setResult(104,new Intent().putExtras(bundle));

        finish();
    }


    /**
     * All eight views share this one handler, and it branches on the clicked view's id.
     */
    @OnClick({R.id.baseWorkExpName, R.id.baseWorkExpDepartment, R.id.baseWorkExpContent, R.id.baseWorkExpTrade, R.id.baseWorkExpType, R.id.baseWorkExpStartTime, R.id.baseWorkExpEndTime, R.id.delate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.baseWorkExpContent:
                // Free-text fields use request codes 101, 104 and 105, matching the cases in
                // onActivityResult; the last argument is the field's current value.
                OtherEditActivity.froward(this, 105, "工作内容", "请输入工作内容", workBean.getWorkContent());
                break;
            case R.id.baseWorkExpDepartment:
                OtherEditActivity.froward(this, 104, "所属部门", "请输入所属部门", workBean.getDepartment());
                break;
            case R.id.baseWorkExpName:
                OtherEditActivity.froward(this, 101, "公司名称", "请输入公司名称", workBean.getCompanyName());
                break;
            case R.id.baseWorkExpTrade:

                // Industry and position type are picked on SelectWorkActivity under codes 102 and
                // 103, and the choice is read back from the same "otherEdit" extra.
                SelectWorkActivity.froward(this, "所在行业", "3", 102);

                break;
            case R.id.baseWorkExpType:
                SelectWorkActivity.froward(this, "职位类型", "2", 103);
                break;

            case R.id.baseWorkExpStartTime:
                // The callback gets a string array and uses only its first element. It writes both
                // the view and workBean, so checkInfo sees the chosen start time.
                PickerDialogUtils.pickerWorkTimeDialog(mContext, "2001-2-2", DateUtils.getInstance().getCurrentDate(), ss -> {
                    baseWorkExpStartTime.setText(ss[0]);
                    workBean.setStartTime(ss[0]);
                }).show();
                break;
            case R.id.baseWorkExpEndTime:
                PickerDialogUtils.pickerWorkTimeDialog(mContext, "2001-2-2", DateUtils.getInstance().getCurrentDate(), s -> {
                    baseWorkExpEndTime.setText(s[0]);
                    workBean.setResignationTime(s[0]);
                }).show();
                break;

            case R.id.delate:
              // Removes the entry and returns the resume at once, with no confirmation step.
              resumeInfoEnter.getWorkList().remove(workBean);
                Bundle bundle = new Bundle();
                bundle.putSerializable("info",resumeInfoEnter);
                setResult(104,new Intent().putExtras(bundle));

                finish();
                break;
        }
    }

    /**
     * Handles any result that carries data, whatever its resultCode. Code 101 sets the company
     * name, 102 the industry, 103 the position type, 104 the department and 105 the work content;
     * any other code changes nothing.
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
                baseWorkExpName.setText(value);
                workBean.setCompanyName(value);
                break;
            case 102:
                baseWorkExpTrade.setText(value);
                workBean.setIndustry(value);
                break;
            case 103:
                baseWorkExpType.setText(value);
                workBean.setPositionType(value);
                break;
            case 104:
                baseWorkExpDepartment.setText(value);
                workBean.setDepartment(value);
                break;
            case 105:
                baseWorkExpContent.setText(value);
                workBean.setWorkContent(value);
                break;
        }

    }

    /**
     * Answers 100 with no data, which the caller can tell apart from the 104 sent on save or
     * delete.
     */
    @Override
    public void onBackPressed() {
        setResult(100);
        super.onBackPressed();
    }
}
