/*
 * Static methods over one private preferences file, "playlog". init must run before any other
 * call, because each call uses the prefs field it sets.
 */
package cc.ukn.pendream;

import android.content.Context;
import android.content.SharedPreferences;

// ベストスコアとプレイ回数の記録。SharedPreferencesに保存するのでアプリを再起動しても残る
public class PlayLog {
	private static final String BEST_SCORE = "bestScore";
	private static final String PLAY_TIMES = "playTimes";

	private static SharedPreferences prefs;

	public static void init(Context context) {
		prefs = context.getSharedPreferences("playlog", Context.MODE_PRIVATE);
	}

	// The best score is kept, not the last one.
	public static void logScore(int score) {
		// With a best of 12, logScore(12) and logScore(5) both leave it at 12.
		if (score > bestScore()) {
			prefs.edit().putInt(BEST_SCORE, score).commit();
		}
	}

	// プレイ回数を1回増やす
	public static void logPlayTimes() {
		// A read-then-write increment: the default of 0 makes the first call store 1.
		prefs.edit().putInt(PLAY_TIMES, playTimes() + 1).commit();
	}

	public static int playTimes() {
		return prefs.getInt(PLAY_TIMES, 0);
	}

	public static int bestScore() {
		return prefs.getInt(BEST_SCORE, 0);
	}
}
