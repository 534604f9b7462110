/*
 * Drives the home feed end to end under Robolectric. Every test starts the app through
 * HomeScreens.launch with a seeded phone number and waits for the recommended or follow page to
 * fill. It then acts on the laid-out pager pages and checks three things together: the beans in
 * the fragment's list, the texts in the matching Tiktok2Adapter.ViewHolder, and the server's copy
 * of the same record fetched through HomeScreens.get. Asynchronous replies are awaited with
 * Ui.until instead of fixed delays. Started activities are taken from the shadow application's
 * queue. Several tests change server state first, such as follows, likes and releases, and read it
 * back afterwards.
 */
package talnebex.net.facetofacejobprojrct.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.home.tiktok.Tiktok2Adapter;
import talnebex.net.facetofacejobprojrct.http.bean.VideoContentBean;
import talnebex.net.facetofacejobprojrct.info.ChatActivity;
import talnebex.net.facetofacejobprojrct.main.MainActivity;
import talnebex.net.facetofacejobprojrct.support.AppRunner;
import talnebex.net.facetofacejobprojrct.support.TestLogin;
import talnebex.net.facetofacejobprojrct.support.Ui;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

/** Home feed jobs H1-H4 and H8-H10, from the launcher with a stored session. */
@RunWith(AppRunner.class)
public class HomeFeedJobsTest {

    /**
     * Polls the shadow application until an intent has been started. getNextStartedActivity
     * removes the intent it returns, so the one-slot array keeps that intent for the caller; a
     * second call would give the next intent or null.
     */
    private static Intent nextStarted() {
        Intent[] next = new Intent[1];
        Ui.until("a started activity", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Searches the server's first page of type-1 videos, fetched 50 at a time, for the given id
     * and returns its playTime. It returns -1 when the video is not on that page, so a caller
     * waiting for the count to grow keeps waiting.
     */
    private static int plays(int videoId) throws Exception {
        for (com.google.gson.JsonElement e : HomeScreens.get("index/getVideo?videoType=1&pageNum=1&pageSize=50")
                .getAsJsonObject("data").getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("videoId").getAsInt() == videoId) return e.getAsJsonObject().get("playTime").getAsInt();
        }
        return -1;
    }

    /**
     * Checks the recommended feed for account 4: no personal video of its own appears, and page 0
     * shows the first bean's fields and the server's stored text and comment count.
     */
    @Test
    public void h1RecommendedFeedShowsOthersVideosWithTheirData() throws Exception {
        MainActivity main = HomeScreens.launch("13800000004");
        HomeTwoFragment feed = HomeScreens.feed(main);

        for (VideoContentBean v : feed.mVideoList) {
            // Genre "1" marks a personal video, so a genre "1" item with userId 4 counts as the
            // viewer's own.
            assertFalse("own video in feed", "1".equals(v.getGenre()) && v.getUserId() == 4);
        }
        VideoContentBean first = feed.mVideoList.get(0);
        // Page 0 is whichever laid-out pager child holds position 0, not necessarily child 0.
        Tiktok2Adapter.ViewHolder page = HomeScreens.shown(feed.mViewPager, 0);
        assertEquals(first.getContent(), page.des.getText().toString());
        assertEquals(first.getTitle(), page.name.getText().toString());
        assertEquals(String.valueOf(first.getLikeNum()), page.islikeNumber.getText().toString());
        // The label is the distance string between a fixed prefix and a "km" suffix. For example,
        // a distance of "3.2" must read as the prefix followed by 3.2km.
        assertEquals("距离" + first.getDistance() + "km", page.distance.getText().toString());
        // A fresh read by id shows that the description and comment count come from the stored
        // record, not only from the list reply.
        JsonObject stored = HomeScreens.get("index/getVideoById?videoId=" + first.getVideoId()).getAsJsonObject("data");
        assertEquals(stored.get("content").getAsString(), page.des.getText().toString());
        assertEquals(stored.get("evaluateNum").getAsInt() + "", page.tv_comment.getText().toString());
        // every received item is recorded as viewed
        Ui.until("view recorded", () -> plays(first.getVideoId()) > Integer.parseInt(first.getPlayTime()));
    }

    /**
     * Six extra releases by account 1 push the feed past one page. The first reply must hold
     * exactly five items, so the test can see which drag asks for page 2.
     */
    @Test
    public void dragFromOneOfTheLastTwoLoadsTheNextPage() throws Exception {
        String author = TestLogin.login("13800000001").getToken();
        for (int i = 0; i < 6; i++) {
            TestLogin.post(author, "video/releaseVideos", "{\"videoUrl\":\"http://127.0.0.1/p" + i + ".mp4\",\"videoDesc\":\"求职视频" + i + "\"}");
        }
        MainActivity main = HomeScreens.launch("13800000004");
        HomeTwoFragment feed = HomeScreens.feed(main);
        assertEquals(5, feed.mVideoList.size());

        // Four drags walk from item 0 to item 4. page must still be 1 before each drag, and only
        // the drag that leaves item 3 (one of the last two of five) may raise it to 2.
        for (int item = 0; item < 4; item++) {
            assertEquals(1, feed.page);
            feed.mViewPager.beginFakeDrag();
            // A leftward drag of 80% of the pager width goes well past half a page, so endFakeDrag
            // settles on the next item instead of snapping back.
            feed.mViewPager.fakeDragBy(-feed.mViewPager.getWidth() * 0.8f);
            feed.mViewPager.endFakeDrag();
            int next = item + 1;
            // Both the pager and the fragment's mCurPos must reach the new index. next is a
            // separate final copy because the lambda cannot capture the changing loop variable.
            Ui.until("video " + next + " shown", () -> feed.mViewPager.getCurrentItem() == next && feed.mCurPos == next);
        }
        // page is already 2 once the drag settles, but the appended items arrive only with the
        // reply, so the list size is awaited separately.
        assertEquals(2, feed.page);
        Ui.until("second page appended", () -> feed.mVideoList.size() > 5);
        assertEquals(feed.mVideoList.get(4).getContent(), HomeScreens.shown(feed.mViewPager, 4).des.getText().toString());
    }

    @Test
    public void feedKeepsToTheChosenRadius() throws Exception {
        // The radius is stored before launch so the first feed request is made with it. Each
        // distance is parsed as a double, and 50.0 still passes.
        AppConfig.setDistance(50);
        MainActivity main = HomeScreens.launch("13800000001");
        HomeTwoFragment feed = HomeScreens.feed(main);
        for (VideoContentBean v : feed.mVideoList) {
            assertTrue(v.getContent() + " at " + v.getDistance() + "km", Double.parseDouble(v.getDistance()) <= 50);
            assertFalse(v.getUserId() == 4 && "1".equals(v.getGenre()));
        }
    }

    @Test
    public void h2FollowPageShowsOnlyVideosOfFollowedAuthors() throws Exception {
        // Makes sure account 4 follows firm 2 (type 2, id 2) before launch. follow checks the
        // toggle's result, so a rerun does not undo it.
        HomeScreens.follow(TestLogin.login("13800000004").getToken(), 2, 2, true);
        MainActivity main = HomeScreens.launch("13800000004");
        HomeFragment home = HomeScreens.home(main);
        // Checking the attention radio button moves the home pager to page 0, where
        // HomeFourFragment is shown.
        home.home_tab_rg.check(R.id.home_attention);
        Ui.until("follow page", () -> home.viewPager2.getCurrentItem() == 0);
        HomeFourFragment follows = HomeScreens.page(main, HomeFourFragment.class);
        Ui.until("followed videos", () -> follows.mVideoList.size() > 0 && HomeScreens.shown(follows.mViewPager, 0) != null);

        boolean firm2 = false;
        // Every item must be marked followed, and at least one must be a firm video (genre "2")
        // from enterprise 2.
        for (VideoContentBean v : follows.mVideoList) {
            assertEquals(1, v.getIsFollow());
            firm2 |= "2".equals(v.getGenre()) && v.getEnterpriseId() == 2;
        }
        assertTrue(firm2);
        assertEquals(follows.mVideoList.get(0).getContent(), HomeScreens.shown(follows.mViewPager, 0).des.getText().toString());
    }

    @Test
    public void h3LikeTogglesWithToastCountAndStore() throws Exception {
        MainActivity main = HomeScreens.launch("13800000004");
        HomeTwoFragment feed = HomeScreens.feed(main);
        VideoContentBean v = feed.mVideoList.get(0);
        Tiktok2Adapter.ViewHolder page = HomeScreens.shown(feed.mViewPager, 0);
        int before = v.getLikeNum();
        // An isFabulous of 1 means already liked. The expected toast, count and stored flag all
        // branch on it, so the test works from either starting state.
        boolean liked = v.getIsFabulous() == 1;

        page.ll_like.performClick();
        // A change in the bean's like count signals that the reply has been handled, and only then
        // are the toast and label checked.
        Ui.until("like reply", () -> v.getLikeNum() != before);
        assertEquals(liked ? "取消点赞" : "点赞成功", Ui.lastToast());
        assertEquals(String.valueOf(before + (liked ? -1 : 1)), page.islikeNumber.getText().toString());
        JsonObject stored = HomeScreens.get("index/getVideoById?videoId=" + v.getVideoId()).getAsJsonObject("data");
        assertEquals(v.getLikeNum(), stored.get("likeNum").getAsInt());
        // The stored flag reads 1 after a like and 2 after an unlike, so it is compared with that
        // encoding.
        assertEquals(liked ? 2 : 1, stored.get("isFabulous").getAsInt());

        // A second click must toggle back to the starting count, with the opposite toast.
        page.ll_like.performClick();
        Ui.until("second like reply", () -> v.getLikeNum() == before);
        assertEquals(liked ? "点赞成功" : "取消点赞", Ui.lastToast());
        assertEquals(String.valueOf(before), page.islikeNumber.getText().toString());
    }

    @Test
    public void h4FollowTheAuthorHidesThePlusAndIsStored() throws Exception {
        MainActivity main = HomeScreens.launch("13800000004");
        HomeTwoFragment feed = HomeScreens.feed(main);
        int at = -1;
        // Takes the first unfollowed author whose page is laid out; shown gives null for pages not
        // yet created. The at < 0 test ends the loop at the first match.
        for (int i = 0; i < feed.mVideoList.size() && at < 0; i++) {
            if (feed.mVideoList.get(i).getIsFollow() == 0 && HomeScreens.shown(feed.mViewPager, i) != null) at = i;
        }
        assertTrue("an unfollowed author in the feed", at >= 0);
        VideoContentBean v = feed.mVideoList.get(at);
        Tiktok2Adapter.ViewHolder page = HomeScreens.shown(feed.mViewPager, at);
        assertEquals(View.VISIBLE, page.guanzhu_add.getVisibility());

        page.guanzhu_add.performClick();
        // Both the bean's follow flag and the plus button's visibility must change before the
        // stored record is read.
        Ui.until("plus hidden after the follow", () -> v.getIsFollow() == 1 && page.guanzhu_add.getVisibility() == View.GONE);
        assertEquals(1, HomeScreens.get("index/getVideoById?videoId=" + v.getVideoId()).getAsJsonObject("data").get("isFollow").getAsInt());
        // H2: the 关注 page, loaded before the follow, loads page 1 again, once
        int followed = HomeScreens.get("index/getVideo?videoType=2&pageNum=1&pageSize=5").getAsJsonObject("data").getAsJsonArray("list").size();
        HomeScreens.home(main).home_tab_rg.check(R.id.home_attention);
        HomeFourFragment follows = HomeScreens.page(main, HomeFourFragment.class);
        Ui.until("关注 reloaded", () -> follows.mVideoList.stream().anyMatch(x -> x.getVideoId() == v.getVideoId())
                && HomeScreens.shown(follows.mViewPager, 0) != null);
        // Half a second of settling lets any later reload land before the size is compared, so a
        // duplicated append would fail the check.
        Ui.settle(500);
        assertEquals(followed, follows.mVideoList.size());
        // the follow is a toggle: a second one takes it back
        HomeScreens.follow(AppConfig.getToken(), "1".equals(v.getGenre()) ? 1 : 2, "1".equals(v.getGenre()) ? v.getUserId() : v.getEnterpriseId(), false);
        assertEquals(0, HomeScreens.get("index/getVideoById?videoId=" + v.getVideoId()).getAsJsonObject("data").get("isFollow").getAsInt());
    }

    @Test
    public void h8ForwardAVideoFromTheFeedToAFriendsChat() throws Exception {
        // A friend is a follow both ways: job seeker 1 and firm 1 (main account user 2).
        HomeScreens.follow(TestLogin.login("13800000002").getToken(), 1, 1, true);
        HomeScreens.follow(TestLogin.login("13800000001").getToken(), 2, 1, true);
        MainActivity main = HomeScreens.launch("13800000001");
        AppConfig.setVideoInfo("");
        HomeTwoFragment feed = HomeScreens.feed(main);
        VideoContentBean v = feed.mVideoList.get(0);

        HomeScreens.shown(feed.mViewPager, 0).iv_transpond.performClick();
        TranspondActivity forward = Ui.follow(TranspondActivity.class);
        // The forward click must mark the bean with isZf before the friend list is used.
        assertTrue(v.isZf());
        Ui.until("friend list", () -> forward.selectFl.getChildCount() > 0);
        // Picks the first friend chip and sends, which should start ChatActivity.
        forward.selectFl.getChildAt(0).performClick();
        forward.send.performClick();

        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // the chat sends the video as a card with the author and text; its cover opens the video
        ChatActivity open = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        Ui.until("card", () -> Ui.visibleTexts(open.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(v.getTitle(), v.getContent())));
        open.findViewById(R.id.item_info_talk_list_cover).performClick();
        // The video id is passed as a string extra under the key viodeoId.
        assertEquals(String.valueOf(v.getVideoId()), nextStarted().getStringExtra("viodeoId"));
    }

    @Test
    public void h9AvatarAndChipOpenTheAuthorsProfile() throws Exception {
        MainActivity main = HomeScreens.launch("13800000004");
        HomeTwoFragment feed = HomeScreens.feed(main);
        VideoContentBean v = feed.mVideoList.get(0);
        Tiktok2Adapter.ViewHolder page = HomeScreens.shown(feed.mViewPager, 0);
        // A genre "1" author is a person whose profile is TalentsDetailActivity keyed by userId.
        // Any other author is a firm profile keyed by enterpriseId.
        boolean person = "1".equals(v.getGenre());
        String owner = String.valueOf(person ? v.getUserId() : v.getEnterpriseId());

        page.head.performClick();
        Intent profile = nextStarted();
        assertEquals((person ? TalentsDetailActivity.class : FirmDetailActivity.class).getName(), profile.getComponent().getClassName());
        assertEquals(owner, profile.getStringExtra(person ? "userId" : "enterpriseId"));
        // The avatar opens the profile on tab 0 and the type chip opens it on tab 1. The default
        // of -1 makes a missing extra fail the check.
        assertEquals(0, profile.getIntExtra("selectPage", -1));

        page.type_1.performClick();
        assertEquals(1, nextStarted().getIntExtra("selectPage", -1));

        // swiping on to the blank third page opens the current author too, and returns to the feed
        HomeFragment home = HomeScreens.home(main);
        home.viewPager2.setCurrentItem(2);
        Intent again = nextStarted();
        assertEquals(owner, again.getStringExtra(person ? "userId" : "enterpriseId"));
        // Opening the profile must also move the home pager back to index 1, the feed.
        Ui.until("back on the feed", () -> home.viewPager2.getCurrentItem() == 1);
    }

    @Test
    public void h10DistanceChipOfAPositionVideoOpensAMapApp() throws Exception {
        MainActivity main = HomeScreens.launch("13800000004");
        HomeTwoFragment feed = HomeScreens.feed(main);
        int at = -1;
        for (int i = 0; i < feed.mVideoList.size() && at < 0; i++) {
            // Takes the first laid-out firm video (genre "2"), where the distance chip is expected
            // to open a map.
            if ("2".equals(feed.mVideoList.get(i).getGenre()) && HomeScreens.shown(feed.mViewPager, i) != null) at = i;
        }
        assertTrue(at >= 0);
        VideoContentBean v = feed.mVideoList.get(at);
        Tiktok2Adapter.ViewHolder page = HomeScreens.shown(feed.mViewPager, at);
        assertEquals("距离" + v.getDistance() + "km", page.distance.getText().toString());

        page.distance.performClick();
        Intent map = nextStarted();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The latitude goes through a double before the search, so a stored "32.450" is looked for
        // as lat=32.45.
        assertTrue(map.getDataString(), map.getDataString().contains("lat=" + Double.parseDouble(v.getLatitude())));
    }
}
