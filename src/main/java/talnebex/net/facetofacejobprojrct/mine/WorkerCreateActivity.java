/*
 * Screen for creating or editing a job position. main reads the WorkInfoBean.ListBean passed in by
 * froward: a non-empty position name switches to edit mode and fills the views, and every launch
 * also loads the salary options. Each field row opens a picker dialog or another screen.
 * onViewClicked and onActivityResult write each choice into two payloads at once: position, a
 * NewPosition used for creating, and entity, used for editing. submit checks the fields in a fixed
 * order, then posts position as a new record or entity as an update, and leaves the screen once
 * the request succeeds.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.LiveDataBus;
import com.melvinix.baselibs.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.application.AppAplication;
import talnebex.net.facetofacejobprojrct.dialog.PickerDialogUtils;
import talnebex.net.facetofacejobprojrct.home.FirmInterviewerEntity;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.NewPosition;
import talnebex.net.facetofacejobprojrct.http.bean.SalaryBean;
import talnebex.net.facetofacejobprojrct.http.bean.WorkInfoBean;
import talnebex.net.facetofacejobprojrct.location.AddressInfoBean;
import talnebex.net.facetofacejobprojrct.location.SelectAddressActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_worker_create)
public class WorkerCreateActivity extends BaseActivity {

    /**
     * Each of these seven rows shows the current value of one field and is also a click target
     * handled by onViewClicked.
     */
    @BindView(R.id.workCreatePost)
    TextView workCreatePost;
    @BindView(R.id.workCreatePostMoney)
    TextView workCreatePostMoney;
    @BindView(R.id.workCreateYear)
    TextView workCreateYear;
    @BindView(R.id.workCreateStudy)
    TextView workCreateStudy;
    @BindView(R.id.workCreateDes)
    TextView workCreateDes;
    @BindView(R.id.workCreateAddress)
    TextView workCreateAddress;
    @BindView(R.id.workCreateFace)
    TextView workCreateFace;

    /**
     * Payload sent when creating. The pickers fill it, and in edit mode initData copies it from
     * entity. submit checks its fields to find the first one still empty.
     */
    private NewPosition position = new NewPosition();

    /**
     * Salary bounds offered by the money picker, filled by getSalary from the dictionary labels
     * and values; they stay empty until that request succeeds.
     */
    ArrayList<String> minData = new ArrayList<>();
    ArrayList<String> maxData = new ArrayList<>();

    /**
     * Payload sent when editing and broadcast afterwards. main replaces it with the bean from the
     * intent, and every picker then keeps it in step with position.
     */
    WorkInfoBean.ListBean entity = new WorkInfoBean.ListBean();

    /**
     * Starts in create mode; main turns it off when the incoming bean already names a position.
     */
    private boolean isAdd = true;

    /**
     * Starts this screen with the bean under the "bean" extra, which main reads; pass a bean with
     * an empty position name to create and a named one to edit.
     */
    public static void froward(Context mContext, WorkInfoBean.ListBean bean) {
        Intent intent = new Intent(mContext, WorkerCreateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public String setTitleText() {
        // The right-hand title action acts as the submit button.
        mTitleBar.getTvTitleRight().setVisibility(View.VISIBLE);
        mTitleBar.getTvTitleRight().setText("确定");
        mTitleBar.getTvTitleRight().setTextColor(getResources().getColor(R.color.theme_green_bg));
        mTitleBar.getTvTitleRight().setOnClickListener(v -> submit());
        return "创建职位";
    }

    @Override
    protected void main() {
        // Precondition: the intent carries a "bean" extra whose position name is non-null, as
        // froward supplies.
        entity = (WorkInfoBean.ListBean) getIntent().getExtras().getSerializable("bean");
        if (!entity.getPositionName().isEmpty()) {
            isAdd = false;
            initData();
        }
        // Runs in both modes so the salary picker has options.
        getSalary();
    }

    /**
     * Copies the incoming bean into position, then shows it. The enterprise id comes from the
     * logged-in user, not from the bean. The interviewer row joins name and title with a dot, so
     * name A and title B shows "A.B".
     */
    private void initData() {
        LogUtil.d(JSON.toJSONString(entity));
        position.setWorkYear(entity.getWorkYear());
        position.setEnterpriseId(AppConfig.getUserInfo().getEnterpriseId());
        position.setSalary(entity.getSalary());
        position.setPositionName(entity.getPositionName());
        position.setPositionDesc(entity.getPositionDesc());
        position.setAddress(entity.getAddress());
        position.setEducationBackground(entity.getEducationBackground());
        position.setInterviewerId(entity.getInterviewerId());
        position.setInterviewerName(entity.getInterviewerName());
        position.setPositionDesc(entity.getPositionDesc());
        workCreatePost.setText(position.getPositionName());
        workCreatePostMoney.setText(position.getSalary());
        workCreateYear.setText(position.getWorkYear());
        workCreateStudy.setText(position.getEducationBackground());
        workCreateDes.setText(position.getPositionDesc());
        workCreateAddress.setText(position.getAddress());
        workCreateFace.setText(entity.getInterviewerName() + "." + entity.getInterviewerPosition());
    }

    @OnClick({R.id.workCreateAddress, R.id.workCreateDes, R.id.workCreateFace, R.id.workCreatePost, R.id.workCreatePostMoney,
            R.id.workCreateStudy, R.id.workCreateYear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.workCreateAddress://地址
                // Opens the address picker at the app-wide latitude and longitude; the chosen
                // place returns through onActivityResult.
                SelectAddressActivity.froward(this, AppAplication.getMainAppContext().getLatitude(), AppAplication.getMainAppContext().getLongitude());
                break;
            case R.id.workCreateDes:
                WorkCreateDesActivity.froward(this, position.getPositionDesc());
                break;
            case R.id.workCreateFace:
                InterviewListActivity.froward(this);
                break;
            case R.id.workCreatePost:
                // Request code 101 matches the position-name branch of onActivityResult.
                SelectWorkActivity.froward(this, "职位选择", "2", 101);
                break;
            case R.id.workCreatePostMoney:
                // The callback gets a lower and an upper bound. A range is kept only when the
                // upper bound is non-empty and differs from the lower, ignoring case: {"5k","10k"}
                // becomes "5k~10k", while {"5k","5k"} or {"5k",""} becomes "5k".
                PickerDialogUtils.pickerMoneyDialog(mContext, minData, maxData, ss -> {
                    if (!TextUtils.isEmpty(ss[1]) && !ss[0].equalsIgnoreCase(ss[1])) {
                        workCreatePostMoney.setText(ss[0] + "~" + ss[1]);
                        position.setSalary(ss[0] + "~" + ss[1]);
                        entity.setSalary(ss[0] + "~" + ss[1]);
                    } else {
                        workCreatePostMoney.setText(ss[0]);
                        position.setSalary(ss[0]);
                        entity.setSalary(ss[0]);
                    }
                }).show();
                break;
            case R.id.workCreateStudy:
                // Only the first element of the selection is used.
                PickerDialogUtils.pickerEducationDialog(mContext, ss -> {
                    workCreateStudy.setText(ss[0]);
                    position.setEducationBackground(ss[0]);
                    entity.setEducationBackground(ss[0]);
                }).show();
                break;
            case R.id.workCreateYear:
                // Same single-value-or-range rule as the salary picker.
                PickerDialogUtils.pickerWorkYearDialog(mContext, ss -> {
                    if (!TextUtils.isEmpty(ss[1]) && !ss[0].equalsIgnoreCase(ss[1])) {
                        workCreateYear.setText(ss[0] + "~" + ss[1]);
                        position.setWorkYear(ss[0] + "~" + ss[1]);
                        entity.setWorkYear(ss[0] + "~" + ss[1]);
                    } else {
                        workCreateYear.setText(ss[0]);
                        position.setWorkYear(ss[0]);
                        entity.setWorkYear(ss[0]);
                    }
                }).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data intent leaves every field unchanged.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 101:
                String str = data.getStringExtra("otherEdit");
                workCreatePost.setText(str);
                position.setPositionName(str);
                position.setPositionName(str);
                entity.setPositionName(str);
                break;
            case 102:
                // Interviewer choice. Its id arrives as a string and is parsed to int here, so a
                // non-numeric id throws NumberFormatException.
                listBean = (FirmInterviewerEntity.ListBean) data.getExtras().getSerializable("bean");
                workCreateFace.setText(listBean.getInterviewerName() + "-" + listBean.getInterviewerPosition());
                position.setInterviewerId(Integer.parseInt(listBean.getId()));
                position.setInterviewerName(listBean.getInterviewerName());
                position.setInterviewerPosition(listBean.getInterviewerPosition());
                LogUtil.d(position.getInterviewerId());
                entity.setInterviewerId(position.getInterviewerId());
                entity.setInterviewerName(listBean.getInterviewerName());
                entity.setInterviewerPosition(listBean.getInterviewerPosition());
                break;
            case 103:
                // Description text returned from the description editor.
                String mStr = data.getStringExtra("des");
                workCreateDes.setText(mStr);
                position.setPositionDesc(mStr);
                entity.setPositionDesc(mStr);
                break;
            case 104:
                //地址
                AddressInfoBean bean = (AddressInfoBean) data.getExtras().getSerializable("bean");
                position.setLatitude(bean.getLatitude());
                entity.setLatitude(bean.getLatitude());
                position.setLongitude(bean.getLongitude());
                entity.setLongitude(bean.getLongitude());
                String ss = "";
                ss += bean.getProvinceName();
                if (!bean.getProvinceName().equalsIgnoreCase(bean.getCityName())) {
                    ss += bean.getCityName();
                }
                ss += bean.getAdName();
                if (!bean.getAdName().contains(bean.getSnippet())) {
                    ss += bean.getSnippet();
                }
                if (!bean.getSnippet().equalsIgnoreCase(bean.getTitle())) {
                    ss += bean.getTitle();
                }
                workCreateAddress.setText(ss);
                position.setAddress(ss);
                entity.setAddress(ss);
                break;
        }
    }

    /**
     * Last interviewer picked in onActivityResult; only read there.
     */
    FirmInterviewerEntity.ListBean listBean;

    /**
     * Checks the required fields in this order and stops at the first empty one with a toast:
     * name, salary, years, education, description, address, interviewer. Each getter must return a
     * non-null string at this point.
     */
    private void submit() {
        if (position.getPositionName().isEmpty()) {
            showToast("请设置岗位名称");
            return;
        }
        if (position.getSalary().isEmpty()) {
            showToast("请设置薪资范围");
            return;
        }
        if (position.getWorkYear().isEmpty()) {
            showToast("请选择工作年限");
            return;
        }
        if (position.getEducationBackground().isEmpty()) {
            showToast("请选择学历");
            return;
        }
        if (position.getPositionDesc().isEmpty()) {
            showToast("请设置岗位描述");
            return;
        }
        if (position.getAddress().isEmpty()) {
            showToast("请设置地址");
            return;
        }
        if (position.getInterviewerName().isEmpty()) {
            showToast("请选择面试官");
            return;
        }
        // The enterprise id is refreshed from the current user on both payloads just before
        // sending, so edit mode does not rely on the value the bean carried.
        position.setEnterpriseId(AppConfig.getUserInfo().getEnterpriseId());
        entity.setEnterpriseId(AppConfig.getUserInfo().getEnterpriseId());
        entity.setInterviewerId(position.getInterviewerId());

        // Create sends position. Edit sends entity, which still holds everything the incoming bean
        // carried plus the picked changes.
        if (isAdd) {
            HttpUtils.postNewPosition(position).observe(this, apiResponse -> checkApi(apiResponse, new HttpCallBack<Object>() {
                @Override
                public void onSuccess(Object data, String msg) {
                    showToast("创建成功");
                    new Handler().postDelayed(() -> onBackPressed(), 1500);
                }
            }));
        } else {
            HttpUtils.postUpdatePosition(entity).observe(this, apiResponse -> checkApi(apiResponse, new HttpCallBack<Object>() {
                @Override
                public void onSuccess(Object data, String msg) {
                    // Publishes the edited bean under the "bean" key of LiveDataBus, so observers
                    // of that key receive the new values.
                    LiveDataBus.getInstance().with("bean",WorkInfoBean.ListBean.class).postValue(entity);
                    showToast("修改成功");
                    // Closes the screen 1.5 seconds after the toast.
                    new Handler().postDelayed(() -> onBackPressed(), 1500);
                }
            }));
        }


    }

    private void getSalary() {
        // Loads the dictionary entries of type "salary_start". Each entry adds its label to
        // minData and its value to maxData at the same index, which keeps the two lists paired for
        // the picker.
        HttpUtils.getSalary("salary_start").observe(this, apiResponse -> checkApi(apiResponse, new HttpCallBack<List<SalaryBean>>() {
            @Override
            public void onSuccess(List<SalaryBean> data, String msg) {
                for (SalaryBean bean : data) {
                    minData.add(bean.getDictLabel());
                    maxData.add(bean.getDictValue());
                }

            }
        }));
    }
}
