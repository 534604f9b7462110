/*
 * Feeds ScanActivity a camera preview frame holding a QR code and checks the screen it opens. The
 * test grants camera permission, calls surfaceCreated by hand and reads the preview size from
 * Camera.open. It then paints the code into an NV21 buffer of that size and passes it to
 * onPreviewFrame. The started intent must target ScanResultActivity and carry the code. Opening
 * that intent must give a refusal toast and a hidden card.
 */
package talnebex.net.facetofacejobprojrct.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.support.AppRunner;
import talnebex.net.facetofacejobprojrct.support.TestLogin;
import talnebex.net.facetofacejobprojrct.support.Ui;

/**
 * AppRunner supplies the app's test setup, including the server that AppRunner.server() returns.
 */
@RunWith(AppRunner.class)
public class ScanActivityTest {

    /** A QR code in the camera preview opens the scan result with the code's text; an unknown code shows no card. */
    @Test
    public void aQrCodeInThePreviewOpensItsResult() throws Exception {
        TestLogin.signIn("13800000004");
        // Granted before the activity is built, so it finds the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // No real surface is created under Robolectric, so the callback is invoked directly with
        // the preview's holder.
        activity.surfaceCreated(((SurfaceView) activity.findViewById(R.id.scan_preview)).getHolder());
        // The preview size of this camera sets the frame's dimensions, so the decoded frame
        // matches what the activity expects.
        Camera camera = Camera.open();
        Camera.Size size = camera.getParameters().getPreviewSize();

        // An NV21 preview frame: the QR code in the luminance plane, neutral colour after it.
        BitMatrix qr = new QRCodeWriter().encode("dm-10086", BarcodeFormat.QR_CODE, size.width, size.height);
        // NV21 holds width × height luminance bytes followed by half as many interleaved chroma
        // bytes. For example, 640 × 480 gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma. The luminance part is overwritten in the loop below.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Dark modules become 0 and light ones 255. Because the matrix was encoded at the
                // full frame size, qr.get covers every pixel.
                frame[y * size.width + x] = (byte) (qr.get(x, y) ? 0 : 255);
            }
        }
        activity.onPreviewFrame(frame, camera);

        Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait.
        Ui.until("scan result", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ScanResultActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("dm-10086", started[0].getStringExtra("code"));
        ScanResultActivity result = Robolectric.buildActivity(ScanResultActivity.class, started[0]).setup().get();
        // The server does not know this code, so the result screen shows the refusal toast.
        Ui.until("refusal", () -> "二维码无效".equals(Ui.lastToast()));
        // The card container stays gone when the code is refused.
        assertEquals(View.GONE, result.constraint.getVisibility());
    }
}
