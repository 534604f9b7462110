/*
 * Covers managing a firm's interviewers from the third Mine tab: adding a staff member, editing an
 * interviewer's intro, deleting one, and the refusal for an uncertified firm. Each test acts
 * through the screens, waits for the confirming toast, and then checks firm 1's interviewer list
 * on the server through interviewers(), so the toast alone does not pass a test. The edit and
 * delete tests each seed their own interviewer with AccountSteps.addInterviewer, so they depend
 * neither on each other nor on the add test.
 */
package talnebex.net.facetofacejobprojrct.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static talnebex.net.facetofacejobprojrct.mine.AccountSteps.api;
import static talnebex.net.facetofacejobprojrct.mine.AccountSteps.openMine;
import static talnebex.net.facetofacejobprojrct.mine.AccountSteps.page;
import static talnebex.net.facetofacejobprojrct.mine.AccountSteps.returnTo;
import static talnebex.net.facetofacejobprojrct.mine.AccountSteps.row;
import static talnebex.net.facetofacejobprojrct.mine.AccountSteps.tap;
import static talnebex.net.facetofacejobprojrct.mine.AccountSteps.tapText;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.support.AppRunner;
import talnebex.net.facetofacejobprojrct.support.Ui;

/** Interviewers on Mine › 面试官 (I7–I9) and the certification gate on adding one. */
@RunWith(AppRunner.class)
public class InterviewerJobsTest {

    /**
     * Returns firm 1's interviewer list as raw JSON text. The tests only check whether a name or
     * an intro appears in it.
     */
    private static String interviewers() throws Exception {
        return api("13800000002", "personInfo/enterpriseInterviewer", "{\"enterpriseId\":1}").toString();
    }

    private static InterDetailsActivity openInterviewer(String name) throws Exception {
        // Page index 2 of the Mine pager is the interviewers tab.
        MineInterviewerFragment list = page(openMine("13800000002"), MineInterviewerFragment.class, 2);
        View[] row = new View[1];
        // The assignment inside the condition keeps the matched row for the tap once it appears.
        Ui.until("interviewer row", () -> (row[0] = row(list.interRecycler, name)) != null);
        tap(row[0]);
        return Ui.follow(InterDetailsActivity.class);
    }

    @Test
    public void i7MainAccountMakesAStaffMemberAnInterviewer() throws Exception {
        MineInterviewerFragment list = page(openMine("13800000002"), MineInterviewerFragment.class, 2);
        Ui.until("interviewers", () -> row(list.interRecycler, "陈经理") != null);
        tap(list.interCreatr);
        InterCreatrActivity add = Ui.follow(InterCreatrActivity.class);
        View[] row = new View[1];
        Ui.until("staff", () -> (row[0] = row(add.interCreateRecycler, "李四")) != null);
        // A staff member is selected by the check box in its row, not by tapping the row.
        tap(row[0].findViewById(R.id.item_inter_create_check));
        tap(add.findViewById(R.id.interCreateSubmit));
        Ui.until("added", () -> "添加成功".equals(Ui.lastToast()));
        assertTrue(interviewers().contains("李四"));
    }

    @Test
    public void i8MainAccountEditsAnInterviewersIntro() throws Exception {
        AccountSteps.addInterviewer("13900000041", "冯面试", "技术总监");
        InterDetailsActivity details = openInterviewer("冯面试");
        tap(details.findViewById(R.id.interDetailsActionUpdate));
        InterCreateDesActivity des = Ui.follow(InterCreateDesActivity.class);
        des.workCreateDesEdit.setText("十年技术面试经验");
        tapText(des, "确定");
        Ui.until("saved", () -> "修改成功".equals(Ui.lastToast()));
        returnTo(details, des);
        // The details screen must show the new intro when it is returned to, without being
        // reopened.
        assertEquals("十年技术面试经验", details.interDetailsDes.getText().toString());
        assertTrue(interviewers().contains("十年技术面试经验"));
    }

    @Test
    public void i9MainAccountDeletesAnInterviewer() throws Exception {
        AccountSteps.addInterviewer("13900000042", "褚面试", "产品经理");
        InterDetailsActivity details = openInterviewer("褚面试");
        tap(details.findViewById(R.id.interDetailsActionDelete));
        Ui.until("deleted", () -> "删除成功".equals(Ui.lastToast()));
        // Removal is confirmed against the server's list, not only against the toast.
        assertFalse(interviewers().contains("褚面试"));
    }

    @Test
    public void uncertifiedFirmCannotAddAnInterviewer() throws Exception {
        MineInterviewerFragment list = page(openMine("13800000003"), MineInterviewerFragment.class, 2);
        tap(list.interCreatr);
        // An uncertified firm may be pending or under review, so either toast passes. The actual
        // toast doubles as the failure message.
        assertTrue(Ui.lastToast(), Arrays.asList("企业待认证", "企业认证中").contains(Ui.lastToast()));
    }
}
