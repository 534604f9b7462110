/*
 * Runs a QR scan loop on the old Camera API. openCamera is tried from onResume, surfaceCreated and
 * the permission result, and it only proceeds once the surface exists, permission is held and no
 * result has been handled. Each preview frame arrives through a one-shot callback and is decoded
 * on one background thread. The callback is re-armed only after a failed decode, so at most one
 * frame is in flight. The first decoded text opens ScanResultActivity, and the camera is released
 * on pause, on surface loss or on a result.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

/**
 * QR scanner: shows the camera preview and decodes preview frames one at a time until a QR code
 * is read, then opens ScanResultActivity with its text.
 */
public class ScanActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final int REQUEST_CAMERA = 1;
    /**
     * A single thread decodes frames in order, one at a time.
     */
    private final ExecutorService mDecoder = Executors.newSingleThreadExecutor();
    private SurfaceHolder mHolder;
    private boolean mSurfaceReady;
    /**
     * Set once a result is handled. It blocks a second result and any reopening of the camera.
     */
    private boolean mHandled;
    private Camera mCamera;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public String setTitleText() {
        return getString(R.string.scan_title);
    }

    @Override
    protected void main() {
        SurfaceView preview = findViewById(R.id.scan_preview);
        mHolder = preview.getHolder();
        mHolder.addCallback(this);
        if (!hasCamera()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    private boolean hasCamera() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            showToast(getString(R.string.scan_no_camera));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued decode tasks and interrupts the running one.
        mDecoder.shutdownNow();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        mSurfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        mSurfaceReady = false;
        releaseCamera();
    }

    private void openCamera() {
        // Any unmet condition returns quietly and a later caller tries again, so repeated calls
        // open at most one camera.
        if (mCamera != null || !mSurfaceReady || !hasCamera() || mHandled) return;
        try {
            mCamera = Camera.open();
            // Camera.open returns null when the device has no back-facing camera. Throwing sends
            // this case to the same cleanup and toast as any other failure.
            if (mCamera == null) throw new IllegalStateException("no back camera");
            // Rotates only the on-screen preview for portrait. The bytes given to onPreviewFrame
            // stay in the sensor's orientation.
            mCamera.setDisplayOrientation(90);
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
            mCamera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            // Releasing leaves mCamera null, so a later resume or surface creation can try again.
            releaseCamera();
            showToast(getString(R.string.scan_no_camera));
        }
    }

    private void releaseCamera() {
        if (mCamera == null) return;
        mCamera.setOneShotPreviewCallback(null);
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The size is read here, before the task is queued, because the camera may be released by
        // the time the decoder runs.
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        mDecoder.execute(() -> {
            // The default NV21 preview format begins with a full luminance plane, which is read
            // whole and unmirrored. For example, a 1280x720 frame gives 921600 luminance bytes.
            String text = decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
            runOnUiThread(() -> {
                if (text != null) {
                    onResult(text);
                } else if (mCamera != null) {
                    mCamera.setOneShotPreviewCallback(this);
                }
            });
        });
    }

    /** The QR text in the picture, or null when there is none. */
    static String decode(LuminanceSource source) {
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            // Any decode failure, such as no code in the frame, becomes null, which the caller
            // treats as a cue to try the next frame.
            return null;
        }
    }

    private void onResult(String text) {
        // A decode already queued can still finish after the first result, and this flag drops it.
        if (mHandled) return;
        mHandled = true;
        releaseCamera();
        ScanResultActivity.froward(this, text);
        finish();
    }
}
