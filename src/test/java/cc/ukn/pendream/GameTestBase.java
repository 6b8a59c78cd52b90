package cc.ukn.pendream;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import cc.ukn.pendream.stubs.AdView;
import cc.ukn.pendream.stubs.Billing;

import static org.junit.Assert.assertEquals;

// Starts MainActivity as the app does and drives its GameView with taps and drawn frames.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class GameTestBase {
	// Button centres on a 1080x1920 screen; the game-over board rests 120 px higher than the title.
	static final int CX = 540;
	static final int TITLE_START_Y = 1480;
	static final int TITLE_RANKING_Y = 1780;
	static final int OVER_START_Y = 1360;
	static final int OVER_RANKING_Y = 1660;
	static final int OVER_BUTTON_Y = 1160;

	MainActivity activity;
	GameView view;
	AdView adView;
	Bitmap frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);

	@Before
	public void startApp() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		activity = Robolectric.setupActivity(MainActivity.class);
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		view = (GameView) layout.getChildAt(0);
		adView = (AdView) layout.getChildAt(1);
		frames(1);
	}

	@After
	public void unpaid() {
		Billing.setPurchased(false);
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			view.draw(new Canvas(frame));
		}
	}

	void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	// Holds the screen until the penguin crashes, then lets it fall and the board ease in.
	void holdToGameOver() {
		touch(MotionEvent.ACTION_DOWN, CX, 960);
		for (int i = 0; i < 3000 && view.getGameState() == GameView.GAME_PLAY; i++) {
			frames(1);
		}
		assertEquals(GameView.GAME_OVER, view.getGameState());
		touch(MotionEvent.ACTION_UP, CX, 960);
		frames(150);
	}

	void playToGameOver() {
		tap(CX, TITLE_START_Y);
		holdToGameOver();
	}
}
