/*
 * Runs the search flow through the UI: it opens the search screen from a signed-in home screen,
 * runs a keyword, reads the video, firm and user tabs of the result screen, and checks which
 * activity each row tap starts. Server data read back with HomeScreens.get is compared with what
 * the screens show, such as ranking click counts and the stored follow flag. Each test launches
 * its own main screen first. nextStarted and clicks are the helpers the tests share for started
 * intents and ranking counts.
 */
package talnebex.net.facetofacejobprojrct.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.melvinix.baselibs.mcl.AbsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.bean.SearchResultFirm;
import talnebex.net.facetofacejobprojrct.http.bean.StarExampleBean;
import talnebex.net.facetofacejobprojrct.http.bean.VideoListBean;
import talnebex.net.facetofacejobprojrct.main.MainActivity;
import talnebex.net.facetofacejobprojrct.support.AppRunner;
import talnebex.net.facetofacejobprojrct.support.Ui;

/** Search (S1-S3) from the home screen's search icon. */
@RunWith(AppRunner.class)
public class SearchJobsTest {

    /**
     * Returns the next intent recorded by the Robolectric application shadow once one exists. Each
     * read takes that intent off the record, so successive calls see successive starts. The
     * one-slot array lets the lambda keep the intent it found.
     */
    private static Intent nextStarted() {
        Intent[] next = new Intent[1];
        Ui.until("a started activity", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void s1KeywordFindsVideosFirmsAndUsersAndIsRemembered() throws Exception {
        // Each test begins from a home screen signed in with this phone number.
        MainActivity main = HomeScreens.launch("13800000004");
        SearchResultActivity results = HomeScreens.search(HomeScreens.openSearch(main), "星辰");
        SearchResultVideoFragment videos = HomeScreens.tab(results, SearchResultVideoFragment.class);
        SearchResultFirmFragment firms = HomeScreens.tab(results, SearchResultFirmFragment.class);
        // Both tabs load on their own, so rows are read only after each has at least one; reading
        // earlier could see empty lists.
        Ui.until("video and firm results", () -> HomeScreens.rows(videos.mRecyclerView).size() > 0 && HomeScreens.rows(firms.mRecyclerView).size() > 0);

        // The match is by substring, in either the description or the uploader's name, so a video
        // whose text lacks the keyword can still be listed if its uploader's name has it.
        for (Object o : HomeScreens.rows(videos.mRecyclerView)) {
            VideoListBean v = (VideoListBean) o;
            assertTrue(v.getContent(), v.getContent().contains("星辰") || v.getUserName().contains("星辰"));
        }
        List<SearchResultFirm.ListBean> firmRows = HomeScreens.rows(firms.mRecyclerView);
        assertTrue(firmRows.get(0).getName().contains("星辰"));
        // Compares the bean with the bound title view, so the test checks the adapter's binding as
        // well as the data.
        assertEquals(firmRows.get(0).getName(), ((TextView) HomeScreens.row(firms.mRecyclerView, 0).findViewById(R.id.title)).getText().toString());

        // a video opens the single-video screen, a firm its profile
        VideoListBean first = (VideoListBean) HomeScreens.rows(videos.mRecyclerView).get(0);
        // The click must come before nextStarted, which reads the intent this tap recorded.
        HomeScreens.row(videos.mRecyclerView, 0).performClick();
        Intent watch = nextStarted();
        assertEquals(VideoItemDetailActivity.class.getName(), watch.getComponent().getClassName());
        // The video id is passed under the extra key viodeoId, and the check fails if the key
        // differs at all.
        assertEquals(first.getId(), watch.getStringExtra("viodeoId"));
        HomeScreens.row(firms.mRecyclerView, 0).performClick();
        // A firm row passes its userId, turned into a string, as the enterpriseId extra.
        assertEquals(String.valueOf(firmRows.get(0).getUserId()), nextStarted().getStringExtra("enterpriseId"));

        // a new keyword on the result screen finds users
        results.etSearch.setText("张三");
        // Fires the editor's search action as the keyboard's search key would, so the search runs
        // again on the same result screen.
        results.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The talents tab is looked up again on every poll and must carry the new keyword in its
        // content argument, so a fragment still holding the first search cannot pass the wait.
        Ui.until("user results", () -> {
            SearchResultTalentsFragment users = HomeScreens.tab(results, SearchResultTalentsFragment.class);
            return users != null && users.getArguments().getString("content").equals("张三") && users.mRecyclerView != null
                    && HomeScreens.rows(users.mRecyclerView).size() == 1;
        });
        SearchResultTalentsFragment users = HomeScreens.tab(results, SearchResultTalentsFragment.class);
        assertEquals("张三", ((SearchResultFirm.ListBean) HomeScreens.rows(users.mRecyclerView).get(0)).getName());

        // both keywords are in the history the search screen lists
        SearchActivity again = HomeScreens.openSearch(main);
        // History rows are plain strings; both keywords entered in this test must be listed.
        List<String> history = HomeScreens.rows(again.pastRl);
        assertTrue(history.toString(), history.contains("星辰") && history.contains("张三"));
        // The tap is placed on the row holding the first keyword, whatever its position in the
        // list.
        HomeScreens.row(again.pastRl, history.indexOf("星辰")).performClick();
        // A history tap starts a search that passes the keyword as the content extra.
        assertEquals("星辰", nextStarted().getStringExtra("content"));
    }

    @Test
    public void emptyKeywordIsRefused() throws Exception {
        // Runs the search with an empty field, on a fresh search screen.
        SearchActivity search = HomeScreens.openSearch(HomeScreens.launch("13800000004"));
        search.etSearch.setText("");
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The refusal shows as a toast; a null next started activity shows that no search screen
        // was opened.
        assertEquals("请输入搜索内容", Ui.lastToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void s2RankingsAreOrderedByClicksAndATapCountsAndOpensTheProfile() throws Exception {
        SearchActivity search = HomeScreens.openSearch(HomeScreens.launch("13800000004"));
        // The ranking list and the banner load apart, so the test waits for both before reading
        // either.
        Ui.until("firm ranking and banner", () -> HomeScreens.rows(search.searchTabRl).size() > 0 && search.ivImg.getAdapter() != null);
        // The seeded banner is expected to hold two items.
        assertEquals(2, search.ivImg.getAdapter().getRealCount());
        List<StarExampleBean> firms = HomeScreens.rows(search.searchTabRl);
        View top = HomeScreens.row(search.searchTabRl, 0);
        // The position label counts from 1, so the top row reads "1".
        assertEquals("1", ((TextView) top.findViewById(R.id.position)).getText().toString());
        assertEquals(firms.get(0).getEnterpriseName(), ((TextView) top.findViewById(R.id.name)).getText().toString());
        // the last firm, whose id is no page of the ranking: a tap leaves the list as it is
        int shown = firms.size();
        StarExampleBean firm = firms.get(shown - 1);
        // The count is read from the first ranking page, ten rows, before the tap. It is -1 if the
        // id is not on that page.
        int clicks = clicks("candidate/starEnterprise?pageNum=1&pageSize=10", firm.getId());

        HomeScreens.row(search.searchTabRl, shown - 1).performClick();
        assertEquals(String.valueOf(firm.getEnterpriseId()), nextStarted().getStringExtra("enterpriseId"));
        // The tap reports a click to the server, so the stored count rises by exactly one.
        Ui.until("click counted", () -> clicks("candidate/starEnterprise?pageNum=1&pageSize=10", firm.getId()) == clicks + 1);
        // The list keeps its length after the counted click.
        assertEquals(shown, HomeScreens.rows(search.searchTabRl).size());

        // Switching the radio group to the talent tab reloads the list with the person ranking.
        search.searchTabRg.check(R.id.search_tab_talent);
        // The wait needs star set to "2" and a first row with no firm name, so rows from the firm
        // ranking still on screen do not pass.
        Ui.until("person ranking", () -> "2".equals(search.star) && HomeScreens.rows(search.searchTabRl).size() > 0
                && ((StarExampleBean) HomeScreens.rows(search.searchTabRl).get(0)).getEnterpriseName() == null);
        StarExampleBean person = (StarExampleBean) HomeScreens.rows(search.searchTabRl).get(0);
        assertEquals(person.getName(), ((TextView) HomeScreens.row(search.searchTabRl, 0).findViewById(R.id.name)).getText().toString());
        // Counts are read from both rankings for the same id before the tap, to show later that
        // only the person ranking changed.
        int personClicks = clicks("candidate/StarPersonal?pageNum=1&pageSize=10", person.getId());
        int firmClicks = clicks("candidate/starEnterprise?pageNum=1&pageSize=10", person.getId());
        HomeScreens.row(search.searchTabRl, 0).performClick();
        // A person row passes its userId as the userId extra.
        assertEquals(String.valueOf(person.getUserId()), nextStarted().getStringExtra("userId"));
        Ui.until("person click counted", () -> clicks("candidate/StarPersonal?pageNum=1&pageSize=10", person.getId()) == personClicks + 1);
        // only as a person: the firm of the same id keeps its count
        assertEquals(firmClicks, clicks("candidate/starEnterprise?pageNum=1&pageSize=10", person.getId()));
    }

    /**
     * Scans the data array of the ranking reply for the row with this id and returns its clickNum.
     * For example, with data [{"id":"3","clickNum":5}], clicks(r, "3") gives 5. An id not in the
     * reply gives -1.
     */
    private static int clicks(String ranking, String id) throws Exception {
        for (JsonElement e : HomeScreens.get(ranking).getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject().get("clickNum").getAsInt();
        }
        return -1;
    }

    @Test
    public void s3FollowFromTheResultsFlipsTheButton() throws Exception {
        MainActivity main = HomeScreens.launch("13800000004");
        SearchResultActivity results = HomeScreens.search(HomeScreens.openSearch(main), "张三");
        // The pager is moved to the third page, index 2, before the talents tab is looked up.
        results.homeViewPager.setCurrentItem(2);
        SearchResultTalentsFragment users = HomeScreens.tab(results, SearchResultTalentsFragment.class);
        Ui.until("user results", () -> users.mRecyclerView != null && HomeScreens.rows(users.mRecyclerView).size() == 1);
        SearchResultFirm.ListBean zhang = (SearchResultFirm.ListBean) HomeScreens.rows(users.mRecyclerView).get(0);
        // isLike of 1 means the viewer already follows this user; the expected button labels
        // follow from it.
        boolean following = zhang.getIsLike() == 1;
        TextView button = HomeScreens.row(users.mRecyclerView, 0).findViewById(R.id.isattention);
        assertEquals(following ? "已关注" : "关注", button.getText().toString());

        // One tap toggles the follow. If following was true, the label must become 关注 and the
        // stored flag 0; if false, 已关注 and 1.
        button.performClick();
        Ui.until("button flipped", () -> ((TextView) HomeScreens.row(users.mRecyclerView, 0).findViewById(R.id.isattention))
                .getText().toString().equals(following ? "关注" : "已关注"));
        // The stored isAttention is read from the server's personal info for userId 1, to check
        // that the toggle reached the server and not only the button.
        int stored = HomeScreens.get("personInfo/personalInfo?userId=1").getAsJsonObject("data").get("isAttention").getAsInt();
        assertEquals(following ? 0 : 1, stored);
    }
}
