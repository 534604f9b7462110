/*
 * Shows one job position taken from an enterprise's position list, and lets the viewer delete it,
 * edit it or open a chat with the position's interviewer. froward packs a list index, an
 * enterprise id and an owner flag into intent extras. main() reads those extras and sets up the
 * two action buttons. Each onResume refetches the whole position list, picks the entry at the
 * stored index into entity and fills the views through initData. Clicks do nothing until entity
 * has loaded, and a successful delete leaves the page after a short delay.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.ImgLoader;
import com.melvinix.baselibs.utils.LogUtil;
import com.melvinix.baselibs.utils.StringCheckUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.WorkInfoBean;
import talnebex.net.facetofacejobprojrct.im.LoginUtil;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_worker_details)
public class WorkerDetailsActivity extends BaseActivity {

    /**
     * Index into the list returned by postQueryEnterprisePosition; it decides which entry becomes
     * entity.
     */
    int mPosition;
    /**
     * Controls whether the delete button shows and which label the update button gets; main()
     * overwrites the default.
     */
    private boolean isOwn = true;
    private String enterpriseId;

    public WorkerDetailsActivity() {
    }

    /**
     * The extra keys written here must match the ones main() reads back.
     */
    public static void froward(Context context, int position, String enterpriseId, boolean isOwn) {
        Intent intent = new Intent(context, WorkerDetailsActivity.class);
        intent.putExtra("mPosition", position);
        intent.putExtra("enterpriseId", enterpriseId);
        intent.putExtra("isOwn", isOwn);
        context.startActivity(intent);
    }

    @Override
    public String setTitleText() {
        return "职位详情";
    }

    @Override
    protected void main() {
        enterpriseId = getIntent().getStringExtra("enterpriseId");
        // A missing position falls back to 0, so the first entry of the list is shown.
        mPosition = getIntent().getIntExtra("mPosition", 0);
        // Bundle.getBoolean returns false when the key is absent, which shows the non-owner
        // layout.
        isOwn = getIntent().getExtras().getBoolean("isOwn");

        workerDetailsActionDelete.setVisibility(isOwn ? View.VISIBLE : View.GONE);
        // This label is read back in onViewClicked to choose the branch, so changing the text here
        // means changing the comparison there too.
        workerDetailsActionUpdate.setText(isOwn ? "修改" : "立即沟通");
        workerDetailsActionUpdate.setTextColor(mContext.getResources().getColor(isOwn ? R.color.color_333 : R.color.color_333));
    }

    /**
     * Stays null until the first successful query; onViewClicked returns early while it is null.
     */
    WorkInfoBean.ListBean entity;

    /**
     * Each view is written only when its value is non-empty, so an empty field keeps whatever text
     * the view already had.
     */
    final void initData() {

        LogUtil.d(JSON.toJSONString(entity));
        if (!TextUtils.isEmpty(entity.getPositionName())) {
            workerDetailsInfoName.setText(entity.getPositionName());
        }
        if (!TextUtils.isEmpty(entity.getSalary())) {
            workerDetailsInfoMoney.setText(entity.getSalary());
        }
        if (!TextUtils.isEmpty(entity.getAddress())) {
            workerDetailsInfoAddress.setText(entity.getAddress());
        }
        if (!TextUtils.isEmpty(entity.getWorkYear())) {
            workerDetailsInfoWorkYear.setText(entity.getWorkYear());
        }
        if (!TextUtils.isEmpty(entity.getEducationBackground())) {
            workerDetailsInfoStudy.setText(entity.getEducationBackground());
        }
        if (!TextUtils.isEmpty(entity.getHeadImg())) {
            // The mipmap resource is handed to ImgLoader as the default avatar.
            ImgLoader.display(entity.getHeadImg(), workerDetailsUserAvatar, R.mipmap.icon_mine_avatarr);
        }
        // Name and position are joined with "." only when both are non-empty; for example, name X
        // and position Y give "X.Y".
        if (!TextUtils.isEmpty(entity.getInterviewerName()) && !StringCheckUtils.checkString(entity.getInterviewerPosition()).isEmpty()) {
            workerDetailsUserName.setText(entity.getInterviewerName() + "." + entity.getInterviewerPosition());
        }
        if (!TextUtils.isEmpty(entity.getPositionDesc())) {
            workerDetailsInfoDes.setText(entity.getPositionDesc());
        }

    }

    @OnClick({R.id.workerDetailsActionDelete, R.id.workerDetailsActionUpdate})
    public void onViewClicked(View view) {
        if (entity == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.workerDetailsActionDelete:

                delete();
                break;
            case R.id.workerDetailsActionUpdate:
                // The branch depends on the button text set in main(), not on isOwn directly.
                if (workerDetailsActionUpdate.getText().toString().equals("立即沟通")) {
                    // The worker path sets two AppConfig flags to 1 before the chat opens and
                    // passes true; the other path sets no flags and passes false.
                    if (AppConfig.isWorker()) {
                        AppConfig.setIsShowTalkDialog(1);
                        AppConfig.setIsInterview(1);
                        // The chat peer id is the interviewer's user id with "-2" appended; for
                        // example, 15 becomes "15-2".
                        LoginUtil.startChat(mActivity, entity.getInterviewerUserId() + "-2"
                                , entity.getInterviewerName(), entity.getHeadImg(), enterpriseId, true);
                    } else {

                        LoginUtil.startChat(mActivity, entity.getInterviewerUserId() + "-2"
                                , entity.getInterviewerName(), entity.getHeadImg(), enterpriseId, false);
                    }
                } else {
                    // An isMain value of 2 opens the editor directly. Anyone else needs the
                    // authority code 2 in their list: the first match opens the editor and stops
                    // the loop, and no match shows a toast.
                    if (AppConfig.getUserInfo().getIsMain() == 2) {
                        WorkerCreateActivity.froward(mContext, entity);
                    } else {
                        boolean hasAuth = false;
                        List<Integer> authority = AppConfig.getUserInfo().getAuthority();
                        for (Integer i : authority) {
                            if (i == 2) {
                                WorkerCreateActivity.froward(mContext, entity);
                                hasAuth = true;
                                break;
                            }
                        }
                        if (!hasAuth) {
                            showToast("请联系管理人员开通职位编辑权限");
                        }

                    }

                }
                break;
        }
    }

    private void delete() {
        // Deletes by entity id; on success it shows a toast, then goes back after 1500 ms.
        HttpUtils.postDeletePosition(entity.getId()).observe(this, response -> checkApi(response, new HttpCallBack<Object>() {
            @Override
            public void onSuccess(Object result, String msg) {
                showToast("删除成功");
                new Handler().postDelayed(() -> onBackPressed(), 1500);

            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        queryWorkList();
    }

    private void queryWorkList() {
        HttpUtils.postQueryEnterprisePosition(enterpriseId)
                .observe(this, response -> checkApi(response, new HttpCallBack<WorkInfoBean>() {
                    @Override
                    public void onSuccess(WorkInfoBean bean, String msg) {

                        // The list order must match the order the position index came from, or
                        // another entry is shown.
                        entity = bean.getList().get(mPosition);

                        initData();
                    }
                }));
    }

    @BindView(R.id.workerDetailsAction)
    LinearLayout workerDetailsAction;
    @BindView(R.id.workerDetailsInfoName)
    TextView workerDetailsInfoName;
    @BindView(R.id.workerDetailsInfoMoney)
    TextView workerDetailsInfoMoney;
    @BindView(R.id.workerDetailsUserAvatar)
    RoundedImageView workerDetailsUserAvatar;
    @BindView(R.id.workerDetailsUserName)
    TextView workerDetailsUserName;
    @BindView(R.id.workerDetailsUserCompany)
    TextView workerDetailsUserCompany;
    @BindView(R.id.workerDetailsActionDelete)
    TextView workerDetailsActionDelete;
    @BindView(R.id.workerDetailsActionUpdate)
    TextView workerDetailsActionUpdate;
    @BindView(R.id.workerDetailsInfoAddress)
    TextView workerDetailsInfoAddress;
    @BindView(R.id.workerDetailsInfoWorkYear)
    TextView workerDetailsInfoWorkYear;
    @BindView(R.id.workerDetailsInfoStudy)
    TextView workerDetailsInfoStudy;
    @BindView(R.id.workerDetailsInfoDes)
    TextView workerDetailsInfoDes;
}
