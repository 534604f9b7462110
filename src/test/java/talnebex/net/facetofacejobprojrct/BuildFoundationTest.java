package talnebex.net.facetofacejobprojrct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import talnebex.net.facetofacejobprojrct.mine.ScanViewActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuildFoundationTest {

    @Test
    public void activityRunsOnTheManifestsNoActionBarTheme() {
        ScanViewActivity activity = Robolectric.buildActivity(ScanViewActivity.class).setup().get();
        assertEquals("talnebex.net.facetofacejobprojrct", activity.getPackageName());
        assertNull(activity.getSupportActionBar());
    }
}
