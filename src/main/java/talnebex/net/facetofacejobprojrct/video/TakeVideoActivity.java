/*
 * Opens the system camera to record a video as soon as the screen starts. When recording returns,
 * it copies the video into the cache, opens VideoEditActivity with that file path, and then closes
 * itself.
 */
package talnebex.net.facetofacejobprojrct.video;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

/**
 * 视频录制
 */
@BindButterKnife
@BindLayout(layoutId = R.layout.activity_take_video)
public class TakeVideoActivity extends BaseActivity {

    /**
     * 带参跳转
     *
     * @param Context
     */
    public static void froward(Context Context) {
        Context.startActivity(new Intent(Context, TakeVideoActivity.class));
    }

    private boolean isCompress = false;


    @Override
    protected void main() {
        // Request code 1 is the only request made here, and onActivityResult does not check it.
        startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera app answers with the recorded video's Uri; the edit screen reads a file path,
        // so the video is copied into the cache. A cancelled recording just closes.
        if (resultCode == RESULT_OK) {
            // The timestamp in the name gives each recording its own cache file.
            File file = new File(getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream os = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                }
                // The editor is opened only after the whole video has been read and written.
                VideoEditActivity.froward(mContext, file.getAbsolutePath());
            } catch (Exception e) {
                // Any failure to open or copy the video shows a toast and does not open the
                // editor.
                showToast("视频读取失败");
            }
        }
        // Runs on success, cancel and failure alike, so this screen never stays open after the
        // camera returns.
        finish();
    }

}
