/*
 * Runs the feed's comment sheet against the server under AppRunner. A user signed in by phone
 * number opens the first feed video's comments, then posts, replies to and deletes comments. Each
 * test compares the sheet's list and counters with the evaluateNum the server stores for the
 * video. Each text carries System.nanoTime(), so a run finds its own comment among those left by
 * earlier runs. Comments by another account are seeded through TestLogin.post with that account's
 * token. Results that depend on a server answer are awaited with Ui.until before they are
 * asserted.
 */
package talnebex.net.facetofacejobprojrct.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.home.dialog.CommentDialogTwo;
import talnebex.net.facetofacejobprojrct.home.dialog.CommentEntity;
import talnebex.net.facetofacejobprojrct.home.dialog.CommentReplyEntity;
import talnebex.net.facetofacejobprojrct.home.tiktok.Tiktok2Adapter;
import talnebex.net.facetofacejobprojrct.http.bean.VideoContentBean;
import talnebex.net.facetofacejobprojrct.main.MainActivity;
import talnebex.net.facetofacejobprojrct.support.AppRunner;
import talnebex.net.facetofacejobprojrct.support.TestLogin;
import talnebex.net.facetofacejobprojrct.support.Ui;

/** Comments on a feed video (H5-H7) through the feed's comment sheet. */
@RunWith(AppRunner.class)
public class CommentJobsTest {
    /**
     * main, video and page are set by openComments or by the test itself, and are read later by
     * storedCount and the wait conditions.
     */
    private MainActivity main;
    private VideoContentBean video;
    private Tiktok2Adapter.ViewHolder page;

    /**
     * Launches MainActivity for the given number, takes the feed's first video and its shown page,
     * and clicks the comment button. It then waits until the sheet's list holds as many comments
     * as the server counts. Calling it again relaunches the screen and replaces main, video and
     * page.
     */
    private CommentDialogTwo openComments() throws Exception {
        main = HomeScreens.launch("13800000004");
        HomeTwoFragment feed = HomeScreens.feed(main);
        video = feed.mVideoList.get(0);
        page = HomeScreens.shown(feed.mViewPager, 0);
        page.ll_comment.performClick();
        CommentDialogTwo sheet = HomeScreens.over(main, CommentDialogTwo.class);
        // The stored count is read once before waiting, so the wait targets the count at the time
        // the sheet opened.
        int stored = storedCount();
        Ui.until("comment list", () -> comments(sheet).size() == stored);
        return sheet;
    }

    @SuppressWarnings("unchecked")
    private static java.util.List<CommentEntity> comments(CommentDialogTwo sheet) {
        RecyclerView list = sheet.findViewById(R.id.list_comment);
        return ((com.melvinix.baselibs.mcl.AbsAdapter<CommentEntity, ?>) list.getAdapter()).getList();
    }

    private int storedCount() throws Exception {
        // The server's evaluateNum for the video is the count that every on-screen counter is
        // compared with.
        return HomeScreens.get("index/getVideoById?videoId=" + video.getVideoId()).getAsJsonObject("data").get("evaluateNum").getAsInt();
    }

    /**
     * A linear search by content that returns -1 when the text is absent; the delete checks rely
     * on that -1.
     */
    private static int indexOf(CommentDialogTwo sheet, String text) {
        for (int i = 0; i < comments(sheet).size(); i++) {
            if (text.equals(comments(sheet).get(i).getContent())) return i;
        }
        return -1;
    }

    /**
     * Types the text and presses send; the sheet itself decides whether anything is posted.
     */
    private static void send(CommentDialogTwo sheet, String text) {
        TextView input = sheet.findViewById(R.id.et_comment);
        input.setText(text);
        sheet.findViewById(R.id.send).performClick();
    }

    @Test
    public void h5PostedCommentIsListedAndCounted() throws Exception {
        CommentDialogTwo sheet = openComments();
        String text = "还招人吗 " + System.nanoTime();
        send(sheet, text);
        Ui.until("comment listed", () -> indexOf(sheet, text) >= 0);

        TextView input = sheet.findViewById(R.id.et_comment);
        // After a successful post the input is cleared.
        assertEquals("", input.getText().toString());
        int n = storedCount();
        assertEquals(n, comments(sheet).size());
        // The same count must appear in three places: the list size, the sheet's "条评论" header and
        // the feed page's comment counter.
        assertEquals(n + "条评论", ((TextView) sheet.findViewById(R.id.sum)).getText().toString());
        assertEquals(String.valueOf(n), page.tv_comment.getText().toString());
    }

    @Test
    public void emptyCommentIsRefused() throws Exception {
        CommentDialogTwo sheet = openComments();
        int before = storedCount();
        send(sheet, "");
        assertEquals("评论不能为空", Ui.lastToast());
        Ui.until("idle", () -> true);
        // The stored count is unchanged, so the empty text never reached the server.
        assertEquals(before, storedCount());
    }

    @Test
    public void h6ReplyExpandsTheThreadWithTheReply() throws Exception {
        main = HomeScreens.launch("13800000004");
        video = HomeScreens.feed(main).mVideoList.get(0);
        String question = "有双休吗 " + System.nanoTime();
        // The question is posted by another account (…01), so the viewer later replies to someone
        // else's comment.
        TestLogin.post(TestLogin.login("13800000001").getToken(), "index/comment",
                "{\"videoId\":\"" + video.getVideoId() + "\",\"content\":\"" + question + "\"}");
        // The sheet is opened after seeding, so its first load already includes the question.
        CommentDialogTwo sheet = openComments();
        int at = indexOf(sheet, question);
        RecyclerView list = sheet.findViewById(R.id.list_comment);
        View row = HomeScreens.row(list, at);
        // A comment with no replies hides the expand button.
        assertEquals(View.GONE, row.findViewById(R.id.more_btn).getVisibility());

        // Pressing reply targets this comment, so the following send posts a reply instead of a
        // new comment.
        row.findViewById(R.id.reply_btn).performClick();
        String answer = "有的 " + System.nanoTime();
        send(sheet, answer);
        // The thread must expand in place with exactly one reply whose text matches. After that
        // the button offers "——收起".
        Ui.until("thread expanded with the reply", () -> {
            View r = HomeScreens.row(list, at);
            RecyclerView replies = r.findViewById(R.id.reply_rv);
            return replies.getVisibility() == View.VISIBLE && replies.getAdapter().getItemCount() == 1
                    && answer.equals(((CommentReplyEntity) ((com.melvinix.baselibs.mcl.AbsAdapter<?, ?>) replies.getAdapter()).getList().get(0)).getContent());
        });
        assertEquals("——收起", ((TextView) HomeScreens.row(list, at).findViewById(R.id.more_btn)).getText().toString());

        // Opened again, the comment shows its reply count and expands on "展开更多回复".
        sheet.dismiss();
        // Reopening reloads from the server, so the reply count checked next comes from stored
        // data.
        CommentDialogTwo again = openComments();
        int at2 = indexOf(again, question);
        // getComments is the comment's reply count on the server, here the single reply.
        assertEquals(1, comments(again).get(at2).getComments());
        RecyclerView list2 = again.findViewById(R.id.list_comment);
        TextView more = HomeScreens.row(list2, at2).findViewById(R.id.more_btn);
        assertEquals("——展开更多回复", more.getText().toString());
        more.performClick();
        // Pressing expand loads the one stored reply into the thread.
        Ui.until("replies loaded", () -> ((RecyclerView) HomeScreens.row(list2, at2).findViewById(R.id.reply_rv)).getAdapter().getItemCount() == 1);

        // H7 for a reply: my own reply has the delete icon, and deleting it reloads the list
        View delete = HomeScreens.row(HomeScreens.row(list2, at2).findViewById(R.id.reply_rv), 0).findViewById(R.id.delete);
        // The viewer wrote this reply, so its delete icon is shown.
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Deleting reloads the list. The question must still be there, with its reply count back
        // to 0.
        Ui.until("reply gone", () -> indexOf(again, question) >= 0 && comments(again).get(indexOf(again, question)).getComments() == 0);
    }

    @Test
    public void h7OnlyMyOwnCommentCanBeDeleted() throws Exception {
        main = HomeScreens.launch("13800000004");
        video = HomeScreens.feed(main).mVideoList.get(0);
        String other = "别人的评论 " + System.nanoTime();
        TestLogin.post(TestLogin.login("13800000001").getToken(), "index/comment",
                "{\"videoId\":\"" + video.getVideoId() + "\",\"content\":\"" + other + "\"}");
        CommentDialogTwo sheet = openComments();
        String mine = "我的评论 " + System.nanoTime();
        send(sheet, mine);
        Ui.until("comment listed", () -> indexOf(sheet, mine) >= 0);
        RecyclerView list = sheet.findViewById(R.id.list_comment);
        // The other account's comment keeps its delete icon hidden.
        assertEquals(View.GONE, HomeScreens.row(list, indexOf(sheet, other)).findViewById(R.id.delete).getVisibility());
        View own = HomeScreens.row(list, indexOf(sheet, mine)).findViewById(R.id.delete);
        assertEquals(View.VISIBLE, own.getVisibility());
        // The count is read before deleting, so the server's drop by exactly one can be checked.
        int before = storedCount();

        own.performClick();
        // The reload must drop only the deleted comment; the other account's comment stays.
        Ui.until("list reloaded without it", () -> indexOf(sheet, mine) < 0);
        assertEquals(before - 1, storedCount());
        assertTrue(indexOf(sheet, other) >= 0);
    }
}
