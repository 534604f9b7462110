/*
 * Checks which screen LauncherActivity forwards to on a device-like start, depending on whether a
 * session was stored first. Each test builds the launcher, then uses Ui.follow to get the screen
 * it moved to.
 */
package talnebex.net.facetofacejobprojrct.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.home.HomeFragment;
import talnebex.net.facetofacejobprojrct.login.NewLoginActivtiy;
import talnebex.net.facetofacejobprojrct.support.AppRunner;
import talnebex.net.facetofacejobprojrct.support.Session;
import talnebex.net.facetofacejobprojrct.support.Ui;

/** The start from the launcher, as a device does it: Application, then LauncherActivity. */
@RunWith(AppRunner.class)
public class AppStartTest {

    @Test
    public void freshInstallReachesLoginWithTheAgreementDialog() {
        // No session is stored before the launcher runs, so it is expected to forward to the login
        // screen and not to MainActivity.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        NewLoginActivtiy login = Ui.follow(NewLoginActivtiy.class);

        // The agreement dialog is taken as the most recent dialog Robolectric recorded, and the
        // text of its confirm button identifies it.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        assertEquals("同意并继续", ((TextView) agreement.findViewById(R.id.btn_confirm)).getText().toString());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void storedSessionReachesMainActivityOnTheHomeFeed() throws Exception {
        // The session for the seeded user is stored before the launcher is built, so the launcher
        // finds a signed-in user.
        Session.store(Session.login("13800000001", "123456"));
        Robolectric.buildActivity(LauncherActivity.class).setup();
        MainActivity main = Ui.follow(MainActivity.class);

        assertEquals(0, main.viewPager.getCurrentItem());
        // A pager can keep neighbouring pages attached and visible, so the user-visible hint is
        // checked as well. Only the first fragment that matches is kept.
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getUserVisibleHint()) {
                shown = shown == null ? f : shown;
            }
        }
        assertTrue(String.valueOf(shown), shown instanceof HomeFragment);
    }
}
