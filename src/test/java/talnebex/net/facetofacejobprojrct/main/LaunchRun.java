/*
 * Runs the app start and prints what it reaches, without asserting anything. It stores a session
 * when launch.phone is set, builds the launcher, then builds each activity the application asks to
 * start until none are left. The last screen's visible texts are printed. Its decor view, with any
 * showing dialog drawn over a dimmed backdrop, is rendered into a bitmap and written as
 * target/launch.png. NATIVE graphics mode makes the drawing produce real pixels.
 */
package talnebex.net.facetofacejobprojrct.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import talnebex.net.facetofacejobprojrct.support.AppRunner;
import talnebex.net.facetofacejobprojrct.support.Session;
import talnebex.net.facetofacejobprojrct.support.Ui;

/**
 * Starts the app as a device does (the manifest's Application, then the LAUNCHER activity) against
 * the API stand-in, follows the screens it opens, prints the screen it reaches and saves a
 * screenshot to target/launch.png. Not a test: run it with the README's start command. With
 * -Dlaunch.phone=PHONE (a seeded user, password 123456) it starts with that user's stored session.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchRun {

    @Test
    public void launch() throws Exception {
        // An empty default means no session is stored, which gives a fresh-install start.
        String phone = System.getProperty("launch.phone", "");
        if (!phone.isEmpty()) {
            Session.store(Session.login(phone, "123456"));
        }
        Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Moves the main looper clock on by two seconds, so work posted with a delay of up to that
        // long runs before the started activities are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2000));
        Intent next;
        // Each call to getNextStartedActivity removes the intent it returns, so the loop ends once
        // the screens stop starting new ones. Each screen is built from its own intent so that its
        // extras reach it.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            screen = controller.setup().get();
            Ui.until("screen settles", () -> true);
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen reached: " + screen.getClass().getName());
        System.out.println("Visible texts: " + Ui.visibleTexts(root));
        // Math.max keeps both sizes at 1 or more, because createBitmap rejects a zero width or
        // height, and a view that was never laid out reports zero.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            System.out.println("Dialog shown: " + Ui.visibleTexts(dialogRoot));
            // Black at alpha 0x99, about 60%, dims the screen behind the dialog.
            canvas.drawColor(0x99000000);
            // Centres the dialog. For example, a 1080-wide screen and a 900-wide dialog give a
            // shift of (1080 − 900) / 2 = 90 px.
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        File out = new File("target/launch.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
