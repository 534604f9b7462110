/*
 * Tests creating, editing and deleting job positions from the Mine 职位 tab, plus the gates on the
 * create button set by sub-account rights and by firm certification. The create test fills each
 * field of WorkerCreateActivity through its own picker screen or dialog, coming back to the form
 * with returnTo each time, and ends by finding the typed description in firm 1's position list on
 * the server. The edit and delete tests seed a position directly on the server with addPosition
 * and open it by the part of its name after the dot. started drains Robolectric's queue of started
 * intents to show that a screen was never opened.
 */
package talnebex.net.facetofacejobprojrct.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static talnebex.net.facetofacejobprojrct.mine.AccountSteps.api;
import static talnebex.net.facetofacejobprojrct.mine.AccountSteps.openMine;
import static talnebex.net.facetofacejobprojrct.mine.AccountSteps.page;
import static talnebex.net.facetofacejobprojrct.mine.AccountSteps.returnTo;
import static talnebex.net.facetofacejobprojrct.mine.AccountSteps.row;
import static talnebex.net.facetofacejobprojrct.mine.AccountSteps.tap;
import static talnebex.net.facetofacejobprojrct.mine.AccountSteps.tapText;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.location.SelectAddressActivity;
import talnebex.net.facetofacejobprojrct.support.AppRunner;
import talnebex.net.facetofacejobprojrct.support.Ui;

/** Job positions on Mine › 职位 (I5, I6) and the gates on creating one. */
@RunWith(AppRunner.class)
public class PositionJobsTest {

    /**
     * Creates a position for firm 1 directly on the server as the main account and asserts code 0.
     * The name is given as category.position, for example 技术.测试工程师.
     */
    private static void addPosition(String name) throws Exception {
        assertEquals(0, api("13800000002", "myInfo/newPosition", "{\"enterpriseId\":1,\"positionName\":\"" + name
                + "\",\"salary\":\"5000-8000\",\"workYear\":\"1-3年\",\"educationBackground\":\"本科\",\"positionDesc\":\"待定\","
                + "\"address\":\"河南省信阳市浉河区\",\"interviewerId\":1}").get("code").getAsInt());
    }

    /**
     * Opens Mine for the account on page 1 (positions), taps the row matching shownName, and waits
     * until the details title ends with that name. This is how 技术.测试工程师 is found by 测试工程师.
     */
    private static WorkerDetailsActivity openPosition(String phone, String shownName) throws Exception {
        MinePostFragment posts = page(openMine(phone), MinePostFragment.class, 1);
        View[] row = new View[1];
        Ui.until("position row", () -> (row[0] = row(posts.workerRecycler, shownName)) != null);
        tap(row[0]);
        WorkerDetailsActivity details = Ui.follow(WorkerDetailsActivity.class);
        Ui.until("details", () -> details.workerDetailsInfoName.getText().toString().endsWith(shownName));
        return details;
    }

    /**
     * Pops started-activity intents off the application's shadow queue until one targets the given
     * class. Each call consumes what it reads, so a later call sees only starts made after it.
     */
    private static boolean started(Class<?> type) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // An intent without a component is skipped rather than compared.
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return true;
        }
        return false;
    }

    @Test
    public void i5MainAccountCreatesAPosition() throws Exception {
        // The device's location (the location stand-in's setting) and the user's consent to use it, for the address map.
        RuntimeEnvironment.getApplication().getSharedPreferences("amap", Context.MODE_PRIVATE).edit().putString("location", "32.45,114.0").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WAKE_LOCK);
        MinePostFragment posts = page(openMine("13800000002"), MinePostFragment.class, 1);
        // The create button's visibility depends on the firm's certification (see the last test),
        // so the tap waits until the button is shown.
        Ui.until("create button", () -> posts.createWorker.getVisibility() == View.VISIBLE);
        tap(posts.createWorker);
        WorkerCreateActivity create = Ui.follow(WorkerCreateActivity.class);
        // Submitting the empty form checks the first validation: with no position name, the form
        // refuses with 请设置岗位名称.
        tapText(create, "确定");
        assertEquals("请设置岗位名称", Ui.lastToast());

        tap(create.workCreatePost);
        SelectWorkActivity select = Ui.follow(SelectWorkActivity.class);
        View[] row = new View[1];
        Ui.until("positions", () -> (row[0] = row(select.selectWorkRight, "开发")) != null);
        tap(row[0]);
        tapText(select, "确定");
        returnTo(create, select);

        // minData holds the salary ranges the form loads. The salary dialog is opened only after
        // that list is filled.
        Ui.until("salary ranges", () -> create.minData.size() > 0);
        tap(create.workCreatePostMoney);
        // Each dialog is closed with cancel, yet the assertions below expect the salary field to
        // read 3000以下 and the education field to be non-empty.
        tap(create.findViewById(R.id.dialogSelectTimeCancel));
        tap(create.workCreateYear);
        tap(create.findViewById(R.id.dialogSelectTimeCancel));
        tap(create.workCreateStudy);
        // The education dialog's wheel is found by its type in the window's view tree.
        View wheel = AccountSteps.find(create.getWindow().getDecorView(), v -> v instanceof com.contrarywind.view.WheelView);
        // Each pair is a touch action and a y coordinate at x 10: press at 400, move through 200
        // to 0, then release. This is a 400-pixel upward drag that turns the wheel.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 10, step[1], 0));
        }
        tap(create.findViewById(R.id.dialogSelectTimeCancel));
        assertEquals("3000以下", create.workCreatePostMoney.getText().toString());
        assertFalse(create.workCreateStudy.getText().toString().isEmpty());

        tap(create.workCreateDes);
        WorkCreateDesActivity des = Ui.follow(WorkCreateDesActivity.class);
        des.workCreateDesEdit.setText("负责Android客户端开发");
        tapText(des, "确定");
        returnTo(create, des);

        tap(create.workCreateAddress);
        SelectAddressActivity map = Ui.follow(SelectAddressActivity.class);
        ((EditText) map.findViewById(R.id.location_search)).setText("人民广场");
        // The results list fills once the query in the search box returns places, so the wait
        // below polls its adapter.
        ListView places = map.findViewById(R.id.ll);
        Ui.until("places", () -> places.getAdapter().getCount() > 0);
        // populateItems lays out the list's rows, so getChildAt(0) returns a real view to click.
        shadowOf(places).populateItems();
        places.performItemClick(places.getChildAt(0), 0, 0);
        // Choosing a place opens a confirm dialog. The wait checks that the dialog is showing and
        // has its positive button before that button is clicked.
        Ui.until("confirm", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.lib_hint_positive) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_hint_positive).performClick();
        returnTo(create, map);

        tap(create.workCreateFace);
        InterviewListActivity pick = Ui.follow(InterviewListActivity.class);
        // row[0] is reused here to hold the interviewer row.
        Ui.until("interviewers", () -> (row[0] = row(pick.interCreateRecycler, "陈经理")) != null);
        tap(row[0].findViewById(R.id.item_inter_create_check));
        tap(pick.findViewById(R.id.interCreateSubmit));
        returnTo(create, pick);

        tapText(create, "确定");
        Ui.until("created", () -> "创建成功".equals(Ui.lastToast()));
        // Success is confirmed by finding the typed description in firm 1's position list on the
        // server.
        assertTrue(api("13800000002", "personInfo/enterprisePosition", "{\"enterpriseId\":1}").toString().contains("负责Android客户端开发"));
    }

    @Test
    public void i5MainAccountEditsAPositionsNameDescriptionAndInterviewer() throws Exception {
        addPosition("技术.测试工程师");
        WorkerDetailsActivity details = openPosition("13800000002", "测试工程师");
        tap(details.workerDetailsActionUpdate);
        WorkerCreateActivity edit = Ui.follow(WorkerCreateActivity.class);
        // In edit mode the form opens with the stored name, category and position joined by a dot.
        assertEquals("技术.测试工程师", edit.workCreatePost.getText().toString());

        tap(edit.workCreatePost);
        SelectWorkActivity select = Ui.follow(SelectWorkActivity.class);
        View[] row = new View[1];
        // Picking 设计 in the left list reloads the right list, hence a second wait for 视觉 there.
        // The form then reads 设计.视觉.
        Ui.until("industries", () -> (row[0] = row(select.selectWorkLeft, "设计")) != null);
        tap(row[0]);
        Ui.until("positions", () -> (row[0] = row(select.selectWorkRight, "视觉")) != null);
        tap(row[0]);
        tapText(select, "确定");
        returnTo(edit, select);
        assertEquals("设计.视觉", edit.workCreatePost.getText().toString());

        tap(edit.workCreateDes);
        WorkCreateDesActivity des = Ui.follow(WorkCreateDesActivity.class);
        des.workCreateDesEdit.setText("负责测试用例设计与执行");
        tapText(des, "确定");
        returnTo(edit, des);

        tap(edit.workCreateFace);
        InterviewListActivity pick = Ui.follow(InterviewListActivity.class);
        Ui.until("interviewers", () -> (row[0] = row(pick.interCreateRecycler, "陈经理")) != null);
        tap(row[0].findViewById(R.id.item_inter_create_check));
        tap(pick.findViewById(R.id.interCreateSubmit));
        returnTo(edit, pick);

        tapText(edit, "确定");
        Ui.until("saved", () -> "修改成功".equals(Ui.lastToast()));
        // A new details activity built from the same intent loads the position again, so the check
        // does not depend on the old screen refreshing.
        WorkerDetailsActivity again = Robolectric.buildActivity(WorkerDetailsActivity.class, details.getIntent()).setup().get();
        Ui.until("changed position", () -> again.workerDetailsInfoName.getText().toString().equals("设计.视觉")
                && again.workerDetailsInfoDes.getText().toString().equals("负责测试用例设计与执行"));
    }

    @Test
    public void i6MainAccountDeletesAPosition() throws Exception {
        addPosition("技术.待删除职位");
        WorkerDetailsActivity details = openPosition("13800000002", "待删除职位");
        tap(details.workerDetailsActionDelete);
        Ui.until("deleted", () -> "删除成功".equals(Ui.lastToast()));
        // The deleted position must be gone from the server's list, not just from the screen.
        assertFalse(api("13800000002", "personInfo/enterprisePosition", "{\"enterpriseId\":1}").toString().contains("待删除职位"));
    }

    @Test
    public void subAccountWithPositionAuthorityOpensCreatePosition() throws Exception {
        // This sub-account has position rights, so the tap opens the create form, whose first
        // visible text is its title 创建职位.
        MinePostFragment posts = page(openMine("13800000005"), MinePostFragment.class, 1);
        Ui.until("create button", () -> posts.createWorker.getVisibility() == View.VISIBLE);
        tap(posts.createWorker);
        assertEquals("创建职位", Ui.visibleTexts(Ui.follow(WorkerCreateActivity.class).getWindow().getDecorView()).get(0));
    }

    @Test
    public void subAccountWithoutPositionAuthorityIsRefused() throws Exception {
        MinePostFragment posts = page(openMine("13800000006"), MinePostFragment.class, 1);
        Ui.until("create button", () -> posts.createWorker.getVisibility() == View.VISIBLE);
        tap(posts.createWorker);
        assertEquals("请联系管理人员开通职位编辑权限", Ui.lastToast());
        // started drains the whole queue, so no create form may have been started at any point
        // before this check.
        assertFalse(started(WorkerCreateActivity.class));
    }

    @Test
    public void uncertifiedFirmIsOfferedCertificationInsteadOfCreatePosition() throws Exception {
        MinePostFragment posts = page(openMine("13800000003"), MinePostFragment.class, 1);
        Ui.until("certification button", () -> posts.postBusinessAuth.getVisibility() == View.VISIBLE);
        // For an uncertified firm, both the create button and the position list stay hidden.
        assertEquals(View.GONE, posts.createWorker.getVisibility());
        assertEquals(View.GONE, posts.workerRecycler.getVisibility());
    }
}
