/*
 * Shows and edits four privacy settings, each a number whose value minus one indexes four
 * visibility choices. main builds one shared choice list, makes each row's text open a
 * ListSelectDialogFragment, then fetches the current PrivacySettingsBean and calls the inherited
 * checkUserType once it arrives. The overrides initWorkerView and initRecruiterView set
 * role-specific labels and texts straight from settingsBean, so they need it loaded. A pick writes
 * the new value into settingsBean, and setPrivateInfo posts the whole bean back.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.dialog.ListSelectDialogFragment;
import talnebex.net.facetofacejobprojrct.dialog.ListSelectDialogFragment.DialogListSelectBean;
import talnebex.net.facetofacejobprojrct.dialog.ListSelectDialogFragment.ListSelectDialogClikItem;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.PrivacySettingsBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

/**
 * 设置-隐私设置
 **/
@BindLayout(layoutId = R.layout.activity_set_private)
@BindButterKnife
public class SetPrivateActivity extends BaseActivity {
    /**
     * setPrivateText1 to 4 show the current choice and open the picker, llTv1 to 4 hold the row
     * labels, and ll3 and ll4 are shown or hidden by role.
     */
    @BindView(R.id.setPrivateText1)
    TextView setPrivateText1;
    @BindView(R.id.setPrivateText2)
    TextView setPrivateText2;
    @BindView(R.id.setPrivateText3)
    TextView setPrivateText3;
    @BindView(R.id.setPrivateText4)
    TextView setPrivateText4;
    @BindView(R.id.llTv1)
    TextView llTv1;
    @BindView(R.id.llTv2)
    TextView llTv2;
    @BindView(R.id.llTv3)
    TextView llTv3;
    @BindView(R.id.llTv4)
    TextView llTv4;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.ll4)
    LinearLayout ll4;

    /**
     * Null until the fetch in main succeeds; every click handler and dialog callback returns early
     * while it is null, so the rows do nothing before data arrives.
     */
    PrivacySettingsBean settingsBean;

    public static void froward(Context context) {
        Intent intent = new Intent(context, SetPrivateActivity.class);
        context.startActivity(intent);
    }

    /**
     * Value v is shown as statusStr[v - 1], in the same order as mList, so value 1 is the first
     * entry and value 4 the last.
     */
    private String[] statusStr = {"公开", "仅自己可见", "仅应聘者可见", "仅招聘者可见"};

    /**
     * Rows for every picker dialog; a row's position plus one is the value stored in settingsBean,
     * so this order fixes the numbers.
     */
    private List<DialogListSelectBean> mList = new ArrayList<>();

    @Override
    public String setTitleText() {
        return "隐私设置";
    }

    @Override
    protected void main() {


        mList.add(new DialogListSelectBean(R.mipmap.icon_people_public, "公开", false));
        mList.add(new DialogListSelectBean(R.mipmap.icon_people_friend, "仅自己可见", false));
        mList.add(new DialogListSelectBean(R.mipmap.icon_people_private, "仅应聘者可见", false));
        mList.add(new DialogListSelectBean(R.mipmap.icon_people_private, "仅招聘者可见", false));


        // Preselects row allowWork - 1, e.g. a stored 2 highlights the second row; choosing the
        // third row (position 2) stores 3.
        setPrivateText1.setOnClickListener((v) -> {

            if (settingsBean == null) return;
            new ListSelectDialogFragment().setList(mList).setClikItem(new ListSelectDialogClikItem() {
                @Override
                public void clickItem(ListSelectDialogFragment fragment, DialogListSelectBean selectBean, int position) {
                    if (settingsBean == null) return;

                    // The value goes into the bean before setPrivateInfo because that method sends
                    // the whole bean, not just this row.
                    setPrivateText1.setTag(position + 1);
                    settingsBean.setAllowWork(position + 1);

                    setPrivateInfo(setPrivateText1);

                }
            }).setSelectPosition(settingsBean.getAllowWork() - 1).show(getSupportFragmentManager());
        });

        // Same pattern as the first row, for allowPosition.
        setPrivateText2.setOnClickListener((v) -> {
            if (settingsBean == null) return;
            new ListSelectDialogFragment().setList(mList).setClikItem((fragment, selectBean, position) -> {
                if (settingsBean == null) return;
                setPrivateText2.setTag(position + 1);
                settingsBean.setAllowPosition(position + 1);
                setPrivateInfo(setPrivateText2);
            }).setSelectPosition(settingsBean.getAllowPosition() - 1).show(getSupportFragmentManager());
        });

        // Same pattern for allowInterviewer; initWorkerView hides this row and initRecruiterView
        // shows it.
        setPrivateText3.setOnClickListener((v) ->
        {
            if (settingsBean == null) return;
            new ListSelectDialogFragment().setList(mList).setClikItem((fragment, selectBean, position) -> {
                if (settingsBean == null) return;
                setPrivateText3.setTag(position + 1);
                settingsBean.setAllowInterviewer(position + 1);
                setPrivateInfo(setPrivateText3);
            }).setSelectPosition(settingsBean.getAllowInterviewer() - 1).show(getSupportFragmentManager());

        });
        setPrivateText4.setOnClickListener((v) -> {
            if (settingsBean == null) return;
            new ListSelectDialogFragment().setList(mList).setClikItem((fragment, selectBean, position) -> {
                if (settingsBean == null) return;
                setPrivateText4.setTag(position + 1);
                settingsBean.setAllowEvaluate(position + 1);
                setPrivateInfo(setPrivateText4);
            }).setSelectPosition(settingsBean.getAllowEvaluate() - 1).show(getSupportFragmentManager());

        });
        //获取隐私设置
        HttpUtils.getPrivacySettings(AppConfig.isWorker() ? AppConfig.getUserInfo().getId() : String.valueOf(AppConfig.getUserInfo().getEnterpriseId()),
                String.valueOf(AppConfig.USER_TYPE)).observe(this, (response) -> checkApi(response, new HttpCallBack<PrivacySettingsBean>() {
            @Override
            public void onSuccess(PrivacySettingsBean data, String message) {
                // The request used a worker's user id, or the enterprise id as text for other
                // roles, plus USER_TYPE; the bean is stored before checkUserType so the
                // role-specific view methods can read it.
                settingsBean = data;
                checkUserType();
            }
        }));

    }

    /**
     * Hides row 3, shows row 4 and sets three labels; each text shows statusStr[v - 1] for a value
     * v above 0 and the first entry for 0 or below. Reads settingsBean directly.
     */
    @Override
    public void initWorkerView() {
        super.initWorkerView();
        ll3.setVisibility(View.GONE);
        ll4.setVisibility(View.VISIBLE);
        llTv1.setText("允许他人查看我的作品");
        llTv2.setText("允许他人查看我的简历");
        llTv4.setText("允许他人查看我的评价");

        LogUtil.d(settingsBean.getAllowWork());

        LogUtil.d(settingsBean.getAllowPosition());
        LogUtil.d(settingsBean.getAllowEvaluate());


        setPrivateText1.setText(statusStr[settingsBean.getAllowWork() > 0 ? settingsBean.getAllowWork() - 1 : 0]);
        setPrivateText2.setText(statusStr[settingsBean.getAllowPosition() > 0 ? settingsBean.getAllowPosition() - 1 : 0]);
        setPrivateText4.setText(statusStr[settingsBean.getAllowEvaluate() > 0 ? settingsBean.getAllowEvaluate() - 1 : 0]);
    }

    /**
     * Shows rows 3 and 4 and fills all four labels and texts; e.g. allowInterviewer 3 shows
     * statusStr[2].
     */
    @Override
    public void initRecruiterView() {
        super.initRecruiterView();
        ll4.setVisibility(View.VISIBLE);
        ll3.setVisibility(View.VISIBLE);
        llTv1.setText("允许他人查看我的作品");
        llTv2.setText("允许他人查看我的职位");
        llTv3.setText("允许他人查看我的面试官");
        llTv4.setText("允许他人查看我的评价");
        setPrivateText1.setText(statusStr[settingsBean.getAllowWork() > 0 ? settingsBean.getAllowWork() - 1 : 0]);
        setPrivateText2.setText(statusStr[settingsBean.getAllowPosition() > 0 ? settingsBean.getAllowPosition() - 1 : 0]);
        setPrivateText3.setText(statusStr[settingsBean.getAllowInterviewer() > 0 ? settingsBean.getAllowInterviewer() - 1 : 0]);
        setPrivateText4.setText(statusStr[settingsBean.getAllowEvaluate() > 0 ? settingsBean.getAllowEvaluate() - 1 : 0]);

    }

    /**
     * 提交修改隐私设置
     **/
    final void setPrivateInfo(TextView view) {
        // Sends the full settingsBean and on success calls checkUserType again, the same step used
        // after the fetch; the view is only logged.
        HttpUtils.postPrivacySettings(settingsBean).observe(this, (response) -> checkApi(response, new HttpCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String message) {
                LogUtil.d(view.getText().toString());
                checkUserType();

            }
        }));


    }
}
