package talnebex.net.facetofacejobprojrct.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melvinix.baselibs.application.AppContext;
import com.melvinix.baselibs.view.LabelsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.bean.LoginBean;
import talnebex.net.facetofacejobprojrct.http.bean.UserAddressInfoBean;
import talnebex.net.facetofacejobprojrct.location.LocationScreens;
import talnebex.net.facetofacejobprojrct.main.MainActivity;
import talnebex.net.facetofacejobprojrct.mine.MineWorksListFragment;
import talnebex.net.facetofacejobprojrct.support.Session;
import talnebex.net.facetofacejobprojrct.support.TestLogin;
import talnebex.net.facetofacejobprojrct.support.Ui;
import talnebex.net.facetofacejobprojrct.support.AppRunner;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

/** Video jobs V1–V4: Mine › menu › 拍摄 with the camera app's answer played, the publishing screens, with the OSS and AMap stand-ins. */
@RunWith(AppRunner.class)
public class VideoJobsTest {
    /**
     * Latitude and longitude as stored in the "amap" preferences; edit() waits until the app's
     * latitude equals the first number.
     */
    private static final String AT = "32.4506,114.0006";

    /** A new job seeker on a device that reports AT and may locate. */
    private static LoginBean seeker(String phone) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The location is written and the coarse location permission granted before the account
        // exists, so the screens find both when they start.
        app.getSharedPreferences("amap", Context.MODE_PRIVATE).edit().putString("location", AT).commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Identity 1 makes the new account a job seeker, the identity that works() later queries.
        LoginBean me = Session.newUser(phone, 1);
        Session.store(me);
        return me;
    }

    /** A 3 s clip recorded at path: its bytes, and what the platform's decoder reads from it. */
    private static String clip(String path) throws Exception {
        // 8192 bytes seeded by the path's hash, so the same path always yields the same file; the
        // bytes are not a real video, so decodable() supplies what a decoder would read.
        byte[] bytes = new byte[8192];
        new Random(path.hashCode()).nextBytes(bytes);
        Files.write(new File(path).toPath(), bytes);
        return decodable(path);
    }

    /** The metadata and frames (one a second, and the middle) of the 3 s clip at path. */
    private static String decodable(String path) {
        // The shadow retriever is keyed by the path string, so the app must open exactly this path
        // to see a 3000 ms, 320×240 clip.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < colours.length; i++) {
            // Frame times are microseconds: i = 0, 1, 2 gives 1,000, 1,001,000 and 2,001,000 µs,
            // i.e. 1 ms, 1.001 s and 2.001 s, in red, green and blue.
            ShadowMediaMetadataRetriever.addFrame(path, (1 + 1000L * i) * 1000, frame(colours[i]));
        }
        // A green frame at 1.5 s, the middle of the 3 s clip.
        ShadowMediaMetadataRetriever.addFrame(path, 1_500_000L, frame(Color.GREEN));
        return path;
    }

    private static Bitmap frame(int colour) {
        Bitmap b = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        return b;
    }

    /** From the launcher: Mine › menu › 拍摄, which asks the platform's camera app for a video. */
    private static TakeVideoActivity takeVideo() {
        MainActivity main = LocationScreens.launch();
        main.findViewById(R.id.ll_mine).performClick();
        // performClick returns true only once the menu button has a listener, so this repeats the
        // click until the Mine tab has loaded.
        Ui.until("mine tab", () -> main.findViewById(R.id.imgMenu).performClick());
        Ui.until("menu", () -> main.findViewById(R.id.llMenu).isShown());
        main.findViewById(R.id.mineMenuTake).performClick();
        return Ui.follow(TakeVideoActivity.class);
    }

    /** 拍摄; the camera app records a clip and answers with its Uri; then the publish screen once its OSS key has come. */
    private static VideoEditActivity edit() throws Exception {
        TakeVideoActivity take = takeVideo();
        // Taking the started intent consumes it; the screen must ask for video capture.
        Intent camera = shadowOf(take).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        File recorded = new File(clip(RuntimeEnvironment.getApplication().getFilesDir() + "/camera.mp4"));
        // Answers as the camera app would: RESULT_OK with the recorded file's Uri.
        shadowOf(take).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(recorded)));
        assertTrue(take.isFinishing());
        // Peeking leaves the intent in place, so Ui.follow below can still take it.
        Intent next = shadowOf(take).peekNextStartedActivity();
        assertEquals(VideoEditActivity.class.getName(), next.getComponent().getClassName());
        // The edit screen may be given a path other than the recorded one, so its metadata and
        // frames are registered under that path too.
        decodable(next.getStringExtra("path"));
        VideoEditActivity edit = Ui.follow(VideoEditActivity.class);
        // The publish screen is usable only once its OSS client exists and the location fix has
        // arrived.
        Ui.until("OSS key and location fix", () -> ReflectionHelpers.getField(edit, "ossClient") != null
                && AppContext.getMainAppContext().getLatitude() == 32.4506);
        return edit;
    }

    private static JsonArray works(LoginBean me) throws Exception {
        // First page, up to 10, of this user's works listed as a job seeker; the reply's data.list
        // is returned.
        return TestLogin.post(me.getToken(), "personInfo/personalWork", "{\"pageNum\":\"1\",\"pageSize\":\"10\",\"userId\":\""
                + me.getUserInfo().getId() + "\",\"userIdentity\":\"1\"}").getAsJsonObject("data").getAsJsonArray("list");
    }

    private static List<File> stored(String suffix) {
        List<File> out = new ArrayList<>();
        collect(new File(RuntimeEnvironment.getApplication().getCacheDir(), "oss/sample-bucket/face"), suffix, out);
        return out;
    }

    private static void collect(File dir, String suffix, List<File> out) {
        File[] files = dir.listFiles();
        // listFiles gives null when the folder doesn't exist yet, i.e. nothing was uploaded; the
        // result is then empty.
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) collect(f, suffix, out);
            else if (f.getName().endsWith(suffix)) out.add(f);
        }
    }

    /**
     * Depth-first search for the first fragment of the type whose view exists; child managers are
     * read only for added fragments.
     */
    private static <T extends Fragment> T child(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            T inner = f.isAdded() ? child(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** 发布 on the publish screen: the labels screen, one label of each of two groups, 提交; its answer (101) closes the publish screen. */
    private static void publishWithLabels(VideoEditActivity edit) {
        edit.findViewById(R.id.videoEditSubmit).performClick();
        VideoLables2Activity labels = Ui.follow(VideoLables2Activity.class);
        // Waits for the label groups to load before submitting, so the empty submit below is
        // refused for lack of labels, not for lack of data.
        Ui.until("label groups", () -> labels.labelType.getText().toString().startsWith("行业"));
        labels.findViewById(R.id.labelSubmit).performClick();
        assertEquals("请选择视频标签", Ui.lastToast());
        // The first chip of the type group and of the content group; the counter then reads 1 of 2
        // chosen.
        pick(labels.labelRecyclerType, 0);
        pick(labels.labelRecyclerContent, 0);
        assertEquals("行业1/2", labels.labelType.getText().toString());
        // Lets work posted by the chip clicks run before the second submit.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        labels.findViewById(R.id.labelSubmit).performClick();
        Ui.until("published", labels::isFinishing);
        assertEquals("视频发布成功", Ui.lastToast());
        // The labels screen was started through Ui.follow, so its result is handed to the publish
        // screen by hand; that answer makes it finish.
        shadowOf(edit).receiveResult(labels.getIntent(), shadowOf(labels).getResultCode(), shadowOf(labels).getResultIntent());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void v1v4VideoPublishedWithLabelsShowsInMyWorksAndInTheFeedNearby() throws Exception {
        LoginBean me = seeker("13700015011");
        VideoEditActivity edit = edit();
        // The file clip() wrote, whose bytes the served video must match.
        String path = RuntimeEnvironment.getApplication().getFilesDir() + "/camera.mp4";
        String description = "三年前端经验求职 15011";
        edit.videoEditContent.setText(description);
        // The counter shows length/50; this description has 14 characters, so it reads "14/50".
        assertEquals(description.length() + "/50", edit.videoEditNumber.getText().toString());
        publishWithLabels(edit);
        // the cover taken from the clip went to the OSS stand-in, the clip itself to the server
        assertEquals(1, stored(".jpg").size());
        // The newest work's id from the listing is used to fetch the full video record.
        JsonObject video = LocationScreens.get("index/getVideoById?videoId=" + works(me).get(0).getAsJsonObject().get("id").getAsString()).getAsJsonObject("data");
        // The labels are those of the first chip in each group picked by publishWithLabels.
        assertEquals("技术,求职", video.get("videoLabel").getAsString());
        assertEquals(description, video.get("content").getAsString());
        assertEquals(32.4506, video.get("latitude").getAsDouble(), 1e-9);
        assertTrue(video.get("videoCover").getAsString().endsWith(stored(".jpg").get(0).getName()));
        // Downloading the video URL must return exactly the recorded bytes.
        try (okhttp3.Response served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(video.get("videoUrl").getAsString()).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(new File(path).toPath()), served.body().bytes());
        }

        MainActivity main = LocationScreens.launch();
        main.findViewById(R.id.ll_mine).performClick();
        MineWorksListFragment[] works = new MineWorksListFragment[1];
        // The works page is a nested fragment, so it is searched for until it has a view.
        Ui.until("works page", () -> (works[0] = child(main.getSupportFragmentManager(), MineWorksListFragment.class)) != null);
        RecyclerView grid = LocationScreens.find(works[0].getView(), RecyclerView.class);
        Ui.until("my video in my works", () -> grid.getAdapter().getItemCount() == 1);

        // A second job seeker, seated at the same coordinates as AT, must find the video in the
        // feed nearby.
        Session.store(Session.newUser("13700015012", 1));
        UserAddressInfoBean seat = new UserAddressInfoBean();
        seat.setLatitude("32.4506");
        seat.setLongitude("114.0006");
        seat.setViewType(3);
        AppConfig.setUserAddressInfoBean(seat);
        AppConfig.setDistance(1);
        List<String> feed = new ArrayList<>();
        // The first string of each feed page is that video's text.
        for (String[] page : LocationScreens.feed(LocationScreens.launch())) feed.add(page[0]);
        assertTrue(feed.toString(), feed.contains(description));
    }

    @Test
    public void v1WithoutADescriptionNothingIsPublished() throws Exception {
        LoginBean me = seeker("13700015013");
        VideoEditActivity edit = edit();
        // Submitting with an empty description is refused before any upload or dialog.
        edit.findViewById(R.id.videoEditSubmit).performClick();
        Ui.until("refusal", () -> "请输入视频描述".equals(Ui.lastToast()));
        assertFalse(edit.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(stored(".mp4").isEmpty());
        assertEquals(0, works(me).size());
    }

    @Test
    public void v2ChosenFrameIsUploadedAndBecomesTheCover() throws Exception {
        LoginBean me = seeker("13700015014");
        VideoEditActivity edit = edit();
        edit.videoEditCover.performClick();
        SelectVideoImageActivity select = Ui.follow(SelectVideoImageActivity.class);
        ViewPager gallery = LocationScreens.find(select.xGallery, ViewPager.class);
        // The gallery has one page per second of the 3 s clip, 3 in all.
        Ui.until("a page per second of the clip", () -> gallery.getAdapter() != null && gallery.getAdapter().getCount() == 3);
        // Picks the third page, then taps every TextView reading 保存.
        gallery.setCurrentItem(2);
        for (View v : LocationScreens.all(select.getWindow().getDecorView(), TextView.class)) {
            if ("保存".contentEquals(((TextView) v).getText())) v.performClick();
        }
        Ui.until("cover uploaded", select::isFinishing);
        assertEquals(1002, shadowOf(select).getResultCode());
        String cover = shadowOf(select).getResultIntent().getStringExtra("imgUrl");
        try (okhttp3.Response served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(cover).build()).execute()) {
            assertEquals(cover, 200, served.code());
        }
        // The answer is handed to the publish screen by hand, with the same code and data.
        shadowOf(edit).receiveResult(select.getIntent(), 1002, shadowOf(select).getResultIntent());

        edit.videoEditContent.setText("换了封面的视频 15014");
        publishWithLabels(edit);
        // With a chosen cover, no cover taken from the clip is stored under the OSS folder; the
        // work's cover is the URL the select screen returned.
        assertTrue(stored(".jpg").isEmpty());
        assertEquals(cover, works(me).get(0).getAsJsonObject().get("videoCover").getAsString());
    }

    @Test
    public void v3CancelledRecordingJustCloses() throws Exception {
        seeker("13700015016");
        TakeVideoActivity take = takeVideo();
        // A cancelled recording closes the screen without starting any other.
        shadowOf(take).receiveResult(shadowOf(take).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(take.isFinishing());
        assertNull(shadowOf(take).getNextStartedActivity());
    }

    /** Taps a label chip of the first row of a label group. */
    private static void pick(RecyclerView group, int chip) {
        // Measures at 1080 wide and up to 2000 high, then lays out, so the RecyclerView creates
        // its view holders; without this the holder for position 0 would be null.
        group.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        group.layout(0, 0, 1080, group.getMeasuredHeight());
        LabelsView chips = LocationScreens.find(group.findViewHolderForAdapterPosition(0).itemView, LabelsView.class);
        // Only the first row (adapter position 0) is searched for chips.
        chips.getChildAt(chip).performClick();
    }
}
