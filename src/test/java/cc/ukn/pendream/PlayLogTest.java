/*
 * Checks that PlayLog keeps the higher of two scores, counts each logged play, and reads both back
 * after a fresh init.
 */
package cc.ukn.pendream;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PlayLogTest {
	@Test
	public void keepsTheBestScoreAcrossARestart() {
		Context context = RuntimeEnvironment.getApplication();
		PlayLog.init(context);
		PlayLog.logScore(12);
		// A lower score after 12 doesn't replace the best.
		PlayLog.logScore(5);
		PlayLog.logPlayTimes();
		PlayLog.logPlayTimes();
		// A restart reads the kept values back.
		PlayLog.init(context);
		assertEquals(12, PlayLog.bestScore());
		assertEquals(2, PlayLog.playTimes());
	}
}
