/*
 * Plays five sound effects from one SoundPool and looping background music from a MediaPlayer, all
 * held in static fields shared by every caller. init must run before any play or stop call. It may
 * run again, and then it releases the earlier players. Effects play once and are never tracked,
 * while the falling loop's stream id is kept so it can be stopped.
 */
package cc.ukn.pendream;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

// 効果音(SoundPool)とBGM(MediaPlayer)
@SuppressWarnings("deprecation")
public class Sounds {
	private static SoundPool soundPool;
	private static MediaPlayer bgm;

	private static int tapSE;
	private static int paperNoise;
	private static int fallingVoice;
	private static int collision;
	private static int falling;
	// The stream of the falling loop, 0 while it is not playing.
	private static int fallingStream = 0;

	public static void init(Context context) {
		// A new view starts from fresh players; the old ones are let go.
		if (soundPool != null) {
			soundPool.release();
		}
		if (bgm != null) {
			bgm.release();
		}
		// At most 4 streams sound together; beyond that, the lowest-priority stream is cut first.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		tapSE = soundPool.load(context, R.raw.tap, 1);
		paperNoise = soundPool.load(context, R.raw.paper_noise, 1);
		fallingVoice = soundPool.load(context, R.raw.falling_voice, 1);
		collision = soundPool.load(context, R.raw.collision, 1);
		falling = soundPool.load(context, R.raw.falling, 1);
		// Stream ids from a released pool mean nothing in the new one, so the tracked loop is
		// reset.
		fallingStream = 0;

		bgm = MediaPlayer.create(context, R.raw.bgm);
		bgm.setLooping(true);
	}

	public static void playBGM() {
		if (!bgm.isPlaying()) {
			// stopBGM only pauses, so this seek makes each restart begin from the top. A call
			// while the music plays leaves it running.
			bgm.seekTo(0);
			bgm.start();
		}
	}

	public static void stopBGM() {
		if (bgm.isPlaying()) {
			bgm.pause();
		}
	}

	// 画面を押している間ループする
	public static void playFalling() {
		// Stopping first keeps repeated presses from stacking loops.
		stopFalling();
		// A loop count of -1 repeats until stopped. Priority 1 outranks the effects' 0 when
		// streams run short.
		fallingStream = soundPool.play(falling, 1f, 1f, 1, -1, 1f);
	}

	public static void stopFalling() {
		// play returns 0 when it fails, so 0 never names a live stream.
		if (fallingStream != 0) {
			soundPool.stop(fallingStream);
			fallingStream = 0;
		}
	}

	public static void playTapSE() {
		soundPool.play(tapSE, 1f, 1f, 0, 0, 1f);
	}

	public static void playPaperNoise() {
		soundPool.play(paperNoise, 1f, 1f, 0, 0, 1f);
	}

	public static void playFallingVoice() {
		soundPool.play(fallingVoice, 1f, 1f, 0, 0, 1f);
	}

	public static void playcollision() {
		soundPool.play(collision, 1f, 1f, 0, 0, 1f);
	}
}
