package talnebex.net.facetofacejobprojrct.video.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Video cover helpers: a frame of the video, JPEG compression to about 100 KB, and saving to a
 * file that is then uploaded.
 */
public class VideoBitmapUtil {
    private static final int MAX_KB = 100;

    /**
     * kind is a MediaStore.Video.Thumbnails kind (1 = MINI_KIND, 512x384).
     */
    @SuppressWarnings("deprecation")
    public static Bitmap createVideoThumbnail(String path, int kind) {
        return ThumbnailUtils.createVideoThumbnail(path, kind);
    }

    /**
     * Lowers JPEG quality in steps of 10 until the picture fits MAX_KB (or quality reaches 10).
     */
    public static Bitmap compressImage(Bitmap image) {
        if (image == null) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.toByteArray().length / 1024 > MAX_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        Bitmap out = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
        return out == null ? image : out;
    }

    /**
     * Writes the bitmap as JPEG into the app's pictures folder and tells the media scanner;
     * returns the file path ("" when it could not be written).
     */
    public static String saveImageToGallery(Context context, Bitmap bmp) {
        File dir = context.getExternalFilesDir("cover");
        if (dir == null) dir = new File(context.getFilesDir(), "cover");
        if (!dir.exists() && !dir.mkdirs()) return "";
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }
}
