/*
 * Drives a résumé-building screen in which each section starts as a hint or "add" view and is
 * swapped for filled content once data exists. A single `UserResumeInfoEnter` object arrives
 * through the intent extra "info" and is shown by `initData`. Each edit screen is opened with that
 * object, and `onActivityResult` replaces it with the returned copy before refreshing only the
 * section named by the request code. The title-bar save button validates the object and the
 * displayed fields before handing the object to the style screen.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.DateUtils;
import com.melvinix.baselibs.utils.LogUtil;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.ItemResumeInfoExpBinding;
import talnebex.net.facetofacejobprojrct.databinding.ItemResumeInfoItemBinding;
import talnebex.net.facetofacejobprojrct.http.bean.UserResumeInfoEnter;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_resume_make)
public class ResumeMakeActivity extends BaseActivity {

    /**
     * Each section pairs a view shown while it is empty (`baseInfoHint`, `baseWorkNeedSelect`,
     * `baseWorkExpHint`, `baseItemExpHint`, `baseEducationExpHint`) with a container that is made
     * visible once it has data; the two are toggled together, never one alone.
     */
    @BindView(R.id.baseInfoHint)
    TextView baseInfoHint;
    @BindView(R.id.baseInfo)
    TextView baseInfo;
    @BindView(R.id.baseInfoTime)
    TextView baseInfoTime;
    @BindView(R.id.baseInfoAge)
    TextView baseInfoAge;
    @BindView(R.id.baseInfoGoods)
    TextView baseInfoGoods;
    @BindView(R.id.baseInfoGood)
    TextView baseInfoGood;
    /**
     * Both this view and `baseWorkNeedSelectInfo` open the same expectations editor, so the
     * section is editable whether empty or filled.
     */
    @BindView(R.id.baseWorkNeedSelect)
    TextView baseWorkNeedSelect;
    @BindView(R.id.baseWorkNeed)
    TextView baseWorkNeed;
    @BindView(R.id.baseWorkNeedSelectInfo)
    ConstraintLayout baseWorkNeedSelectInfo;
    @BindView(R.id.baseWorkNeedSelectInfoWork)
    TextView baseWorkNeedSelectInfoWork;
    @BindView(R.id.baseWorkNeedSelectInfoMoney)
    TextView baseWorkNeedSelectInfoMoney;
    @BindView(R.id.baseWorkNeedSelectInfoCity)
    TextView baseWorkNeedSelectInfoCity;
    @BindView(R.id.baseWorkNeedSelectInfoHy)
    TextView baseWorkNeedSelectInfoHy;
    @BindView(R.id.baseWorkExp)
    TextView baseWorkExp;
    @BindView(R.id.baseWorkExpHint)
    TextView baseWorkExpHint;
    @BindView(R.id.baseWorkExpRecycler)
    RecyclerView baseWorkExpRecycler;
    @BindView(R.id.baseWorkExpRelative)
    RelativeLayout baseWorkExpRelative;
    @BindView(R.id.baseItemExp)
    TextView baseItemExp;
    @BindView(R.id.baseItemExpHint)
    TextView baseItemExpHint;
    @BindView(R.id.baseItemExpRecycler)
    RecyclerView baseItemExpRecycler;
    @BindView(R.id.baseItemExpRelative)
    RelativeLayout baseItemExpRelative;
    @BindView(R.id.baseEducationExp)
    ConstraintLayout baseEducationExp;
    @BindView(R.id.baseEducationExpHint)
    TextView baseEducationExpHint;
    @BindView(R.id.baseEducationExpAdd)
    ImageView baseEducationExpAdd;
    @BindView(R.id.baseEducationExpName)
    TextView baseEducationExpName;
    @BindView(R.id.baseEducationExpMajor)
    TextView baseEducationExpMajor;
    @BindView(R.id.baseEducationExpTime)
    TextView baseEducationExpTime;
    @BindView(R.id.baseEducationExpCon)
    ConstraintLayout baseEducationExpCon;
    @BindView(R.id.baseInfoLL)
    LinearLayout baseInfoLL;
    @BindView(R.id.baseInfoStudy)
    TextView baseInfoStudy;


    /**
     * Created in `getExpAdapter` and `getItemAdapter` during `main`, before `initData` can call
     * `addData` on them.
     */
    private AbsAdapter<UserResumeInfoEnter.WorkListBean, ItemResumeInfoExpBinding> expAdapter;
    private AbsAdapter<UserResumeInfoEnter.ProjectListBean, ItemResumeInfoItemBinding> itemAdapter;
    /**
     * The one résumé object shared by every method here; it is reassigned from the intent, the
     * cache or each returned result, and the latest copy is what the editors and the style screen
     * receive.
     */
    private UserResumeInfoEnter resumeInfoEnter;
    private int type = 0;

    /**
     * Puts the résumé under the key "info", the same key `main` and `onActivityResult` read back,
     * so the key must stay in sync.
     */
    public static void froward(Context context, UserResumeInfoEnter info) {
        Intent intent = new Intent(context, ResumeMakeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Shows a right-hand "保存" action whose click runs `insertResume`, and returns the screen
     * title.
     */
    @Override
    public String setTitleText() {
        mTitleBar.getTvTitleRight().setVisibility(View.VISIBLE);
        mTitleBar.getTvTitleRight().setText("保存");
        mTitleBar.getTvTitleRight().setTextColor(getResources().getColor(R.color.theme_green_bg));
        mTitleBar.getTvTitleRight().setOnClickListener(v -> {
            insertResume();
        });
        return "创建简历";
    }

    @Override
    protected void main() {
        // The extra is read with the same "info" key that `froward` writes.
        resumeInfoEnter = (UserResumeInfoEnter) getIntent().getExtras().getSerializable("info");
        LogUtil.d(JSON.toJSONString(resumeInfoEnter));
        //工作经历
        getExpAdapter();
        baseWorkExpRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        baseWorkExpRecycler.setAdapter(expAdapter);
        //项目经历
        getItemAdapter();
        baseItemExpRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        baseItemExpRecycler.setAdapter(itemAdapter);
        // An empty name marks a new résumé (type 1), otherwise an existing one (type 2). Only an
        // existing résumé, or a new one with cached data, fills the sections; otherwise the hints
        // stay visible.
        if (resumeInfoEnter.getName().isEmpty()) {
            resumeInfoEnter.setType(1);
            if (!AppConfig.getResumeInfo().isEmpty()) {
                // The parsed cache replaces the intent's object, so the type set just above is not
                // carried over and the cached object keeps its own type.
                resumeInfoEnter = JSON.parseObject(AppConfig.getResumeInfo(), UserResumeInfoEnter.class);
                initData();
            }
        } else {
            resumeInfoEnter.setType(2);
            initData();
        }
    }

    /**
     * Fills every section at once from `resumeInfoEnter` and swaps each hint for its content view,
     * as the matching `onActivityResult` cases do one section at a time.
     */
    private void initData() {
        LogUtil.d(JSON.toJSONString(resumeInfoEnter));
        baseInfoHint.setVisibility(View.GONE);
        baseInfoLL.setVisibility(View.VISIBLE);
        baseInfo.setText(resumeInfoEnter.getName());
        // Age and work years are shown as stored here and are not recomputed, unlike case 101
        // below.
        baseInfoTime.setText(resumeInfoEnter.getWorkYears() + "年");
        baseInfoAge.setText(resumeInfoEnter.getAge() + "岁");
        baseInfoGoods.setText(resumeInfoEnter.getPersonalAdvantage());
        baseWorkNeedSelect.setVisibility(View.GONE);
        baseWorkNeedSelectInfo.setVisibility(View.VISIBLE);
        baseWorkNeedSelectInfoWork.setText(resumeInfoEnter.getExpectedPosition());
        baseWorkNeedSelectInfoMoney.setText(resumeInfoEnter.getExpectedSalary());
        baseWorkNeedSelectInfoCity.setText(resumeInfoEnter.getExpectedCity());
        baseWorkNeedSelectInfoHy.setText(resumeInfoEnter.getExpectedIndustry());
        //工作经验
        baseWorkExpHint.setVisibility(View.GONE);
        baseWorkExpRelative.setVisibility(View.VISIBLE);
        expAdapter.addData(resumeInfoEnter.getWorkList());
        //项目经验
        baseItemExpHint.setVisibility(View.GONE);
        baseItemExpRelative.setVisibility(View.VISIBLE);
        itemAdapter.addData(resumeInfoEnter.getProjectList());
        //最高学历
        baseEducationExpHint.setVisibility(View.GONE);
        baseEducationExpAdd.setVisibility(View.GONE);
        baseEducationExpCon.setVisibility(View.VISIBLE);
        baseInfoStudy.setVisibility(View.VISIBLE);
        // The school name and the header qualification are written only when non-empty, so an
        // empty value leaves the text the views already hold.
        if (resumeInfoEnter.getEducationList() != null) {
            if (resumeInfoEnter != null && resumeInfoEnter.getEducationList() != null && !TextUtils.isEmpty(resumeInfoEnter.getEducationList().getSchool())) {
                baseEducationExpName.setText(resumeInfoEnter.getEducationList().getSchool());
            }
            baseEducationExpMajor.setText(resumeInfoEnter.getEducationList().getEducationBackground() + "  " + resumeInfoEnter.getEducationList().getMajor());
            baseEducationExpTime.setText(resumeInfoEnter.getEducationList().getStartTime() + " - " + resumeInfoEnter.getEducationList().getEndTime());
            if (!TextUtils.isEmpty(resumeInfoEnter.getEducationList().getEducationBackground())) {
                baseInfoStudy.setText(resumeInfoEnter.getEducationList().getEducationBackground());
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. The name is read from the
     * object, while advantage, position and industry are read from the views, so they only pass
     * once a load or result has filled those views.
     */
    private void insertResume() {
        if (resumeInfoEnter.getName().isEmpty()) {
            showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(baseInfoGoods.getText().toString())) {
            showToast("请填写个人优势");
            return;
        }
        if (TextUtils.isEmpty(baseWorkNeedSelectInfoWork.getText().toString())) {
            showToast("请选择期望职位");
            return;
        }
        if (TextUtils.isEmpty(baseWorkNeedSelectInfoHy.getText().toString())) {
            showToast("请选择期望行业");
            return;
        }
        //跳转保存简历展示样式
        ResumeStyleActivity.froward(this, resumeInfoEnter);

    }


    /**
     * The hint/add view and the filled view of a section route to the same editor. The work and
     * project editors get -1 here, where the list item clicks pass the second argument of their
     * click lambda instead.
     */
    @OnClick({R.id.baseInfo, R.id.baseInfoGood, R.id.baseWorkNeedSelect, R.id.baseWorkNeedSelectInfo, R.id.baseWorkExp, R.id.baseItemExp, R.id.baseEducationExp, R.id.baseEducationExpCon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.baseInfo:
                //基础信息
                BaseInfoActivity.froward(this, resumeInfoEnter);
                break;
            case R.id.baseInfoGood:
                //优势
                BaseInfoGoodActivity.froward(this, resumeInfoEnter);
                break;
            case R.id.baseWorkNeedSelect:
                //需求
                BaseWorkNeedActivity.froward(this, resumeInfoEnter);
                break;
            case R.id.baseWorkNeedSelectInfo:
                //需求
                BaseWorkNeedActivity.froward(this, resumeInfoEnter);
                break;
            case R.id.baseWorkExp:
                //工作经历
                BaseWorkExpActivity.froward(this, resumeInfoEnter, -1);
                break;
            case R.id.baseItemExp:
                //项目经历
                BaseItemExpActivity.froward(this, resumeInfoEnter, -1);
                break;
            case R.id.baseEducationExp:
                //最高学历
                BaseEducationExpActivity.froward(this, resumeInfoEnter);
                break;
            case R.id.baseEducationExpCon:
                //最高学历
                BaseEducationExpActivity.froward(this, resumeInfoEnter);
                break;
        }
    }

    /**
     * Any returned intent is applied whatever the result code. The request code only decides which
     * views are refreshed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without returned data the current résumé and views stay as they are.
        if (data == null) return;
        // The returned object replaces the shared one before the switch, so every case reads from
        // it, and an unknown request code still swaps it.
        resumeInfoEnter = (UserResumeInfoEnter) data.getExtras().getSerializable("info");
        switch (requestCode) {
            case 101:
                //基础信息
                baseInfoHint.setVisibility(View.GONE);
                baseInfoLL.setVisibility(View.VISIBLE);
                baseInfo.setText(resumeInfoEnter.getName());
                // Both dates are split on "-" with the year first and the month second. A value
                // with no "-" or with non-numeric parts throws instead of updating the screen.
                String[] job = resumeInfoEnter.getAttackTime().split("-");  //到职日期
                String[] jobEnd = resumeInfoEnter.getEndTime().split("-");
                // Work years use the same rule as age below. The year difference is kept when the
                // end month is on or after the start month, and is reduced by one otherwise,
                // through the +1 here and the -1 applied later.
                int time = Integer.parseInt(jobEnd[0]) - Integer.parseInt(job[0]);
                if (Integer.parseInt(jobEnd[1]) - Integer.parseInt(job[1]) >= 0) {
                    time = time + 1;
                }
                String bir[] = resumeInfoEnter.getBirthday().split("-");
                String bTime[] = DateUtils.getInstance().getCurrentDate().split("-");
                // Worked example: with a year difference of 10, a birth month of 5 and a current
                // month of 7, the age becomes 11 and then 10 after the -1. With a current month of
                // 3 the +1 is skipped, giving 9. Days are ignored.
                int age = Integer.parseInt(bTime[0]) - Integer.parseInt(bir[0]);
                if (Integer.parseInt(bTime[1]) - Integer.parseInt(bir[1]) >= 0) {
                    age = age + 1;
                }
                age = age - 1;
                time = time - 1;
                // The computed values are written back to the object so the save step and later
                // editors see them.
                resumeInfoEnter.setAge(age);
                resumeInfoEnter.setWorkYears(time);
                baseInfoTime.setText(time + "年");
                baseInfoAge.setText(age + "岁");
                break;
            case 102:
                //优势
                baseInfoGoods.setText(resumeInfoEnter.getPersonalAdvantage());
                break;
            case 103:
                //期望
                baseWorkNeedSelect.setVisibility(View.GONE);
                baseWorkNeedSelectInfo.setVisibility(View.VISIBLE);
                baseWorkNeedSelectInfoWork.setText(resumeInfoEnter.getExpectedPosition());
                baseWorkNeedSelectInfoMoney.setText(resumeInfoEnter.getExpectedSalary());
                baseWorkNeedSelectInfoCity.setText(resumeInfoEnter.getExpectedCity());
                baseWorkNeedSelectInfoHy.setText(resumeInfoEnter.getExpectedIndustry());
                break;
            case 104:
                //工作经历
                baseWorkExpHint.setVisibility(View.GONE);
                baseWorkExpRelative.setVisibility(View.VISIBLE);
                expAdapter.addData(resumeInfoEnter.getWorkList());
                break;
            case 105:
                //项目经历
                baseItemExpHint.setVisibility(View.GONE);
                baseItemExpRelative.setVisibility(View.VISIBLE);
                itemAdapter.addData(resumeInfoEnter.getProjectList());
                break;
            case 106:
                //最高学历
                baseEducationExpHint.setVisibility(View.GONE);
                baseEducationExpAdd.setVisibility(View.GONE);
                baseEducationExpCon.setVisibility(View.VISIBLE);
                baseInfoStudy.setVisibility(View.VISIBLE);
                if (resumeInfoEnter.getEducationList() != null) {
                    // Unlike `initData`, an empty school clears the name view here, and the header
                    // qualification is set even when empty.
                    baseEducationExpName.setText(TextUtils.isEmpty(resumeInfoEnter.getEducationList().getSchool()) ? "" : resumeInfoEnter.getEducationList().getSchool());
                    baseEducationExpMajor.setText(resumeInfoEnter.getEducationList().getEducationBackground() + "  " + resumeInfoEnter.getEducationList().getMajor());
                    baseEducationExpTime.setText(resumeInfoEnter.getEducationList().getStartTime() + " - " + resumeInfoEnter.getEducationList().getEndTime());
                    baseInfoStudy.setText(resumeInfoEnter.getEducationList().getEducationBackground());
                }
                break;
        }
    }


    /**
     * 工作经历
     */

    private void getExpAdapter() {
        (expAdapter = new AbsAdapter<UserResumeInfoEnter.WorkListBean, ItemResumeInfoExpBinding>() {
            // Each work row shows company, department and content. The click listener attached
            // after construction reopens the work editor for the tapped row.
            @Override
            protected void onBindItem(ItemResumeInfoExpBinding binding, UserResumeInfoEnter.WorkListBean item, int position) {
                binding.itemResumeExpCompay.setText(item.getCompanyName());
                binding.itemResumeExpWork.setText(item.getDepartment());
                binding.itemResumeExpContent.setText(item.getWorkContent());
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_resume_info_exp;
            }
        }).setOnItemClickListener((bean, v) -> {
            //编辑工作经历
            BaseWorkExpActivity.froward(this, resumeInfoEnter, v);

        });
    }

    /**
     * 项目经历
     */
    private void getItemAdapter() {
        (itemAdapter = new AbsAdapter<UserResumeInfoEnter.ProjectListBean, ItemResumeInfoItemBinding>() {
            // Each project row shows name, description, the "start - end" range and "post
            // department". A row click reopens the project editor for that row.
            @Override
            protected void onBindItem(ItemResumeInfoItemBinding binding, UserResumeInfoEnter.ProjectListBean item, int position) {
                binding.itemResumeItemName.setText(item.getProjectName());
                binding.itemResumeItemDes.setText(item.getProjectDesc());
                binding.itemResumeItemEdit.setText(item.getStartTime() + " - " + item.getEndTime());
                binding.itemResumeItemDepart.setText(item.getPostType() + " " + item.getDepartment());

            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_resume_info_item;
            }
        }).setOnItemClickListener((bean, v) -> {
            //编辑项目经历
            BaseItemExpActivity.froward(this, resumeInfoEnter, v);

        });
    }
}
