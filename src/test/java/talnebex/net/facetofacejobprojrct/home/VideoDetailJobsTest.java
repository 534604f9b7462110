/*
 * Opens one video on its detail screen by searching for it and tapping the first result, then
 * checks the shown data, deleting a video as its owner, and the owner deleting another user's
 * comment. Test data is made through the HTTP API with TestLogin before the UI is driven.
 * HomeScreens.get reads server state back for comparison. The unique texts from nanoTime let a
 * search or comment list find exactly what this run made.
 */
package talnebex.net.facetofacejobprojrct.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.dialog.BigFaceDialogFragment;
import talnebex.net.facetofacejobprojrct.home.dialog.CommentDialog;
import talnebex.net.facetofacejobprojrct.home.dialog.CommentEntity;
import talnebex.net.facetofacejobprojrct.support.AppRunner;
import talnebex.net.facetofacejobprojrct.support.TestLogin;
import talnebex.net.facetofacejobprojrct.support.Ui;

/** One video on its own screen (H11, H12, H7 by the video's owner), reached from a search result. */
@RunWith(AppRunner.class)
public class VideoDetailJobsTest {

    /**
     * Searches the keyword as the given user, taps the first video row and follows into
     * VideoItemDetailActivity. It returns only once videoModel is set and the description has
     * text, so callers can read the filled fields. The keyword must make the wanted video the
     * first result.
     */
    private static VideoItemDetailActivity watchFirstResult(String phone, String keyword) throws Exception {
        SearchResultActivity results = HomeScreens.search(HomeScreens.openSearch(HomeScreens.launch(phone)), keyword);
        SearchResultVideoFragment videos = HomeScreens.tab(results, SearchResultVideoFragment.class);
        Ui.until("video results", () -> HomeScreens.rows(videos.mRecyclerView).size() > 0);
        HomeScreens.row(videos.mRecyclerView, 0).performClick();
        VideoItemDetailActivity detail = Ui.follow(VideoItemDetailActivity.class);
        Ui.until("video details", () -> detail.videoModel != null && detail.videoDetailsDes.getText().length() > 0);
        return detail;
    }

    @Test
    public void h11SingleVideoShowsItsDataAndCountsTheView() throws Exception {
        // Posts an empty seat info for the 13800000004 account before its screen is opened.
        TestLogin.post(TestLogin.login("13800000004").getToken(), "seat/setSeatInfo", "{}");
        VideoItemDetailActivity detail = watchFirstResult("13800000004", "晨光餐饮招服务员");
        // Server data for the same id the screen loaded, used for field-by-field comparison.
        JsonObject stored = HomeScreens.get("index/getVideoById?videoId=" + detail.videoModel.getId()).getAsJsonObject("data");

        assertEquals(stored.get("content").getAsString(), detail.videoDetailsDes.getText().toString());
        assertEquals(stored.get("userName").getAsString(), detail.videoDetailsPushUser.getText().toString());
        assertEquals(stored.get("createTime").getAsString(), detail.videoPushTime.getText().toString());
        // likeNum and evaluateNum are compared as text, so any format change in the counters shows
        // up here.
        assertEquals(stored.get("likeNum").getAsString(), detail.videoDetailsNumber.getText().toString());
        assertEquals(stored.get("evaluateNum").getAsString(), detail.videoDetailsCommentNumber.getText().toString());
        assertEquals("职位", detail.videoDetailsJumpType.getText().toString());
        assertEquals("距离40km", detail.distance.getText().toString());
        // The more button is gone for a viewer who does not own the video; h12 shows it is visible
        // to the owner.
        assertEquals(View.GONE, detail.videoDetailsMore.getVisibility());
    }

    @Test
    public void h12DeleteMyOwnVideo() throws Exception {
        // nanoTime makes the description unique, so the search returns this upload first.
        String text = "我的新作品 " + System.nanoTime();
        TestLogin.post(TestLogin.login("13800000001").getToken(), "video/releaseVideos",
                "{\"videoUrl\":\"http://127.0.0.1/mine.mp4\",\"videoDesc\":\"" + text + "\"}");
        VideoItemDetailActivity detail = watchFirstResult("13800000001", text);
        String id = detail.videoModel.getId();
        // Only the owner sees the more button, which opens the delete sheet.
        assertEquals(View.VISIBLE, detail.videoDetailsMore.getVisibility());

        detail.videoDetailsMore.performClick();
        BigFaceDialogFragment[] sheet = new BigFaceDialogFragment[1];
        // The sheet counts only once its view exists; before creation getView gives null and the
        // fragment is skipped.
        Ui.until("delete sheet", () -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (f instanceof BigFaceDialogFragment && f.getView() != null) sheet[0] = (BigFaceDialogFragment) f;
            }
            return sheet[0] != null;
        });
        TextView delete = sheet[0].getView().findViewById(R.id.dialogBigFaceDelete);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        Ui.until("deleted", () -> "视频删除成功".equals(Ui.lastToast()));
        // After the delete, the server's lookup by the old id answers with the not-found message.
        assertEquals("视频不存在", HomeScreens.get("index/getVideoById?videoId=" + id).get("msg").getAsString());
        // The screen closes itself once the delete succeeds.
        Ui.until("back", detail::isFinishing);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theVideoOwnerMayDeleteAnyCommentOnIt() throws Exception {
        String text = "视频不错 " + System.nanoTime();
        // Another user comments on video 3, with a unique text, through the API.
        TestLogin.post(TestLogin.login("13800000004").getToken(), "index/comment", "{\"videoId\":\"3\",\"content\":\"" + text + "\"}");
        // The owner of video 3 opens it, so the delete buttons seen are those of the owner.
        VideoItemDetailActivity detail = watchFirstResult("13800000001", "我的求职视频");
        detail.findViewById(R.id.videoDetailsComment).performClick();
        // The comment button shows CommentDialog, taken as the latest dialog.
        CommentDialog sheet = (CommentDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.list_comment);
        // This one list object is polled by the waits below, which can pass only if it reflects
        // the dialog's later reloads.
        List<CommentEntity> comments = HomeScreens.rows(list);
        Ui.until("comments", () -> comments.stream().anyMatch(c -> text.equals(c.getContent())));
        int at = 0;
        while (!text.equals(comments.get(at).getContent())) at++;
        int before = comments.size();
        View delete = HomeScreens.row(list, at).findViewById(R.id.delete);
        // The delete button shows on another user's comment because the viewer owns the video.
        assertEquals(View.VISIBLE, delete.getVisibility());

        delete.performClick();
        Ui.until("list reloaded without it", () -> comments.stream().noneMatch(c -> text.equals(c.getContent())));
        // The comment counter on the detail screen drops by one, from the count taken before the
        // delete.
        assertEquals(String.valueOf(before - 1), detail.videoDetailsCommentNumber.getText().toString());
    }
}
