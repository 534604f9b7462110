/*
 * Shows a person's resume read-only. When the viewer owns it, it also offers buttons to create or
 * edit it. newInstance stores the target user id and an access code in the fragment arguments.
 * initView reads them and either shows a private placeholder or requests the resume over HTTP.
 * When the response arrives, it sets the button visibility and hands non-null data to initData,
 * which fills one of three header templates, the expectation fields, two RecyclerView lists and
 * the education block. infoEnter is shared between initData and onViewClicked, so the edit button
 * relies on a resume having been loaded first.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.utils.StringCheckUtils;
import com.melvinix.baselibs.widget.RadiusTextView;

import java.util.ArrayList;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.ItemResumeInfoExpLookBinding;
import talnebex.net.facetofacejobprojrct.databinding.ItemResumeInfoItemLookBinding;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.UserResumeInfoEnter;
import talnebex.net.facetofacejobprojrct.pagebase.BaseFragment;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

public class MineResumeFragment extends BaseFragment {


    @BindView(R.id.resumeStyleModel1Name)
    TextView resumeStyleModel1Name;
    @BindView(R.id.resumeStyleModel1Time)
    TextView resumeStyleModel1Time;
    @BindView(R.id.resumeStyleModel1Age)
    TextView resumeStyleModel1Age;
    @BindView(R.id.resumeStyleModel1Study)
    TextView resumeStyleModel1Study;
    @BindView(R.id.resumeStyleModel1)
    LinearLayout resumeStyleModel1;
    @BindView(R.id.resumeStyleModel2Name)
    TextView resumeStyleModel2Name;
    @BindView(R.id.resumeStyleModel2Time)
    TextView resumeStyleModel2Time;
    @BindView(R.id.resumeStyleModel2Age)
    TextView resumeStyleModel2Age;
    @BindView(R.id.resumeStyleModel2Study)
    TextView resumeStyleModel2Study;
    @BindView(R.id.resumeStyleModel2)
    RelativeLayout resumeStyleModel2;
    @BindView(R.id.resumeStyleModel3Name)
    TextView resumeStyleModel3Name;
    @BindView(R.id.resumeStyleModel3Time)
    TextView resumeStyleModel3Time;
    @BindView(R.id.resumeStyleModel3Age)
    TextView resumeStyleModel3Age;
    @BindView(R.id.resumeStyleModel3Study)
    TextView resumeStyleModel3Study;
    @BindView(R.id.resumeStyleModel3)
    LinearLayout resumeStyleModel3;
    @BindView(R.id.mineResumeMake)
    RadiusTextView mineResumeMake;
    @BindView(R.id.baseInfoGood)
    TextView baseInfoGood;
    @BindView(R.id.baseInfoGoods)
    TextView baseInfoGoods;
    @BindView(R.id.baseWorkNeedSelectInfoWork)
    TextView baseWorkNeedSelectInfoWork;
    @BindView(R.id.baseWorkNeedSelectInfoMoney)
    TextView baseWorkNeedSelectInfoMoney;
    @BindView(R.id.baseWorkNeedSelectInfoCity)
    TextView baseWorkNeedSelectInfoCity;
    @BindView(R.id.baseWorkNeedSelectInfoHy)
    TextView baseWorkNeedSelectInfoHy;
    @BindView(R.id.baseWorkNeed)
    TextView baseWorkNeed;
    @BindView(R.id.baseWorkNeedSelectInfo)
    ConstraintLayout baseWorkNeedSelectInfo;
    @BindView(R.id.baseItemExpRecycler)
    RecyclerView baseItemExpRecycler;
    @BindView(R.id.baseItemExpRelative)
    RelativeLayout baseItemExpRelative;
    @BindView(R.id.baseItemExp)
    TextView baseItemExp;
    @BindView(R.id.baseWorkExpRecycler)
    RecyclerView baseWorkExpRecycler;
    @BindView(R.id.baseWorkExpRelative)
    RelativeLayout baseWorkExpRelative;
    @BindView(R.id.baseWorkExp)
    TextView baseWorkExp;
    @BindView(R.id.baseEducationExp)
    ConstraintLayout baseEducationExp;
    @BindView(R.id.baseEducationExpName)
    TextView baseEducationExpName;
    @BindView(R.id.baseEducationExpMajor)
    TextView baseEducationExpMajor;
    @BindView(R.id.baseEducationExpTitle)
    TextView baseEducationExpTitle;
    @BindView(R.id.baseEducationExpTime)
    TextView baseEducationExpTime;
    @BindView(R.id.baseEducationExpCon)
    ConstraintLayout baseEducationExpCon;
    @BindView(R.id.privateView)
    ViewStub privateView;
    @BindView(R.id.mineResumeUpdate)
    RadiusTextView mineResumeUpdate;
    @BindView(R.id.mineResumeUpdateLL)
    LinearLayout mineResumeUpdateLL;
    /**
     * Rebuilt by getExpAdapter on every initData call, so each load binds a fresh adapter instead
     * of adding to rows from an earlier load.
     */
    private AbsAdapter<UserResumeInfoEnter.WorkListBean, ItemResumeInfoExpLookBinding> expAdapter;
    private AbsAdapter<UserResumeInfoEnter.ProjectListBean, ItemResumeInfoItemLookBinding> itemAdapter;
    /**
     * Starts as an empty bean. initData replaces it with the loaded resume, and the make button
     * replaces it with a blank one; it is then passed on to ResumeMakeActivity.
     */
    UserResumeInfoEnter infoEnter = new UserResumeInfoEnter();
    String userId = "";
    /**
     * Holds -1 only until initView reads the arguments. If the key is absent, Bundle.getInt yields
     * 0, which fails the access check in initView.
     */
    private int allowLook = -1;

    /**
     * Values go into the arguments Bundle rather than fields, so a fragment the framework
     * recreates can still read them in initView.
     */
    public static MineResumeFragment newInstance(String userId, int allowLook) {
        MineResumeFragment fragment = new MineResumeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putInt("allowLook", allowLook);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Assumes creation through newInstance; without arguments, getArguments() is null and this
        // line fails.
        userId = getArguments().getString("userId");
        allowLook = getArguments().getInt("allowLook");
        // Codes 1 and 2 always pass. The third accepted code depends on the viewer: 3 for a
        // worker, 4 otherwise. For example, a worker opening with code 4 skips the request and
        // gets the private placeholder in the else branch.
        if (allowLook == 1 || allowLook == 2 || allowLook == (AppConfig.isWorker() ? 3 : 4)) {
            // Code 2 admits only the owner. Any other viewer gets the placeholder, and the early
            // return skips the network request.
            if (allowLook == 2 && !TextUtils.equals(userId, AppConfig.getUserInfo().getId())) {
                mineResumeMake.setVisibility(View.GONE);
                mineResumeUpdate.setVisibility(View.GONE);
                mineResumeUpdateLL.setVisibility(View.GONE);
                // The layout resource must be set before inflate, because inflate replaces the
                // stub with whatever layout it points to at that moment.
                privateView.setLayoutResource(R.layout.layout_private_look);
                privateView.inflate();
                privateView.setVisibility(View.VISIBLE);
                return;
            }
            // Observing with the fragment as lifecycle owner delivers the response only while the
            // fragment's lifecycle is active. checkApi routes a successful result into onSuccess.
            HttpUtils.postPersonalResume(userId).observe(this, apiResponse -> {
                checkApi(apiResponse, new HttpCallBack<UserResumeInfoEnter>() {
                    @Override
                    public void onSuccess(UserResumeInfoEnter data, String msg) {
                        // Button visibility depends on two things: whether the viewer is the
                        // owner, and whether a resume exists.
                        if (TextUtils.equals(userId, AppConfig.getUserInfo().getId())) {
                            // A null body means the owner has no resume yet, so only the create
                            // button is shown and initData is not called.
                            if (data == null) {
                                mineResumeMake.setVisibility(View.VISIBLE);
                                mineResumeUpdate.setVisibility(View.GONE);
                                mineResumeUpdateLL.setVisibility(View.GONE);
                            } else {
                                mineResumeMake.setVisibility(View.GONE);
                                mineResumeUpdate.setVisibility(View.VISIBLE);
                                mineResumeUpdateLL.setVisibility(View.VISIBLE);
                                initData(data);
                            }
                        } else {
                            // Another user's missing resume leaves every action and the content
                            // container hidden. The private stub is not inflated here.
                            if (data == null) {
                                mineResumeUpdateLL.setVisibility(View.GONE);
                                mineResumeUpdate.setVisibility(View.GONE);
                                mineResumeMake.setVisibility(View.GONE);

                            } else {
                                // A visitor sees the content container but neither the create nor
                                // the edit button.
                                mineResumeMake.setVisibility(View.GONE);
                                mineResumeUpdate.setVisibility(View.GONE);
                                mineResumeUpdateLL.setVisibility(View.VISIBLE);
                                initData(data);
                            }
                        }
                    }
                });
            });
        } else {
            mineResumeMake.setVisibility(View.GONE);
            mineResumeUpdate.setVisibility(View.GONE);
            mineResumeUpdateLL.setVisibility(View.GONE);
            privateView.setLayoutResource(R.layout.layout_private_look);
            privateView.inflate();
            privateView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Copies every part of the bean into the views. The header template is chosen by the mould
     * value, while the rest of the page is filled the same way for every template.
     */
    final void initData(UserResumeInfoEnter dataBean) {
        infoEnter = dataBean;
        // Hides the private stub so it cannot cover the loaded content.
        privateView.setVisibility(View.GONE);
        // Only values 0, 1 and 2 make a header template visible. Any other value leaves all three
        // headers as the layout defines them, yet the rest of the page is still filled. Case 0
        // keeps the container's existing background, while cases 1 and 2 replace it.
        switch (dataBean.getMould()) {
            case 0:
                resumeStyleModel1.setVisibility(View.VISIBLE);
                resumeStyleModel1Name.setText(dataBean.getName());
                // Numbers get a unit suffix: work years 3 becomes "3年" and age 25 becomes "25岁".
                resumeStyleModel1Time.setText(dataBean.getWorkYears() + "年");
                resumeStyleModel1Age.setText(dataBean.getAge() + "岁");
                // When there is no education entry, the study text keeps whatever the layout
                // already holds instead of failing on a null dereference.
                if (dataBean.getEducationList() != null) {
                    resumeStyleModel1Study
                            .setText(StringCheckUtils.checkString(dataBean.getEducationList().getEducationBackground()));
                }
                break;
            case 1:
                resumeStyleModel2.setVisibility(View.VISIBLE);
                mineResumeUpdateLL.setBackground(getResources().getDrawable(R.mipmap.img_resume_2));
                resumeStyleModel2Name.setText(dataBean.getName());
                resumeStyleModel2Time.setText(dataBean.getWorkYears() + "年");
                resumeStyleModel2Age.setText(dataBean.getAge() + "岁");
                if (dataBean.getEducationList() != null) {
                    resumeStyleModel2Study
                            .setText(StringCheckUtils.checkString(dataBean.getEducationList().getEducationBackground()));
                }
                break;
            case 2:
                resumeStyleModel3.setVisibility(View.VISIBLE);
                mineResumeUpdateLL.setBackground(getResources().getDrawable(R.mipmap.bg_resume_model_3));
                resumeStyleModel3Name.setText(dataBean.getName());
                resumeStyleModel3Time.setText(dataBean.getWorkYears() + "年");
                resumeStyleModel3Age.setText(dataBean.getAge() + "岁");
                if (dataBean.getEducationList() != null) {
                    resumeStyleModel3Study
                            .setText(StringCheckUtils.checkString(dataBean.getEducationList().getEducationBackground()));
                }
                break;
        }
        baseInfoGoods.setText(dataBean.getPersonalAdvantage());
        baseWorkNeedSelectInfoWork.setText(dataBean.getExpectedPosition());
        baseWorkNeedSelectInfoMoney.setText(dataBean.getExpectedSalary());
        baseWorkNeedSelectInfoCity.setText(dataBean.getExpectedCity());
        baseWorkNeedSelectInfoHy.setText(dataBean.getExpectedIndustry());
        getExpAdapter();
        baseWorkExpRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        baseWorkExpRecycler.setAdapter(expAdapter);
        expAdapter.addData(dataBean.getWorkList());
        // The project list follows the same pattern as the work list: build the adapter, attach a
        // vertical layout manager, then add the items.
        getItemAdapter();
        baseItemExpRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        baseItemExpRecycler.setAdapter(itemAdapter);
        itemAdapter.addData(dataBean.getProjectList());
        // The whole education block is skipped when the entry is null, leaving those fields as
        // laid out.
        if (dataBean.getEducationList() != null) {
            baseEducationExpName.setText(dataBean.getEducationList().getSchool());
            // The field shows the education level passed through StringCheckUtils.checkString,
            // then a space, then the major.
            baseEducationExpMajor
                    .setText(StringCheckUtils.checkString(dataBean.getEducationList().getEducationBackground()) + " "
                            + dataBean.getEducationList().getMajor());
            // A range is shown only when both dates are non-empty. Dashes become dots, so
            // "2015-09" and "2019-06" display as "2015.09 - 2019.06".
            if (!TextUtils.isEmpty(dataBean.getEducationList().getStartTime()) && !TextUtils
                    .isEmpty(dataBean.getEducationList().getEndTime())) {
                baseEducationExpTime.setText(dataBean.getEducationList().getStartTime().replace("-", ".") + " - " +
                        dataBean.getEducationList().getEndTime().replace("-", "."));
            }
        }
    }

    /**
     * Creates the adapter for work entries. Each row is bound through the generated binding of
     * item_resume_info_exp_look and shows the company name, department and work content.
     */
    private void getExpAdapter() {
        expAdapter = new AbsAdapter<UserResumeInfoEnter.WorkListBean, ItemResumeInfoExpLookBinding>() {

            @Override
            protected void onBindItem(ItemResumeInfoExpLookBinding binding, UserResumeInfoEnter.WorkListBean item,
                                      int position) {
                binding.itemResumeExpCompay.setText(item.getCompanyName());
                binding.itemResumeExpWork.setText(item.getDepartment());
                binding.itemResumeExpContent.setText(item.getWorkContent());
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_resume_info_exp_look;
            }
        };
    }

    /**
     * Creates the adapter for project entries. Each row shows the name, description, an optional
     * date range, and post type joined to department.
     */
    private void getItemAdapter() {
        itemAdapter = new AbsAdapter<UserResumeInfoEnter.ProjectListBean, ItemResumeInfoItemLookBinding>() {
            @Override
            protected void onBindItem(ItemResumeInfoItemLookBinding binding, UserResumeInfoEnter.ProjectListBean item,
                                      int position) {
                binding.itemResumeItemName.setText(item.getProjectName());
                binding.itemResumeItemDes.setText(item.getProjectDesc());
                // Same date rule as education: both ends are needed, and each dash is swapped for
                // a dot before the two are joined with " - ".
                if (!TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())) {
                    binding.itemResumeItemEdit
                            .setText(item.getStartTime().replace("-", ".") + " - " + item.getEndTime().replace("-", "."));
                }
                // Post type and department are joined with a single space. For example, "Lead" and
                // "R&D" give "Lead R&D".
                binding.itemResumeItemDepart.setText(item.getPostType() + " " + item.getDepartment());
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_resume_info_item_look;
            }
        };
    }


    @Override
    protected int bindLayout() {
        return R.layout.fragment_mine_resume;
    }


    /**
     * Both buttons open ResumeMakeActivity, but with different starting beans: a blank one for a
     * new resume, the loaded one for an edit.
     */
    @OnClick({R.id.mineResumeMake, R.id.mineResumeUpdate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mineResumeMake:
                // The blank resume gets a non-null education bean and empty work and project
                // lists, so the editor receives empty containers instead of null fields.
                infoEnter = new UserResumeInfoEnter();
                infoEnter.setEducationList(new UserResumeInfoEnter.EducationListBean());
                infoEnter.setWorkList(new ArrayList<>());
                infoEnter.setProjectList(new ArrayList<>());
                ResumeMakeActivity.froward(getActivity(), infoEnter);
                break;
            case R.id.mineResumeUpdate:
                // The edit path copies the loaded id into resumeId. This works only after initData
                // has set infoEnter and only if that id is a decimal integer string, since
                // Integer.parseInt throws NumberFormatException for anything else.
                infoEnter.setResumeId(Integer.parseInt(infoEnter.getId()));
                ResumeMakeActivity.froward(getActivity(), infoEnter);
                break;
        }
    }
}
