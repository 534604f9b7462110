/*
 * Robolectric tests of making a resume: each section screen must refuse an incomplete save, and
 * the entered values must come back to ResumeMakeActivity, the template preview and the server.
 * startResume creates a seeker, opens Mine, goes to its page 1 and taps 制作简历. It also puts the
 * login in lastLogin for tests that need its token. The step helpers open a row's child screen,
 * such as the text editor, a label picker or the year-month picker, fill it, then save and go
 * back, so the form sees the result. The last two tests post a resume straight to the backend and
 * check how it is shown, including under a privacy setting.
 */
package talnebex.net.facetofacejobprojrct.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static talnebex.net.facetofacejobprojrct.mine.ResumeScreens.back;
import static talnebex.net.facetofacejobprojrct.mine.ResumeScreens.confirmPicker;
import static talnebex.net.facetofacejobprojrct.mine.ResumeScreens.open;
import static talnebex.net.facetofacejobprojrct.mine.ResumeScreens.pick;
import static talnebex.net.facetofacejobprojrct.mine.ResumeScreens.save;
import static talnebex.net.facetofacejobprojrct.mine.ResumeScreens.tap;
import static talnebex.net.facetofacejobprojrct.mine.ResumeScreens.type;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Calendar;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.dialog.ListDialogFragment;
import talnebex.net.facetofacejobprojrct.home.TalentsDetailActivity;
import talnebex.net.facetofacejobprojrct.http.bean.LoginBean;
import talnebex.net.facetofacejobprojrct.main.MainActivity;
import talnebex.net.facetofacejobprojrct.support.AppRunner;
import talnebex.net.facetofacejobprojrct.support.Session;
import talnebex.net.facetofacejobprojrct.support.TestLogin;
import talnebex.net.facetofacejobprojrct.support.Ui;

/** Resume jobs R3–R11: Mine › 简历 › 制作简历 and its section screens, the template, publishing, viewing. */
@RunWith(AppRunner.class)
public class ResumeJobsTest {
    /**
     * Both values are read once at class load. MONTH adds 1 because Calendar months start at 0, so
     * March gives 3; they build the expected date text in the project test.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    private static final int MONTH = Calendar.getInstance().get(Calendar.MONTH) + 1;

    /** R3: a seeker without a resume starts one from the 简历 tab; saving it needs a name first. */
    @Test
    public void makeResumeStartsEmptyAndSaveAsksForTheName() throws Exception {
        ResumeMakeActivity make = startResume("13912120001");
        assertEquals(View.VISIBLE, make.baseInfoHint.getVisibility());
        assertEquals(View.VISIBLE, make.baseWorkNeedSelect.getVisibility());
        // A fresh form saved at once must stop at the first check, the missing name.
        save(make);
        assertEquals("请输入姓名", Ui.lastToast());
    }

    /** R4: name, sex, birthday and work dates; the screen computes age and work years. */
    @Test
    public void baseInfoShowsComputedAgeAndWorkYears() throws Exception {
        ResumeMakeActivity make = startResume("13912120002");
        BaseInfoActivity info = fillName(make, "孙七");
        // With only the name filled, saving stops at the next check, the sex.
        save(info);
        assertEquals("请选择性别", Ui.lastToast());
        fillBaseInfoRest(info);
        back(info);
        assertEquals("孙七", make.baseInfo.getText().toString());
        // fillBaseInfoRest sets the birthday 28 years back, so the age is 28. Work runs from 8
        // years back to 2 years back, which gives 8 - 2 = 6 years.
        assertEquals("28岁", make.baseInfoAge.getText().toString());
        assertEquals("6年", make.baseInfoTime.getText().toString());
    }

    /** R5: personal advantages are required and come back to the resume. */
    @Test
    public void advantagesAreRequiredAndShownOnTheResume() throws Exception {
        ResumeMakeActivity make = startResume("13912120003");
        tap(make, R.id.baseInfoGood);
        BaseInfoGoodActivity good = open(make, BaseInfoGoodActivity.class);
        save(good);
        assertEquals("请输入个人优势", Ui.lastToast());
        fillAdvantages(make, good);
        assertEquals("五年安卓开发", make.baseInfoGoods.getText().toString());
    }

    /** R6: expected position and industry from the label lists, city and salary from the pickers. */
    @Test
    public void jobExpectationsComeFromLabelsAndPickers() throws Exception {
        ResumeMakeActivity make = startResume("13912120004");
        tap(make, R.id.baseWorkNeedSelect);
        BaseWorkNeedActivity need = open(make, BaseWorkNeedActivity.class);
        save(need);
        assertEquals("请选择期望职位", Ui.lastToast());
        fillExpectations(make, need);
        // Labels come back as category.label; the first category and first label of each picker
        // give these two texts.
        assertEquals("技术.开发", make.baseWorkNeedSelectInfoWork.getText().toString());
        assertEquals("互联网.移动互联网", make.baseWorkNeedSelectInfoHy.getText().toString());
        assertTrue(make.baseWorkNeedSelectInfoCity.getText().length() > 0);
        // The city comes from the picker's default choice, so the test only checks that it is not
        // empty. The salary is whatever item 1 of column 0 shows.
        assertEquals("3000-5000 - 5000-8000", make.baseWorkNeedSelectInfoMoney.getText().toString());
    }

    /** R7: a work experience needs every field; saved, it is listed on the resume. */
    @Test
    public void workExperienceIsCheckedAndListed() throws Exception {
        ResumeMakeActivity make = startResume("13912120005");
        tap(make, R.id.baseWorkExp);
        BaseWorkExpActivity work = open(make, BaseWorkExpActivity.class);
        save(work);
        assertEquals("请输入公司名称", Ui.lastToast());
        edit(work, R.id.baseWorkExpName, "星辰科技");
        // Category index 1 instead of the default 0 is why the trade reads 服务业.餐饮 below.
        label(work, R.id.baseWorkExpTrade, SelectWorkActivity.class, 1);
        label(work, R.id.baseWorkExpType, SelectWorkActivity.class);
        edit(work, R.id.baseWorkExpDepartment, "研发部");
        // Company, trade, type and department are filled, so this save now stops at the still
        // empty work content.
        save(work);
        assertEquals("请输入工作内容", Ui.lastToast());
        edit(work, R.id.baseWorkExpContent, "负责安卓客户端");
        // Start 5 years back, end 1 year back, so the end comes after the start.
        date(work, R.id.baseWorkExpStartTime, -5);
        date(work, R.id.baseWorkExpEndTime, -1);
        assertEquals("服务业.餐饮", work.baseWorkExpTrade.getText().toString());
        save(work);
        back(work);
        assertEquals(1, make.baseWorkExpRecycler.getAdapter().getItemCount());
        assertTrue(Ui.visibleTexts(make.baseWorkExpRecycler).contains("星辰科技"));
        assertTrue(Ui.visibleTexts(make.baseWorkExpRecycler).contains("负责安卓客户端"));
    }

    /** R8: a project experience needs its name first; saved, it is listed with its dates. */
    @Test
    public void projectExperienceIsCheckedAndListed() throws Exception {
        ResumeMakeActivity make = startResume("13912120006");
        tap(make, R.id.baseItemExp);
        BaseItemExpActivity item = open(make, BaseItemExpActivity.class);
        save(item);
        assertEquals("请输入项目名称", Ui.lastToast());
        edit(item, R.id.baseItemExpName, "招聘App");
        edit(item, R.id.baseItemExpDes, "视频面试");
        label(item, R.id.baseItemExpType, SelectWorkActivity.class);
        edit(item, R.id.baseItemExpDepartment, "移动组");
        date(item, R.id.baseItemExpStartTime, -3);
        date(item, R.id.baseItemExpEndTime, -2);
        save(item);
        back(item);
        assertEquals(1, make.baseItemExpRecycler.getAdapter().getItemCount());
        assertTrue(Ui.visibleTexts(make.baseItemExpRecycler).contains("招聘App"));
        // A year Y and month M give "(Y-3)-M - (Y-2)-M"; the month has no leading zero, so June
        // shows as 6.
        assertTrue(Ui.visibleTexts(make.baseItemExpRecycler)
                .contains((YEAR - 3) + "-" + MONTH + " - " + (YEAR - 2) + "-" + MONTH));
    }

    /** R9: education with school, degree picker, major and dates. */
    @Test
    public void educationIsCheckedAndShown() throws Exception {
        ResumeMakeActivity make = startResume("13912120007");
        tap(make, R.id.baseEducationExp);
        BaseEducationExpActivity edu = open(make, BaseEducationExpActivity.class);
        save(edu);
        assertEquals("请输入学校名称", Ui.lastToast());
        edit(edu, R.id.baseEducationExpSchool, "信阳师范学院");
        tap(edu, R.id.baseEducationExpEducation);
        // Item 4 of the degree picker is the one that reads 本科, as the assertions below expect.
        pick(edu, 0, 4);
        confirmPicker(edu);
        edit(edu, R.id.baseEducationExpMajor, "计算机");
        date(edu, R.id.baseEducationExpStartTime, -10);
        date(edu, R.id.baseEducationExpEndTime, -6);
        save(edu);
        back(edu);
        assertEquals("信阳师范学院", make.baseEducationExpName.getText().toString());
        assertEquals("本科  计算机", make.baseEducationExpMajor.getText().toString());
        // Saving education also fills the degree on the base info line of the resume form.
        assertEquals("本科", make.baseInfoStudy.getText().toString());
    }

    /** R10: with the required parts, 保存 leads to the templates; the preview uploads and publishes it. */
    @Test
    public void templateIsPickedAndTheResumePublished() throws Exception {
        ResumeMakeActivity make = startResume("13912120008");
        // lastLogin was just set by startResume, so it holds this seeker's login.
        LoginBean me = lastLogin;
        BaseInfoActivity info = fillName(make, "周八");
        fillBaseInfoRest(info);
        back(info);
        tap(make, R.id.baseInfoGood);
        fillAdvantages(make, open(make, BaseInfoGoodActivity.class));
        tap(make, R.id.baseWorkNeedSelect);
        fillExpectations(make, open(make, BaseWorkNeedActivity.class));
        // With name, advantages and expectations filled, saving the form opens the template list
        // instead of a toast.
        save(make);
        ResumeStyleActivity style = open(make, ResumeStyleActivity.class);
        // The default template is confirmed, and the server later reports mould 0 for it.
        tap(style, R.id.styleSure);
        ResumeStyleLookActivity look = open(style, ResumeStyleLookActivity.class);
        assertEquals("周八", look.resumeStyleModel1Name.getText().toString());
        save(look);
        // The preview's save uploads the resume; the success toast comes before the app returns to
        // MainActivity.
        Ui.until("upload toast", () -> "简历上传成功".equals(Ui.lastToast()));
        Ui.follow(MainActivity.class);

        JsonObject resume = TestLogin.post(me.getToken(), "personInfo/personalResume",
                "{\"userId\":\"" + me.getUserInfo().getId() + "\"}").getAsJsonObject("data");
        assertEquals("周八", resume.get("name").getAsString());
        assertEquals("五年安卓开发", resume.get("personalAdvantage").getAsString());
        // resumeImg starting with http shows that the preview produced an uploaded image, not just
        // text fields.
        assertTrue(resume.get("resumeImg").getAsString().startsWith("http"));
        assertEquals(0, resume.get("mould").getAsInt());
    }

    /** R11 and R3 (continue): a published resume shows on the 简历 tab; 修改 reopens it filled in. */
    @Test
    public void publishedResumeIsShownAndOpensForUpdate() throws Exception {
        LoginBean me = ResumeScreens.newSeeker("13912120009");
        // The resume is written straight to the backend with mould 2, which the Mine page shows in
        // its resumeStyleModel3 card.
        TestLogin.post(me.getToken(), "myInfo/newResume", "{\"name\":\"吴九\",\"mould\":2,\"age\":30,\"workYears\":7,"
                + "\"personalAdvantage\":\"带团队\",\"expectedPosition\":\"技术.开发\",\"expectedIndustry\":\"互联网\","
                + "\"expectedCity\":\"信阳\",\"expectedSalary\":\"8000-12000\",\"workList\":[{\"companyName\":\"晨光\","
                + "\"department\":\"后厨\",\"workContent\":\"主厨\"}],\"projectList\":[],"
                + "\"educationList\":{\"school\":\"郑州大学\",\"educationBackground\":\"硕士\",\"major\":\"管理\","
                + "\"startTime\":\"2010-9\",\"endTime\":\"2013-6\"}}");
        MineFragment mine = ResumeScreens.openMine();
        MineResumeFragment resume = ResumeScreens.page(mine, 1, MineResumeFragment.class);
        Ui.until("resume card", () -> resume.resumeStyleModel3.getVisibility() == View.VISIBLE);
        assertEquals("吴九", resume.resumeStyleModel3Name.getText().toString());
        assertEquals("7年", resume.resumeStyleModel3Time.getText().toString());
        assertEquals("带团队", resume.baseInfoGoods.getText().toString());
        // The stored "2010-9" and "2013-6" are shown with dots, as "2010.9 - 2013.6".
        assertEquals("2010.9 - 2013.6", resume.baseEducationExpTime.getText().toString());
        assertTrue(Ui.visibleTexts(resume.baseWorkExpRecycler).contains("主厨"));
        // Once a resume exists, the 制作简历 button is hidden and 修改 is used instead.
        assertEquals(View.GONE, resume.mineResumeMake.getVisibility());

        resume.mineResumeUpdate.performClick();
        ResumeMakeActivity make = open(mine.getActivity(), ResumeMakeActivity.class);
        assertEquals("吴九", make.baseInfo.getText().toString());
        assertEquals("信阳", make.baseWorkNeedSelectInfoCity.getText().toString());
        assertEquals("硕士", make.baseInfoStudy.getText().toString());
    }

    /** R11 gate: a resume shown to recruiters only is seen by a firm and hidden from another seeker. */
    @Test
    public void resumeForRecruitersOnlyIsHiddenFromSeekers() throws Exception {
        LoginBean owner = ResumeScreens.newSeeker("13912120010");
        TestLogin.post(owner.getToken(), "myInfo/newResume", "{\"name\":\"冯十二\",\"mould\":0,\"personalAdvantage\":\"细心\","
                + "\"workList\":[],\"projectList\":[]}");
        TestLogin.post(owner.getToken(), "user/privacySettings",
                "{\"allowPosition\":4,\"allowWork\":1,\"allowEvaluate\":1,\"allowInterviewer\":1}");

        // Switches the app to the fixed firm account before opening the owner's profile.
        Session.store(Session.login("13800000002", "123456"));
        MineResumeFragment seen = talentResume(owner.getUserInfo().getId());
        Ui.until("resume card", () -> "冯十二".equals(seen.resumeStyleModel1Name.getText().toString()));

        // A second seeker is created, and when the profile opens again this viewer gets the
        // privacy message and no update row.
        ResumeScreens.newSeeker("13912120011");
        MineResumeFragment hidden = talentResume(owner.getUserInfo().getId());
        assertTrue(Ui.visibleTexts(hidden.getView()).contains("对方设置了隐私，暂不可查看"));
        assertEquals(View.GONE, hidden.mineResumeUpdateLL.getVisibility());
    }

    // ---- steps ----

    /** Someone's profile page (TalentsDetailActivity) on its 简历 tab. */
    private static MineResumeFragment talentResume(String userId) {
        // Opens the profile screen directly, with the owner's id and selectPage 1 for the 简历 tab.
        TalentsDetailActivity detail = Robolectric.buildActivity(TalentsDetailActivity.class,
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), TalentsDetailActivity.class)
                        .putExtra("userId", userId).putExtra("selectPage", 1)).setup().get();
        // A one-element array lets the lambda hand its result out. The loop keeps the last
        // MineResumeFragment that has a view, because one without a view has no screen to check
        // yet.
        MineResumeFragment[] page = new MineResumeFragment[1];
        Ui.until("resume tab", () -> {
            for (androidx.fragment.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineResumeFragment && f.getView() != null) {
                    page[0] = (MineResumeFragment) f;
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    /**
     * Set by each startResume call and read right after it; tests are expected to read it before
     * another startResume runs.
     */
    private static LoginBean lastLogin;

    private static ResumeMakeActivity startResume(String mobile) throws Exception {
        lastLogin = ResumeScreens.newSeeker(mobile);
        MineFragment mine = ResumeScreens.openMine();
        MineResumeFragment resume = ResumeScreens.page(mine, 1, MineResumeFragment.class);
        // The 制作简历 button is shown only once the page knows the new seeker has no resume.
        Ui.until("制作简历", () -> resume.mineResumeMake.getVisibility() == View.VISIBLE);
        resume.mineResumeMake.performClick();
        return open(mine.getActivity(), ResumeMakeActivity.class);
    }

    private static BaseInfoActivity fillName(ResumeMakeActivity make, String name) {
        tap(make, R.id.baseInfo);
        BaseInfoActivity info = open(make, BaseInfoActivity.class);
        // The name is typed on its own screen; after back, the base info form must already show
        // it.
        tap(info, R.id.baseInfoName);
        UpdateUserNameActivity nameScreen = open(info, UpdateUserNameActivity.class);
        type(nameScreen, R.id.updateUserName, name);
        save(nameScreen);
        back(nameScreen);
        assertEquals(name, info.baseInfoName.getText().toString());
        return info;
    }

    /** Sex 男, birthday 28 years back, work from 8 years back to 2 years back; then 保存. */
    private static void fillBaseInfoRest(BaseInfoActivity info) {
        tap(info, R.id.baseInfoSex);
        // The last ListDialogFragment found is taken. If none was shown, sex stays null and the
        // next line throws.
        ListDialogFragment sex = null;
        for (androidx.fragment.app.Fragment f : info.getSupportFragmentManager().getFragments()) {
            if (f instanceof ListDialogFragment) {
                sex = (ListDialogFragment) f;
            }
        }
        RecyclerView rows = ((DialogFragment) sex).getDialog().findViewById(R.id.dialogListRecycler);
        Ui.until("sex rows", () -> rows.findViewHolderForAdapterPosition(0) != null);
        // Row 0 of the sex list is 男.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("男", info.baseInfoSex.getText().toString());
        date(info, R.id.baseInfoTime, -28);
        date(info, R.id.baseInfoStartTime, -8);
        date(info, R.id.baseInfoEndTime, -2);
        save(info);
    }

    private static void fillAdvantages(ResumeMakeActivity make, BaseInfoGoodActivity good) {
        type(good, R.id.baseInfoGoodsContent, "五年安卓开发");
        save(good);
        back(good);
    }

    private static void fillExpectations(ResumeMakeActivity make, BaseWorkNeedActivity need) {
        label(need, R.id.baseInfoWorkNeedName, SelectWorkActivity.class);
        label(need, R.id.baseInfoWorkNeedTrade, SelectWorkTwoActivity.class);
        tap(need, R.id.baseInfoWorkNeedCity);
        confirmPicker(need);
        // Waits until minData has its 5 salary entries, so the salary picker opened next has items
        // to choose.
        Ui.until("salary list", () -> need.minData.size() == 5);
        tap(need, R.id.baseInfoWorkNeedMoey);
        pick(need, 0, 1);
        confirmPicker(need);
        save(need);
        back(need);
    }

    /** Opens the text editor behind a row, types and saves. */
    private static void edit(Activity form, int row, String text) {
        tap(form, row);
        OtherEditActivity editor = open(form, OtherEditActivity.class);
        type(editor, R.id.otherEdit, text);
        save(editor);
        back(editor);
    }

    private static void label(Activity form, int row, Class<? extends Activity> pickerType) {
        // Category 0, the first one on the left, is the default.
        label(form, row, pickerType, 0);
    }

    /** Opens the label picker behind a row and takes the first label of the category at that index. */
    private static void label(Activity form, int row, Class<? extends Activity> pickerType, int category) {
        tap(form, row);
        Activity picker = open(form, pickerType);
        RecyclerView left = picker.findViewById(R.id.selectWorkLeft), right = picker.findViewById(R.id.selectWorkRight);
        // The first wait makes sure the lists are filled before a category is tapped. The second
        // wait holds until the right list has a holder again for that category.
        Ui.until("labels", () -> right.findViewHolderForAdapterPosition(0) != null);
        left.findViewHolderForAdapterPosition(category).itemView.performClick();
        Ui.until("category", () -> right.findViewHolderForAdapterPosition(0) != null);
        right.findViewHolderForAdapterPosition(0).itemView.performClick();
        save(picker);
        back(picker);
    }

    /** Opens the year-month picker behind a row and turns the year by the given number of years. */
    private static void date(Activity form, int row, int years) {
        tap(form, row);
        // The year column moves by an offset from its current item; for example, -28 moves it 28
        // items from where it started.
        pick(form, 0, ResumeScreens.currentItem(form, 0) + years);
        confirmPicker(form);
    }
}
