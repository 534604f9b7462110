/*
 * Lets the user pick one photo by camera or gallery and hands back a cropped JPEG path. The
 * Builder copies its crop settings into a new dialog. The camera and album buttons launch another
 * app for a result through start, which hides the dialog while that app runs. onActivityResult
 * turns the result into a source Uri (cameraFile, which the camera tap sets, or the picked data)
 * and runs cropToFile synchronously. It then dismisses the dialog and reports either a failure
 * toast or the single path.
 */
package com.melvinix.baselibs.mcl.image;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.melvinix.baselibs.R;
import com.melvinix.baselibs.mcl.BaseDialogFragment;
import com.melvinix.baselibs.mcl.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

/**
 * Bottom sheet offering camera / album / cancel. The picked image is cropped in the centre to the
 * set width:height ratio (1:1 with circle crop), saved as a JPEG in the cache folder, and its path
 * handed to the select callback.
 */
public class ImageSelectDialog extends BaseDialogFragment {
    /**
     * The two request codes let onActivityResult tell its own results apart; any other code is
     * passed over.
     */
    private static final int REQUEST_CAMERA = 0x1101;
    private static final int REQUEST_ALBUM = 0x1102;
    /**
     * Decode limit for the long side; cropToFile reaches it by power-of-two subsampling, so a
     * decoded image may be well under it.
     */
    private static final int MAX_SIDE = 1280;

    private boolean circleCrop;
    /**
     * Ratio parts, not pixels. If either is 0 or below and circleCrop is off, the image is saved
     * uncropped.
     */
    private int ratioWidth;
    private int ratioHeight;
    private OnSelectCallBackListener listener;
    /**
     * Set on each camera tap and read back when the camera result arrives; a later tap replaces
     * it.
     */
    private File cameraFile;

    public interface OnSelectCallBackListener {
        void onSelect(List<String> list);
    }

    public static class Builder {
        private boolean circleCrop;
        private int width;
        private int height;
        private OnSelectCallBackListener listener;

        public Builder setCircleCrop(boolean circleCrop) {
            this.circleCrop = circleCrop;
            return this;
        }

        /**
         * Values are a width:height ratio, e.g. (16, 9); circle crop overrides them with 1:1.
         */
        public Builder setWightHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setOnSelectCallBackListener(OnSelectCallBackListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call makes a new dialog carrying the builder's current values.
         */
        public ImageSelectDialog build() {
            ImageSelectDialog dialog = new ImageSelectDialog();
            dialog.circleCrop = circleCrop;
            dialog.ratioWidth = width;
            dialog.ratioHeight = height;
            dialog.listener = listener;
            return dialog;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lib_dialog_image_select;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        mRootView.findViewById(R.id.lib_select_camera).setOnClickListener(v -> {
            // Uses the external cache when it is available and falls back to the internal cache,
            // so the FileProvider must be able to serve either folder.
            File dir = mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir();
            cameraFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app gets a content link with a write grant: a plain file link may not leave the app.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", cameraFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The camera writes straight into cameraFile, so its result intent is not needed to
            // find the photo.
            start(intent, REQUEST_CAMERA);
        });
        mRootView.findViewById(R.id.lib_select_album).setOnClickListener(v -> {
            // ACTION_PICK with an image type returns the chosen item's content Uri in the result's
            // data.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            start(intent, REQUEST_ALBUM);
        });
        mRootView.findViewById(R.id.lib_select_cancel).setOnClickListener(v -> dismiss());
    }

    private void start(Intent intent, int requestCode) {
        try {
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult.
            startActivityForResult(intent, requestCode);
            // stays added (hidden) until the result arrives
            if (getDialog() != null) getDialog().hide();
        } catch (ActivityNotFoundException e) {
            // With no app for the intent, the dialog stays visible so the user can try the other
            // option.
            ToastUtil.show("没有可用的应用");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog is left open on results that are not its own.
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM) return;
        Uri source = null;
        if (resultCode == Activity.RESULT_OK) {
            // A camera result is read from cameraFile regardless of the returned intent; an album
            // result needs data.getData(), and a missing intent or Uri leaves source null.
            source = requestCode == REQUEST_CAMERA ? Uri.fromFile(cameraFile) : (data == null ? null : data.getData());
        }
        // The crop runs before dismissal, while mContext is still usable.
        String path = source == null ? null : cropToFile(source);
        // Dismisses on every result, cancel included; the state-loss variant tolerates results
        // delivered after the host saved its state.
        dismissAllowingStateLoss();
        // A cancelled pick ends here with no toast and no callback.
        if (resultCode != Activity.RESULT_OK) return;
        // A failed decode or write shows a toast; with no listener a good path is simply dropped.
        if (path == null) {
            ToastUtil.show("图片读取失败");
        } else if (listener != null) {
            listener.onSelect(Collections.singletonList(path));
        }
    }

    /**
     * Decodes the image at most MAX_SIDE px on its long side, crops it to the ratio and saves it.
     */
    private String cropToFile(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size without allocating pixels; the stream is
            // reopened for the second pass because this one is consumed.
            options.inJustDecodeBounds = true;
            try (InputStream in = mContext.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // Sampling doubles until the long side fits, e.g. 4000x3000: 4000/1 and 4000/2 exceed
            // 1280, 4000/4 = 1000 does not, so sample 4 decodes about 1000x750.
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
            // Fresh options turn bounds-only mode off so the second pass decodes pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = mContext.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            // The decoder returns null for content it cannot read, which the caller turns into the
            // failure toast.
            if (bitmap == null) return null;
            // Circle crop only squares the image here; no round mask is drawn.
            int rw = circleCrop ? 1 : ratioWidth;
            int rh = circleCrop ? 1 : ratioHeight;
            if (rw > 0 && rh > 0) {
                int w = bitmap.getWidth(), h = bitmap.getHeight();
                // Tries full width first and falls back to full height when too tall: 1000x750 at
                // 1:1 gives ch 1000 > 750, so 750x750 at offset (125, 0); at 16:9 it gives
                // 1000x562 at offset (0, 94).
                int cw = w, ch = w * rh / rw;
                if (ch > h) {
                    ch = h;
                    cw = h * rw / rh;
                }
                // Offsets centre the crop window in the decoded bitmap.
                bitmap = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
            }
            // A timestamp name keeps each pick in its own file in the app's internal cache.
            File out = new File(mContext.getCacheDir(), "select_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            // An unreadable Uri, a missing permission or a failed write all end as null, which the
            // caller shows as the read-failure toast.
            return null;
        }
    }
}
