/*
 * Shows one interviewer passed in the launching intent: avatar, name with position, description
 * and a colored status label. When the "isOwn" flag is set, delete and edit actions are shown.
 * Delete calls postDeleteInterviewer and leaves after a delay. Edit opens InterCreateDesActivity
 * with request code 101. The edited description comes back through onActivityResult in the
 * "content" extra and replaces the shown text without reloading the entry.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.ImgLoader;
import com.melvinix.baselibs.utils.StringCheckUtils;
import com.melvinix.baselibs.widget.RadiusTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.home.FirmInterviewerEntity;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_inter_details)
public class InterDetailsActivity extends BaseActivity {

    @BindView(R.id.inter_details_avatar)
    RoundedImageView interDetailsAvatar;
    @BindView(R.id.inter_details_name)
    TextView interDetailsName;
    @BindView(R.id.inter_details_des)
    TextView interDetailsDes;
    @BindView(R.id.inter_details_status)
    RadiusTextView interDetailsStatus;
    @BindView(R.id.interDetailsAction)
    LinearLayout interDetailsAction;
    FirmInterviewerEntity.ListBean enter;
    /**
     * Defaults to true, but main overwrites it from the extras, where getBoolean gives false if
     * the key is missing.
     */
    private boolean isOwn = true;

    /**
     * Both values travel in one bundle added as extras, so main can read the entry with
     * getSerializableExtra and the flag with getExtras.
     */
    public static void froward(Context context, FirmInterviewerEntity.ListBean enter, boolean isOwn) {
        Intent intent = new Intent(context, InterDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("enter", enter);
        bundle.putBoolean("isOwn",isOwn);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void main() {
        enter = (FirmInterviewerEntity.ListBean) getIntent().getSerializableExtra("enter");
        isOwn = getIntent().getExtras().getBoolean("isOwn");
        initInterInfo();
        interDetailsAction.setVisibility(isOwn ? View.VISIBLE : View.GONE);
    }

    private void initInterInfo() {
        ImgLoader.display(enter.getHeadImg(), interDetailsAvatar, R.mipmap.icon_mine_avatarr);
        // Name and position are joined with a dot; neither goes through checkString, so a null
        // value appears as the text "null".
        interDetailsName.setText(enter.getInterviewerName() + "." + enter.getInterviewerPosition());
        interDetailsDes.setText(StringCheckUtils.checkString(enter.getInterviewerDesc()));
        String status = "";
        // State 4 shows "面试中" (interviewing), 2 "离线" (offline), 1 "在线" (online) and 3 "忙碌" (busy),
        // each with its own background color; any other value leaves the label empty and the
        // background unchanged.
        if (enter.getInterviewerState() == 4) {
            status = "面试中";
            interDetailsStatus.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.firm_msz));
        } else if (enter.getInterviewerState() == 2) {
            status = "离线";
            interDetailsStatus.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.firm_ls));
        } else if (enter.getInterviewerState() == 1) {
            status = "在线";
            interDetailsStatus.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.firm_zx));
        } else if (enter.getInterviewerState() == 3) {
            status = "忙碌";
            interDetailsStatus.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.firm_ml));
        }


        interDetailsStatus.setText(status);
    }

    @OnClick({R.id.interDetailsActionDelete, R.id.interDetailsActionUpdate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.interDetailsActionDelete:
                delete();
                break;
            case R.id.interDetailsActionUpdate:
                InterCreateDesActivity.froward(this,101,enter);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return without an intent, such as leaving the editor with back, is ignored.
        if(data ==null)
            return;
        // Only the request code is checked; InterCreateDesActivity sends the same value back as
        // its result code.
        if(requestCode ==101)
        {
            String content =data.getStringExtra("content");
           // Only the label changes; the enter object held here keeps its old description.
           interDetailsDes.setText(content);
        }
    }

    private void delete() {
        // Deletes by the entry's id; on success the screen goes back through onBackPressed after
        // 1500 ms.
        HttpUtils.postDeleteInterviewer(enter.getId()).observe(this, response -> checkApi(response, new HttpCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String message) {
                showToast("删除成功");
                new Handler().postDelayed(() -> onBackPressed(), 1500);
            }
        }));
    }

    @Override
    public String setTitleText() {
        return "面试官详情";
    }
}
