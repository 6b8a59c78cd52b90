/*
 * Runs the whole app through taps and drawn frames, then uses Robolectric shadows to check what
 * MainActivity does for GameView's callbacks: leaderboard toasts, share and review intents, and
 * how purchases and game over move the ad banner. Coordinates are pixel centres of buttons
 * GameView draws on the 1080x1920 test screen.
 */
package cc.ukn.pendream;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cc.ukn.pendream.stubs.Billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// What MainActivity does for GameView's callbacks.
public class HostServicesTest extends GameTestBase {
	/**
	 * The share buttons sit side by side on the game-over board. The no-ads button shares
	 * OVER_BUTTON_Y with the back button at x 100.
	 */
	static final int TWITTER_X = 360;
	static final int FACEBOOK_X = 720;
	static final int SHARE_Y = 1136;
	static final int NOADS_X = 980;

	// Legacy graphics keep a list of what was drawn on a bitmap: a new one holds just this frame.
	boolean noadsDrawn() {
		frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
		frames(1);
		// True when the no-ads bitmap was among this frame's draw calls.
		return shadowOf(frame).getDescription().contains("button_noads");
	}

	@Test
	public void rankingShowsTheBestSubmittedAtTheCrash() {
		tap(CX, TITLE_RANKING_Y);
		// Nothing has been submitted yet, so the leaderboard's best is 0.
		assertEquals("Leaderboard\nBest: 0", ShadowToast.getTextOfLatestToast());
		// The 42 goes only to PlayLog; the leaderboard learns it when the crash passes the best
		// score to onPushLeaderboardsRequested.
		PlayLog.logScore(42);
		playToGameOver();
		tap(CX, OVER_RANKING_Y);
		assertEquals("Leaderboard\nBest: 42", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareOpensEachNetworkWithTheScore() {
		playToGameOver();
		// With no earlier best, the best kept at the crash is this play's score.
		String message = activity.getString(R.string.share_message, PlayLog.bestScore());
		tap(TWITTER_X, SHARE_Y);
		// Started intents are popped in order, so the next read returns the Facebook one.
		Intent twitter = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, twitter.getAction());
		assertEquals("twitter.com", twitter.getData().getHost());
		assertEquals(message, twitter.getData().getQueryParameter("text"));
		tap(FACEBOOK_X, SHARE_Y);
		Uri facebook = shadowOf(activity).getNextStartedActivity().getData();
		assertEquals("www.facebook.com", facebook.getHost());
		assertEquals(message, facebook.getQueryParameter("quote"));
	}

	@Test
	public void reviewIsAskedForOnTheHundredthPlay() {
		// 98 logged plays make the first game here the 99th, which opens nothing, and the second
		// the 100th.
		for (int i = 0; i < 98; i++) {
			PlayLog.logPlayTimes();
		}
		playToGameOver();
		assertNull(shadowOf(activity).getNextStartedActivity());
		tap(CX, OVER_START_Y);
		// 31 frames let the fade back into play finish before the screen is held.
		frames(31);
		holdToGameOver();
		Intent review = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, review.getAction());
		// The review link carries the app's own package id.
		assertEquals("market://details?id=cc.ukn.pendream", review.getDataString());
	}

	@Test
	public void noAdsUnpaidKeepsTheAdAndTheButton() {
		playToGameOver();
		// Unpaid, Billing.purchase answers false, so removeAds never runs.
		tap(NOADS_X, OVER_BUTTON_Y);
		assertEquals(View.VISIBLE, adView.getVisibility());
		assertTrue(noadsDrawn());
	}

	@Test
	public void noAdsPaidRemovesTheAdAndTheButton() {
		playToGameOver();
		// Paying after the crash means the banner is already up when the tap buys.
		Billing.setPurchased(true);
		tap(NOADS_X, OVER_BUTTON_Y);
		assertEquals(View.GONE, adView.getVisibility());
		assertFalse(noadsDrawn());
		// Where the button stood, a tap does nothing.
		tap(NOADS_X, OVER_BUTTON_Y);
		// 150 frames show that no fade starts; the game stays on game over.
		frames(150);
		assertEquals(View.GONE, adView.getVisibility());
		assertEquals(GameView.GAME_OVER, view.getGameState());
	}

	@Test
	public void aPurchaseMadeBeforeKeepsAdsOffFromTheStart() {
		Billing.setPurchased(true);
		// A second launch builds a new activity, whose onCreate sees the purchase. The @After
		// reset keeps it from leaking into other tests.
		startApp();
		playToGameOver();
		assertEquals(View.GONE, adView.getVisibility());
		assertFalse(noadsDrawn());
	}

	@Test
	public void adShowsOnGameOverAndHidesWhenPlayStartsAgain() {
		tap(CX, TITLE_START_Y);
		// During play no ad has been loaded, so the banner stays gone.
		frames(5);
		assertEquals(View.GONE, adView.getVisibility());
		holdToGameOver();
		assertEquals(View.VISIBLE, adView.getVisibility());
		tap(CX, OVER_START_Y);
		// The banner hides on the tap itself, while the fade out of game over is still running.
		assertEquals(View.GONE, adView.getVisibility());
	}
}
