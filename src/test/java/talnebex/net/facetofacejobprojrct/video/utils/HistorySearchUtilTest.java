/*
 * Checks the search history that HistorySearchUtil keeps under Robolectric's application context:
 * twelve searches, a repeat and a blank search are stored, then a second getInstance call reads
 * the list back.
 */
package talnebex.net.facetofacejobprojrct.video.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HistorySearchUtilTest {

    /** SearchActivity lists what SearchResultActivity stored: newest first, a repeat moves up, ten at most. */
    @Test
    public void historyIsNewestFirstWithoutRepeatsAndKeepsTen() {
        HistorySearchUtil history = HistorySearchUtil.getInstance(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= 12; i++) {
            history.putNewSearch("job" + i);
        }
        // job5 is still among the ten newest here, so it moves to the top and job1 and job2 drop
        // off.
        history.putNewSearch("job5");
        // The expected list has no blank entry, so a whitespace-only search must not be stored.
        history.putNewSearch("  ");

        assertEquals(Arrays.asList("job5", "job12", "job11", "job10", "job9", "job8", "job7", "job6", "job4", "job3"),
                HistorySearchUtil.getInstance(RuntimeEnvironment.getApplication()).queryHistorySearchList());
    }
}
