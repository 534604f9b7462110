/*
 * Walks recruiters through enterprise certification and sub-account management with the
 * AccountSteps helpers. Each test opens Mine for a seeded phone through the launcher with a stored
 * session, goes to settings, and drives the screens by tapping views and filling fields through
 * the name entry screen. Outcomes are checked by toasts and by a freshly built
 * AccountManageActivity, so the list shown comes from the server's data and not from the screen
 * that made the change. A4 and A5 create their own sub-account through the API first, so each one
 * edits a row of its own.
 */
package talnebex.net.facetofacejobprojrct.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static talnebex.net.facetofacejobprojrct.mine.AccountSteps.enterField;
import static talnebex.net.facetofacejobprojrct.mine.AccountSteps.openMine;
import static talnebex.net.facetofacejobprojrct.mine.AccountSteps.openSettings;
import static talnebex.net.facetofacejobprojrct.mine.AccountSteps.pickPhoto;
import static talnebex.net.facetofacejobprojrct.mine.AccountSteps.returnTo;
import static talnebex.net.facetofacejobprojrct.mine.AccountSteps.row;
import static talnebex.net.facetofacejobprojrct.mine.AccountSteps.tap;
import static talnebex.net.facetofacejobprojrct.mine.AccountSteps.tapText;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.support.AppRunner;
import talnebex.net.facetofacejobprojrct.support.Ui;

/** Enterprise certification and account management (A1–A6), from Mine › menu › 设置. */
@RunWith(AppRunner.class)
public class AccountJobsTest {

    /**
     * Opens the account list as the given user. The management entry must be visible before it is
     * tapped, so a hidden entry fails here with a clear assertion. Returns once the main account
     * row shows the seeded name followed by "·" and a position.
     */
    private static AccountManageActivity openAccounts(String phone) throws Exception {
        MineSettingActivity settings = openSettings(openMine(phone));
        assertEquals(View.VISIBLE, settings.settingZhgl.getVisibility());
        tap(settings.settingZhgl);
        AccountManageActivity accounts = Ui.follow(AccountManageActivity.class);
        Ui.until("main account row", () -> accounts.manAccountName.getText().toString().startsWith("李四·"));
        return accounts;
    }

    /**
     * Builds a new list screen directly, so it loads the accounts afresh after a change, and waits
     * for the main row as openAccounts does.
     */
    private static AccountManageActivity reopenedList() {
        AccountManageActivity accounts = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        Ui.until("account list", () -> accounts.manAccountName.getText().toString().startsWith("李四·"));
        return accounts;
    }

    @Test
    public void a1UncertifiedFirmSubmitsItsLicenceWhichStaysUnderReview() throws Exception {
        // Phone 13800000003 is the seeded firm that is not yet certified.
        MineSettingActivity settings = openSettings(openMine("13800000003"));
        tap(settings.settingAuth);
        PostAuthActivity auth = Ui.follow(PostAuthActivity.class);
        auth.postAuthName.setText("晨光餐饮管理有限公司");
        tap(auth.postAuthImg);
        pickPhoto(auth);
        // Submitting waits until the upload of the picked photo has set companyUrl to an http
        // address.
        Ui.until("licence uploaded", () -> auth.companyUrl.startsWith("http"));
        tap(auth.postAuthSubmit);
        Ui.until("submitted", () -> "提交认证信息成功".equals(Ui.lastToast()));

        // A second tap on the certification entry is expected to report the review state as a
        // toast.
        tap(settings.settingAuth);
        Ui.until("state shown", () -> "认证中".equals(Ui.lastToast()));
    }

    @Test
    public void a2MainAccountSeesItselfAndItsSubAccounts() throws Exception {
        AccountManageActivity accounts = openAccounts("13800000002");
        // Rows are matched on their "name·position" text.
        Ui.until("sub-account row", () -> row(accounts.subAccountRecycler, "陈经理·人事经理") != null);
    }

    @Test
    public void a2SubAccountSeesOnlyTheEntriesOfItsAuthority() throws Exception {
        MineFragment mine = openMine("13800000006"); // authority 3 alone
        // With authority 3 alone, the wallet entry and account management are hidden and the take
        // entry is shown.
        assertEquals(View.GONE, mine.mineMenuWallet.getVisibility());
        assertEquals(View.VISIBLE, mine.mineMenuTake.getVisibility());
        assertEquals(View.GONE, openSettings(mine).settingZhgl.getVisibility());

        // The main account changes the authority of personInfoId 4 to [2] through the API. Opening
        // Mine again must then show the reverse menu, so the entries follow the stored authority
        // each time Mine opens.
        AccountSteps.api("13800000002", "enterprise/updatePersonnel", "{\"personInfoId\":4,\"authority\":[2]}");
        MineFragment again = openMine("13800000006");
        assertEquals(View.VISIBLE, again.mineMenuWallet.getVisibility());
        assertEquals(View.GONE, again.mineMenuTake.getVisibility());
    }

    @Test
    public void a3MainAccountAddsASubAccountWithPositionAuthority() throws Exception {
        AccountManageActivity accounts = openAccounts("13800000002");
        tapText(accounts, "新增");
        AccountManageCreateSubActivity add = Ui.follow(AccountManageCreateSubActivity.class);
        tap(add.accountCreateAvatar);
        pickPhoto(add);
        Ui.until("avatar uploaded", () -> add.bean.getHeadImg().startsWith("http"));
        enterField(add, R.id.accountCreateName, "周招聘");
        enterField(add, R.id.accountCreateWork, "招聘专员");
        enterField(add, R.id.accountCreatePhone, "13900000031");
        tap(add.accountCreatePower);
        AccountCreatePowerActivity power = Ui.follow(AccountCreatePowerActivity.class);
        tapText(power, "职位");
        tapText(power, "确定");
        // Handing the power screen's result back is what sets the bean's authority. Choosing the
        // position entry must yield the single value 4.
        returnTo(add, power);
        assertEquals(Collections.singletonList(4), add.bean.getAuthority());

        tapText(add, "保存");
        Ui.until("added", () -> "添加成功".equals(Ui.lastToast()));
        AccountManageActivity list = reopenedList();
        Ui.until("new row", () -> row(list.subAccountRecycler, "周招聘·招聘专员") != null);
    }

    @Test
    public void a4MainAccountChangesASubAccountsPosition() throws Exception {
        // Creates a sub-account with authority [3] through the API, so this test edits a row it
        // owns.
        AccountSteps.addStaff("13900000032", "吴专员", "行政", "[3]");
        AccountManageActivity accounts = openAccounts("13800000002");
        View[] row = new View[1];
        // The lambda stores the matching row in a one-element array, because Ui.until only reports
        // that the condition held, not the row itself.
        Ui.until("row", () -> (row[0] = row(accounts.subAccountRecycler, "吴专员·行政")) != null);
        tap(row[0].findViewById(R.id.sub_account_edit));
        AccountManageCreateSubActivity edit = Ui.follow(AccountManageCreateSubActivity.class);
        assertEquals("吴专员", edit.accountCreateName.getText().toString());
        tap(edit.accountCreateAvatar);
        pickPhoto(edit);
        Ui.until("avatar uploaded", () -> edit.bean.getHeadImg().startsWith("http"));
        enterField(edit, R.id.accountCreateWork, "行政主管");
        tapText(edit, "保存");
        // showedToast matches any toast shown so far, not only the latest one.
        Ui.until("saved", () -> ShadowToast.showedToast("修改成功"));
        AccountManageActivity list = reopenedList();
        Ui.until("changed row", () -> row(list.subAccountRecycler, "吴专员·行政主管") != null);
    }

    @Test
    public void a5MainAccountDeletesASubAccount() throws Exception {
        // This sub-account is created with an empty authority list.
        AccountSteps.addStaff("13900000033", "郑实习", "实习生", "[]");
        AccountManageActivity accounts = openAccounts("13800000002");
        View[] row = new View[1];
        Ui.until("row", () -> (row[0] = row(accounts.subAccountRecycler, "郑实习")) != null);
        tap(row[0].findViewById(R.id.sub_account_edit));
        AccountManageCreateSubActivity edit = Ui.follow(AccountManageCreateSubActivity.class);
        tap(edit.deleteAccount);
        Ui.until("deleted", () -> "删除成功".equals(Ui.lastToast()));
        AccountManageActivity list = reopenedList();
        // Waiting for another known row first ensures the list has loaded. Without it, a list
        // still loading and empty would pass the absence check.
        Ui.until("list", () -> row(list.subAccountRecycler, "陈经理") != null);
        assertNull(row(list.subAccountRecycler, "郑实习"));
    }

    @Test
    public void a6MainAccountEditsItsOwnStaffInfo() throws Exception {
        AccountManageActivity accounts = openAccounts("13800000002");
        tap(accounts.manAccountEdit);
        AccountManageCreateActivity edit = Ui.follow(AccountManageCreateActivity.class);
        // After the save, the main row must read the seeded name with the new position after the
        // "·".
        enterField(edit, R.id.accountCreateWork, "创始人");
        tapText(edit, "保存");
        Ui.until("saved", () -> "修改成功".equals(Ui.lastToast()));
        AccountManageActivity list = reopenedList();
        assertEquals("李四·创始人", list.manAccountName.getText().toString());
    }
}
