/*
 * Lets the user pick a cover image for a video at a given path, then uploads it. main first shows
 * the video thumbnail as the cover. A background thread then takes one frame per second, scales
 * each down, and collects them in bitmaps. A LiveDataBus "bitmap" event later hands that list to
 * the gallery adapter on the main thread. Picking a gallery page makes that frame the cover, and
 * the title-bar save button compresses it, saves it to a file, uploads it and returns the URL
 * under "imgUrl".
 */
package talnebex.net.facetofacejobprojrct.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.lifecycle.Observer;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.LiveDataBus;
import com.melvinix.baselibs.utils.LogUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.video.utils.VideoBitmapUtil;
import talnebex.net.facetofacejobprojrct.video.utils.XGallery;

import lombok.SneakyThrows;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_select_video_image)
public class SelectVideoImageActivity extends BaseActivity implements XGallery.OnGalleryPageSelectListener {
    /**
     * 带参跳转
     *
     * @param startActivity
     * @param path
     */
    public static void froward(BaseActivity startActivity, String path) {
        Intent intent = new Intent(startActivity, SelectVideoImageActivity.class);
        intent.putExtra("path", path);
        // Request code 1002 matches the result code set after a successful upload, so the caller
        // sees 1002 both ways and reads the "imgUrl" extra.
        startActivity.startActivityForResult(intent, 1002);
    }

    @Override
    public String setTitleText() {
        // Besides returning the title, this sets up the right-hand save button as a side effect.
        mTitleBar.getTvTitleRight().setVisibility(View.VISIBLE);
        mTitleBar.getTvTitleRight().setText("保存");
        mTitleBar.getTvTitleRight().setTextColor(getResources().getColor(R.color.theme_green_bg));
        mTitleBar.getTvTitleRight().setOnClickListener(v -> {
            // bitmap is the current cover: the thumbnail set in main, or the last frame picked in
            // the gallery.
            if (bitmap == null) {
                showToast("请先选择封面图片");
                return;
            }
            showLoading();
            // The field is replaced by the compressed copy, so a second save press starts from the
            // already compressed image.
            bitmap = VideoBitmapUtil.compressImage(bitmap);
            HttpUtils.postUploadImgFikle(new File(VideoBitmapUtil.saveImageToGallery(this, bitmap)))
                    .observe(this, response -> {
                dissLoading();
                checkApi(response, new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        dissLoading();
                        Intent intent = new Intent();
                        intent.putExtra("imgUrl", data);
                        // setResult must come before onBackPressed closes the screen, or the
                        // caller gets no URL.
                        setResult(1002, intent);
                        onBackPressed();
                    }
                });
            });
        });
        return "选择封面";
    }

    RoundedImageView img;
    XGallery xGallery;
    private String path = "";
    private List<Bitmap> bitmaps = new ArrayList<>();
    private SampleAdapter mAdapter = new SampleAdapter();

    @Override
    protected void main() {
        path = getIntent().getStringExtra("path");

        xGallery = findViewById(R.id.xgallery);
        img = findViewById(R.id.image);
        xGallery.setAdapter(mAdapter);
        xGallery.setOnGalleryPageSelectListener(this);

        // getPlayTime returns whole seconds, or 0 when the duration cannot be read.
        LogUtil.d("视频时长=" + getPlayTime(path) + "秒");
        // The loading indicator stays up until the frame list arrives through the bus observer
        // below.
        showLoading();
        Bitmap bitmap = VideoBitmapUtil.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
        img.setImageBitmap(bitmap);
        // The local bitmap shadows the field, hence the explicit this.
        this.bitmap = bitmap;

        // Frame extraction runs off the main thread, since it decodes one full frame per second of
        // video.
        new Thread(new Runnable() {
            @SneakyThrows
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(path);
                //得到视频时长 单位为毫秒
                String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                Long duration = Long.parseLong(time);
                // Frames are taken at 1 ms, 1001 ms, 2001 ms and so on, so a 3500 ms video gives 4
                // frames. getFrameAtTime expects microseconds, hence the multiply by 1000.
                for (int millis = 1; millis < duration; millis = millis + 1000) {
                    long start = System.nanoTime();
                    Bitmap frame = retriever.getFrameAtTime(millis * 1000L);
                    // Integer division to an eighth, for example 1920x1080 becomes 240x135. The
                    // full-size frame is recycled next to free its pixels.
                    Bitmap bitmap = Bitmap.createScaledBitmap(frame, frame.getWidth() / 8, frame.getHeight() / 8, false);
                    frame.recycle();
                    long end = System.nanoTime();
                    // Converts the nanosecond difference to milliseconds for the log.
                    float needTime = (end - start) * 1f / 1000000;
                    LogUtil.d("cost time in millis = " + needTime);
                    // bitmaps is filled on this worker thread; the main thread reads it only after
                    // the event posted below.
                    bitmaps.add(bitmap);
                }
                retriever.release();
                // postValue delivers to the observer on the main thread. The string is only a
                // signal; onChanged never reads it.
                LiveDataBus.getInstance().with("bitmap", String.class).postValue("");
            }
        }).start();
        LiveDataBus.getInstance().with("bitmap", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dissLoading();
                // The adapter copies the list, so gallery positions line up with indexes in
                // bitmaps.
                mAdapter.setList(bitmaps);
            }
        });
    }

    private Bitmap bitmap;

    @Override
    public void onGalleryPageSelected(int position) {
        this.bitmap = bitmaps.get(position);
        img.setImageBitmap(bitmap);
    }

    /**
     * Converts the millisecond duration to whole seconds, for example 65400 becomes 65. Any
     * exception is logged and 0 is returned, and the retriever is released in every case.
     */
    private int getPlayTime(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            return Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("获取视频时长异常");
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }


    /**
     * 压缩bitmap对象
     *
     * @param bmp
     */
    public File compressImage(Bitmap bmp) {
        // Encodes as JPEG at quality 50 in memory, then writes it to temp.jpg at the external
        // storage root in 100 KB chunks, replacing the last write. On an error the trace is
        // printed and the File is still returned. bmp is recycled, so callers must not draw it
        // afterwards.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        File file = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            byte[] buffer = new byte[1024 * 100];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        recycleBitmap(bmp);
        return file;
    }

    public static void recycleBitmap(Bitmap... bitmaps) {
        // Skips a null array, null entries, and bitmaps that are already recycled.
        if (bitmaps == null) {
            return;
        }
        for (Bitmap bm : bitmaps) {
            if (null != bm && !bm.isRecycled()) {
                bm.recycle();
            }
        }
    }
}
