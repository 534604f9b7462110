/*
 * Checks that AppManager.AppExit finishes every registered activity that is still open and ends
 * the process. This must hold even when an activity in the middle of the list was already
 * destroyed.
 */
package com.melvinix.baselibs.application;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    @Test
    public void exitFinishesEveryOpenActivityAndEndsTheProcess() {
        AppManager manager = AppManager.getAppManager();
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        // This activity is kept as a controller so it can be destroyed while it is still
        // registered between the other two.
        ActivityController<Activity> gone = Robolectric.buildActivity(Activity.class).setup();
        manager.addActivity(first);
        manager.addActivity(gone.get());
        manager.addActivity(second);
        // Destroying it after registration forces AppExit to step past a dead entry to reach the
        // second activity.
        gone.pause().stop().destroy();

        manager.AppExit(first, false);

        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        // Robolectric's ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
