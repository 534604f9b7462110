/*
 * Adds, edits or deletes one project-experience entry in the project list of a resume object, then
 * returns the whole object to the caller as result 105. A negative position means a new entry;
 * otherwise the entry at that index is loaded and shown. Name, description and department are
 * edited in OtherEditActivity and post type in SelectWorkActivity. Each of these answers through
 * onActivityResult under its own request code, while the two dates come from picker dialogs.
 * checkInfo requires all six fields before it writes the entry into the list.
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

@BindLayout(layoutId = R.layout.activity_base_item_exp)
@BindButterKnife
public class BaseItemExpActivity extends BaseActivity {

    @BindView(R.id.baseItemExpName)
    TextView baseItemExpName;
    @BindView(R.id.baseItemExpDes)
    TextView baseItemExpDes;
    @BindView(R.id.baseItemExpStartTime)
    RadiusTextView baseItemExpStartTime;
    @BindView(R.id.baseItemExpEndTime)
    RadiusTextView baseItemExpEndTime;
    @BindView(R.id.delate)
    TextView delate;
    @BindView(R.id.baseItemExpType)
    TextView baseItemExpType;
    @BindView(R.id.baseItemExpDepartment)
    TextView baseItemExpDepartment;

    /**
     * -1 marks a new entry; main overwrites it with the "position" extra.
     */
    int mPosition = -1;
    private UserResumeInfoEnter resumeInfoEnter;
    /**
     * The entry being edited. It is a new object when the position is below zero; otherwise it is
     * the object held in the resume's project list at mPosition, so setters change that list
     * element directly.
     */
    private UserResumeInfoEnter.ProjectListBean projectBean;// 项目

    /**
     * Pass a negative position to create an entry, or a list index to edit that entry; the caller
     * handles request 105.
     */
    public static void froward(AbsActivity mContext, UserResumeInfoEnter resumeInfoEnter, int position) {
        Intent intent = new Intent(mContext, BaseItemExpActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", resumeInfoEnter);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        mContext.startActivityForResult(intent, 105);
    }

    @Override
    public String setTitleText() {
        mTitleBar.getTvTitleRight().setVisibility(View.VISIBLE);
        mTitleBar.getTvTitleRight().setText("确定");
        mTitleBar.getTvTitleRight().setTextColor(getResources().getColor(R.color.theme_green_bg));
        mTitleBar.getTvTitleRight().setOnClickListener(v -> {
            checkInfo();
        });
        return "项目经验";
    }

    @Override
    protected void main() {
        resumeInfoEnter = (UserResumeInfoEnter) getIntent().getExtras().getSerializable("info");
        mPosition = getIntent().getExtras().getInt("position");
        initData();
    }

    private void initData() {
        if (mPosition < 0) {
            projectBean = new UserResumeInfoEnter.ProjectListBean();
            // Hides the delete button for a new entry, since there is nothing in the list to
            // remove yet.
            delate.setVisibility(View.GONE);
        } else {
            // Example: position 2 loads the third entry of the list.
            projectBean = resumeInfoEnter.getProjectList().get(mPosition);
            delate.setVisibility(View.VISIBLE);
            // 项目名称
            if (!projectBean.getProjectName().isEmpty()) {
                baseItemExpName.setText(projectBean.getProjectName());
            }
            // 项目描述
            if (!projectBean.getProjectDesc().isEmpty()) {
                baseItemExpDes.setText(projectBean.getProjectDesc());
            }
            // 职位类型
            if (!projectBean.getPostType().isEmpty()) {
                baseItemExpType.setText(projectBean.getPostType());
            }
            // 所属部门
            if (!projectBean.getDepartment().isEmpty()) {
                baseItemExpDepartment.setText(projectBean.getDepartment());
            }
            // 开始时间
            if (!projectBean.getStartTime().isEmpty()) {
                baseItemExpStartTime.setText(projectBean.getStartTime());
            }
            // 结束时间
            if (!projectBean.getEndTime().isEmpty()) {
                baseItemExpEndTime.setText(projectBean.getEndTime());
            }

        }
    }

    /**
     * Checks the fields in the same order as the form. The first empty one shows a toast and stops
     * the save, so nothing is written to the list until all six are filled.
     */
    private void checkInfo() {
        // 项目名称
        if (projectBean.getProjectName().isEmpty()) {
            showToast("请输入项目名称");
            return;
        }
        //项目描述
        if (projectBean.getProjectDesc().isEmpty()) {
            showToast("请输入项目描述");
            return;
        }
        // 职位类型
        if (projectBean.getPostType().isEmpty()) {
            showToast("请输入职位类型");
            return;
        }
        // 所属部门
        if (projectBean.getDepartment().isEmpty()) {
            showToast("请输入所属部门");
            return;
        }
        // 开始时间
        if (projectBean.getStartTime().isEmpty()) {
            showToast("请选择开始时间");
            return;
        }
        // 结束时间
        if (projectBean.getEndTime().isEmpty()) {
            showToast("请选择结束时间");
            return;
        }

        // A new entry is appended; an edited one replaces the element at mPosition, so position 2
        // is set back into slot 2.
        if (mPosition < 0) {
            resumeInfoEnter.getProjectList().add(projectBean);
        } else {
            resumeInfoEnter.getProjectList().set(mPosition, projectBean);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", resumeInfoEnter);
        // Result code 105 matches the request code used in froward.
        setResult(105, new Intent().putExtras(bundle));
        finish();
    }

    @OnClick({R.id.baseItemExpName, R.id.baseItemExpDes, R.id.baseItemExpStartTime, R.id.baseItemExpEndTime, R.id.delate, R.id.baseItemExpType, R.id.baseItemExpDepartment})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.delate:
                // List.remove(Object) drops the first element equal to the bean. The result is
                // sent back at once with the same code 105 as a save, and the field checks are not
                // run.
                resumeInfoEnter.getProjectList().remove(projectBean);
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", resumeInfoEnter);
                setResult(105, new Intent().putExtras(bundle));
                finish();
                break;
            case R.id.baseItemExpDepartment:
                // Request codes 101, 102 and 104 choose which field onActivityResult updates; the
                // current value is passed so the editor starts from it.
                OtherEditActivity.froward(BaseItemExpActivity.this, 104, "所属部门", "请输入所属部门", projectBean.getDepartment());
                break;
            case R.id.baseItemExpType:
                // The chosen post type comes back through request 103.
                SelectWorkActivity.froward(BaseItemExpActivity.this, "职位类型", "2", 103);
                break;
            case R.id.baseItemExpDes:
                OtherEditActivity.froward(BaseItemExpActivity.this, 102, "项目描述", "请输入项目描述", projectBean.getProjectDesc());
                break;
            case R.id.baseItemExpName:
                OtherEditActivity.froward(BaseItemExpActivity.this, 101, "项目名称", "请输入项目名称", projectBean.getProjectName());
                break;
            case R.id.baseItemExpStartTime:
                // Both date pickers get a fixed date string and today's date from DateUtils; the
                // first element of the result array is shown and stored.
                PickerDialogUtils.pickerWorkTimeDialog(mContext, "2001-2-2",
                        DateUtils.getInstance().getCurrentDate(), result -> {
                            baseItemExpStartTime.setText(result[0]);
                            projectBean.setStartTime(result[0]);
                        }).show();
                break;
            case R.id.baseItemExpEndTime:
                PickerDialogUtils.pickerWorkTimeDialog(mContext, "2001-2-2",
                        DateUtils.getInstance().getCurrentDate(), result -> {
                            baseItemExpEndTime.setText(result[0]);
                            projectBean.setEndTime(result[0]);
                        }).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is null when the child screen returns without an intent; in that case the bean
        // keeps its old value.
        if (data == null) {
            return;
        }
        // Every request code reads the same "otherEdit" string extra; the value is ignored for any
        // request code not listed below.
        String content = data.getStringExtra("otherEdit");
        switch (requestCode) {
            case 101: // 项目名称
                baseItemExpName.setText(content);
                projectBean.setProjectName(content);
                break;
            case 102: // 项目描述
                baseItemExpDes.setText(content);
                projectBean.setProjectDesc(content);
                break;
            case 103: // 职位类型
                baseItemExpType.setText(content);
                projectBean.setPostType(content);
                break;
            case 104: // 所属部门
                baseItemExpDepartment.setText(content);
                projectBean.setDepartment(content);
                break;
            default:
                break;
        }
    }
}
