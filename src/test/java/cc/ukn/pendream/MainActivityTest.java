/*
 * Drives the app from the title through play and a crash to game over, checking the state GameView
 * reports after given taps and frame counts. Fades are timed in drawn frames.
 */
package cc.ukn.pendream;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryEventRecordStatus;

import java.time.Duration;

// Title, play, crash, and both ways out of game over.
public class MainActivityTest extends GameTestBase {
	@Test
	public void startsOnTitleAndRedrawsEachFrame() {
		assertEquals(GameView.GAME_START, view.getGameState());
		// The redraw isn't requested during draw: it arrives through the main looper within 15 ms.
		shadowOf(view).clearWasInvalidated();
		frames(1);
		assertFalse(shadowOf(view).wasInvalidated());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15));
		assertTrue(shadowOf(view).wasInvalidated());
	}

	@Test
	public void startBeginsPlay() {
		tap(CX, TITLE_START_Y);
		assertEquals(GameView.GAME_PLAY, view.getGameState());
	}

	@Test
	public void analyticsEventsReachTheFlurrySessionTheAppStarts() {
		// The event is recorded only because onCreate started a Flurry session.
		assertEquals(FlurryEventRecordStatus.kFlurryEventRecorded, FlurryAgent.logEvent("TapStartInStartScene"));
	}

	@Test
	public void crashEndsPlayAndLogsIt() {
		PlayLog.logScore(7);
		playToGameOver();
		// The single play counts once, and the earlier best of 7 is kept.
		assertEquals(1, PlayLog.playTimes());
		assertEquals(7, PlayLog.bestScore());
	}

	@Test
	public void startOnGameOverFadesIntoNewPlay() {
		playToGameOver();
		tap(CX, OVER_START_Y);
		// After 10 frames the fade is still running; by 20 frames play has begun.
		frames(10);
		assertEquals(GameView.GAME_OVER, view.getGameState());
		frames(10);
		assertEquals(GameView.GAME_PLAY, view.getGameState());
	}

	@Test
	public void aSecondFadeAlsoSwitchesUnderFullWhite() {
		playToGameOver();
		tap(CX, OVER_START_Y);
		// 40 frames let the first fade finish before the second play.
		frames(40);
		holdToGameOver();
		tap(CX, OVER_START_Y);
		// The loop stops on the frame where the state flips, so alpha is read at the switch.
		for (int i = 0; i < 40 && view.getGameState() == GameView.GAME_OVER; i++) {
			frames(1);
		}
		assertEquals(GameView.GAME_PLAY, view.getGameState());
		assertEquals(255, view.alpha);
	}

	@Test
	public void backOnGameOverFadesToTitle() {
		playToGameOver();
		// x 100 on the board's button row is the back button.
		tap(100, OVER_BUTTON_Y);
		frames(10);
		assertEquals(GameView.GAME_OVER, view.getGameState());
		frames(10);
		assertEquals(GameView.GAME_START, view.getGameState());
	}

	@Test
	public void tapOnNoButtonChangesNothing() {
		tap(100, 100);
		frames(20);
		assertEquals(GameView.GAME_START, view.getGameState());
		playToGameOver();
		// Empty spots on the title and game-over screens.
		tap(CX, 200);
		frames(20);
		assertEquals(GameView.GAME_OVER, view.getGameState());
	}
}
