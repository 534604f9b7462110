/*
 * Checks firm and talent profile screens reached the way a user reaches them: launch, search, then
 * tap the first result row. firm and talent return the detail activity once its bean is loaded and
 * its pager has an adapter. Each test compares header texts, tab titles and tab contents with the
 * personInfo record fetched from the server. Some tests change server state first, such as privacy
 * settings or follows, and read counts back afterwards; visited checks the browsing history that
 * opening a profile writes.
 */
package talnebex.net.facetofacejobprojrct.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.bean.WorkInfoBean;
import talnebex.net.facetofacejobprojrct.mine.InterDetailsActivity;
import talnebex.net.facetofacejobprojrct.mine.MineInterviewerFragment;
import talnebex.net.facetofacejobprojrct.mine.MinePostFragment;
import talnebex.net.facetofacejobprojrct.mine.MineWorksListFragment;
import talnebex.net.facetofacejobprojrct.mine.WorkerDetailsActivity;
import talnebex.net.facetofacejobprojrct.support.AppRunner;
import talnebex.net.facetofacejobprojrct.support.TestLogin;
import talnebex.net.facetofacejobprojrct.support.Ui;

/** Firm and talent profiles (D1-D6), opened from search results. */
@RunWith(AppRunner.class)
public class ProfileDetailJobsTest {

    /**
     * Uses the firm tab of the results without moving the result pager. It returns only when both
     * the enterprise bean and the tab adapter are set.
     */
    private static FirmDetailActivity firm(String phone, String keyword) throws Exception {
        SearchResultActivity results = HomeScreens.search(HomeScreens.openSearch(HomeScreens.launch(phone)), keyword);
        SearchResultFirmFragment firms = HomeScreens.tab(results, SearchResultFirmFragment.class);
        Ui.until("firm results", () -> HomeScreens.rows(firms.mRecyclerView).size() > 0);
        HomeScreens.row(firms.mRecyclerView, 0).performClick();
        FirmDetailActivity firm = Ui.follow(FirmDetailActivity.class);
        Ui.until("firm profile with tabs", () -> firm.mEnterpriseInfoBean != null && firm.viewPager.getAdapter() != null);
        return firm;
    }

    private static TalentsDetailActivity talent(String phone, String keyword) throws Exception {
        SearchResultActivity results = HomeScreens.search(HomeScreens.openSearch(HomeScreens.launch(phone)), keyword);
        // Talent results are on page 2 of the result pager, and their list can still be null right
        // after the switch, so the wait checks it.
        results.homeViewPager.setCurrentItem(2);
        SearchResultTalentsFragment users = HomeScreens.tab(results, SearchResultTalentsFragment.class);
        Ui.until("user results", () -> users.mRecyclerView != null && HomeScreens.rows(users.mRecyclerView).size() > 0);
        HomeScreens.row(users.mRecyclerView, 0).performClick();
        TalentsDetailActivity talent = Ui.follow(TalentsDetailActivity.class);
        Ui.until("talent profile with tabs", () -> talent.workerUserInfo != null && talent.minePager.getAdapter() != null);
        return talent;
    }

    /**
     * Returns the first fragment of the type whose view exists, skipping instances without a view.
     */
    private static <T extends Fragment> T shownTab(androidx.fragment.app.FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    private static boolean visited(int identity, int id) throws Exception {
        // Scans the logged-in user's browsing records for one matching both the identity and the
        // id. These tests use identity 2 with firms and 1 with talents.
        for (JsonElement e : HomeScreens.get("history/getInfoRecord").getAsJsonArray("data")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("browsingIdentity").getAsInt() == identity && o.get("browsingId").getAsInt() == id) return true;
        }
        return false;
    }

    @Test
    public void d1FirmProfileShowsHeaderTabsAndWorksAndIsRecorded() throws Exception {
        FirmDetailActivity firm = firm("13800000004", "星辰科技");
        // Enterprise 1 is the firm the search above opens.
        JsonObject stored = HomeScreens.get("personInfo/enterpriseInfo?enterpriseId=1").getAsJsonObject("data");

        assertEquals("对面号：" + stored.get("oppositeNum").getAsString(), firm.mineId.getText().toString());
        assertEquals(stored.get("synopsis").getAsString(), firm.mineContent.getText().toString());
        assertEquals(stored.get("fansNum").getAsString(), firm.mineNumberLook.getText().toString());
        // The label for the fan count is the next sibling after the count in the same parent.
        ViewGroup counts = (ViewGroup) firm.mineNumberLook.getParent();
        assertEquals("粉丝", ((TextView) counts.getChildAt(counts.indexOfChild(firm.mineNumberLook) + 1)).getText().toString());
        assertEquals(stored.get("enterpriseName").getAsString(), firm.firmAuthentication.getText().toString());
        assertEquals(stored.get("address").getAsString(), firm.firmAddress.getText().toString());
        // Each tab title is a fixed prefix followed by the stored count. For example, a videoNum
        // of 3 gives the works prefix followed by 3.
        assertEquals("作品" + stored.get("videoNum").getAsInt(), firm.tabLayout.getTabAt(0).getText().toString());
        assertEquals("职位" + stored.get("jobNum").getAsInt(), firm.tabLayout.getTabAt(1).getText().toString());
        assertEquals("面试官" + stored.get("interviewerNum").getAsInt(), firm.tabLayout.getTabAt(2).getText().toString());
        MineWorksListFragment works = shownTab(firm, MineWorksListFragment.class);
        // Works are awaited until the adapter holds exactly videoNum items.
        Ui.until("firm works", () -> works.mRecyclerView.getAdapter().getItemCount() == stored.get("videoNum").getAsInt());
        Ui.until("visit recorded", () -> visited(2, 1));
    }

    @Test
    public void aSectionHiddenFromJobSeekersIsLocked() throws Exception {
        String owner = TestLogin.login("13800000003").getToken();
        // Only allowPosition differs from 1, so the position tab at index 1 is the one expected to
        // be locked.
        TestLogin.post(owner, "user/privacySettings", "{\"allowWork\":1,\"allowPosition\":4,\"allowInterviewer\":1,\"allowEvaluate\":1}");
        FirmDetailActivity firm = firm("13800000004", "晨光餐饮");
        CharSequence title = firm.tabLayout.getTabAt(1).getText();
        // A locked title holds exactly one ImageSpan, while an unlocked title is not a Spanned at
        // all.
        assertTrue(title instanceof Spanned && ((Spanned) title).getSpans(0, title.length(), ImageSpan.class).length == 1);
        assertTrue(!(firm.tabLayout.getTabAt(0).getText() instanceof Spanned));
        firm.viewPager.setCurrentItem(1);
        MinePostFragment posts = shownTab(firm, MinePostFragment.class);
        Ui.until("private notice", () -> posts.getView().findViewById(R.id.error_data_text) != null);
        // The locked tab shows its notice view and an empty position list.
        assertEquals(0, ((RecyclerView) posts.getView().findViewById(R.id.workerRecycler)).getAdapter().getItemCount());
    }

    @Test
    public void d2FollowAFirmFlipsTheButtonAndFanCount() throws Exception {
        FirmDetailActivity firm = firm("13800000001", "晨光餐饮");
        // For this firm the authentication line shows the resource string and the address row is
        // hidden.
        assertEquals(firm.getString(R.string.firm_authentication), firm.firmAuthentication.getText().toString());
        assertEquals(View.GONE, firm.firmAddress.getVisibility());
        // The starting follow state decides the expected direction, so the test passes from either
        // state: fans drop by one and the button reads "+关注" after an unfollow.
        boolean following = firm.mEnterpriseInfoBean.getIsAttention() == 1;
        int fans = firm.mEnterpriseInfoBean.getFansNum();

        firm.firmAttention.performClick();
        // A change in the bean's fan count signals that the reply has been handled.
        Ui.until("follow answered", () -> firm.mEnterpriseInfoBean.getFansNum() != fans);
        assertEquals(String.valueOf(fans + (following ? -1 : 1)), firm.mineNumberLook.getText().toString());
        assertEquals(following ? "+关注" : "取消关注", firm.firmAttention.getText().toString());
        // Enterprise 2 is the firm opened above; its stored fan count must move by the same one.
        assertEquals(fans + (following ? -1 : 1), HomeScreens.get("personInfo/enterpriseInfo?enterpriseId=2").getAsJsonObject("data").get("fansNum").getAsInt());
    }

    @Test
    public void d3TalentProfileShowsHeaderTabsAndWorks() throws Exception {
        TalentsDetailActivity talent = talent("13800000004", "张三");
        // User 1 is the talent the search above opens.
        JsonObject stored = HomeScreens.get("personInfo/personalInfo?userId=1").getAsJsonObject("data");

        assertEquals(stored.get("name").getAsString(), talent.mineName.getText().toString());
        assertEquals("对面号：" + stored.get("oppositeNum").getAsString(), talent.mineId.getText().toString());
        assertEquals(stored.get("personalDesc").getAsString(), talent.mineContent.getText().toString());
        assertEquals(stored.get("fansNum").getAsString(), talent.mineNumberFans.getText().toString());
        assertEquals("作品" + stored.get("productionNum").getAsInt(), talent.mineTab.getTabAt(0).getText().toString());
        // The second tab's title is fixed and carries no count.
        assertEquals("简历", talent.mineTab.getTabAt(1).getText().toString());
        MineWorksListFragment works = shownTab(talent, MineWorksListFragment.class);
        Ui.until("talent works", () -> works.mRecyclerView.getAdapter().getItemCount() == stored.get("productionNum").getAsInt());
        // The visit must appear in history as identity 1 with id 1.
        Ui.until("visit recorded", () -> visited(1, 1));
    }

    @Test
    public void d4FollowATalentFlipsTheButtonAndFanCount() throws Exception {
        TalentsDetailActivity talent = talent("13800000003", "赵六");
        // The same either-direction check as for firms, on the talent's bean and fan label.
        boolean following = talent.workerUserInfo.getIsAttention() == 1;
        int fans = talent.workerUserInfo.getFansNum();

        talent.firmAttention.performClick();
        Ui.until("follow answered", () -> talent.workerUserInfo.getFansNum() != fans);
        assertEquals(String.valueOf(fans + (following ? -1 : 1)), talent.mineNumberFans.getText().toString());
        assertEquals(following ? "+关注" : "取消关注", talent.firmAttention.getText().toString());
        // User 4 is the talent opened above.
        assertEquals(fans + (following ? -1 : 1), HomeScreens.get("personInfo/personalInfo?userId=4").getAsJsonObject("data").get("fansNum").getAsInt());
    }

    @Test
    public void d5PositionCardOpensThePositionDetail() throws Exception {
        FirmDetailActivity firm = firm("13800000004", "星辰科技");
        firm.viewPager.setCurrentItem(1);
        MinePostFragment posts = shownTab(firm, MinePostFragment.class);
        RecyclerView[] cards = new RecyclerView[1];
        // The array slot keeps the list view found during the wait so it can be used afterwards.
        Ui.until("positions", () -> (cards[0] = posts.getView().findViewById(R.id.workerRecycler)).getAdapter().getItemCount() > 0);
        int at = -1;
        List<WorkInfoBean.ListBean> rows = HomeScreens.rows(cards[0]);
        // The loop has no break, so if several cards match, the last one is used.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getPositionName().contains("Android开发工程师")) at = i;
        }
        // The card is read before the click so that the detail screen can be compared with it.
        WorkInfoBean.ListBean shownCard = rows.get(at);
        HomeScreens.row(cards[0], at).performClick();

        WorkerDetailsActivity position = Ui.follow(WorkerDetailsActivity.class);
        Ui.until("position detail", () -> ((TextView) position.findViewById(R.id.workerDetailsInfoName)).getText().length() > 0);
        assertTrue(((TextView) position.findViewById(R.id.workerDetailsInfoName)).getText().toString().contains("Android开发工程师"));
        WorkInfoBean.ListBean card = shownCard;
        assertEquals(card.getSalary(), ((TextView) position.findViewById(R.id.workerDetailsInfoMoney)).getText().toString());
        assertEquals(card.getEducationBackground(), ((TextView) position.findViewById(R.id.workerDetailsInfoStudy)).getText().toString());
        // The interviewer line joins the name and position with a dot.
        assertEquals(card.getInterviewerName() + "." + card.getInterviewerPosition(), ((TextView) position.findViewById(R.id.workerDetailsUserName)).getText().toString());
        assertEquals("立即沟通", ((TextView) position.findViewById(R.id.workerDetailsActionUpdate)).getText().toString());
    }

    @Test
    public void d6InterviewerCardOpensTheInterviewerDetail() throws Exception {
        FirmDetailActivity firm = firm("13800000004", "星辰科技");
        firm.viewPager.setCurrentItem(2);
        MineInterviewerFragment interviewers = shownTab(firm, MineInterviewerFragment.class);
        Ui.until("interviewers", () -> interviewers.getView() != null
                && ((RecyclerView) interviewers.getView().findViewById(R.id.interRecycler)).getAdapter().getItemCount() > 0);
        RecyclerView cards = interviewers.getView().findViewById(R.id.interRecycler);
        // Rows are read from the adapter's data, so the card's fields can be compared after the
        // row is clicked.
        List<FirmInterviewerEntity.ListBean> rows = HomeScreens.rows(cards);
        int at = -1;
        for (int i = 0; i < rows.size(); i++) {
            if ("陈经理".equals(rows.get(i).getInterviewerName())) at = i;
        }
        FirmInterviewerEntity.ListBean card = rows.get(at);
        HomeScreens.row(cards, at).performClick();

        InterDetailsActivity interviewer = Ui.follow(InterDetailsActivity.class);
        assertEquals(card.getInterviewerName() + "." + card.getInterviewerPosition(), ((TextView) interviewer.findViewById(R.id.inter_details_name)).getText().toString());
        assertEquals(card.getInterviewerDesc(), ((TextView) interviewer.findViewById(R.id.inter_details_des)).getText().toString());
        // The status label must read the offline text.
        assertEquals("离线", ((TextView) interviewer.findViewById(R.id.inter_details_status)).getText().toString());
    }
}
