// Stand-in for the Google Play Games leaderboard, a sign-in service that can't be had here.
// It keeps the highest score submitted in memory and shows it in a toast.
package cc.ukn.pendream.stubs;

import android.content.Context;
import android.widget.Toast;

public class Leaderboard {
	private int best = 0;

	public void submitScore(int score) {
		best = Math.max(best, score);
	}

	public void show(Context context) {
		Toast.makeText(context, "Leaderboard\nBest: " + best, Toast.LENGTH_LONG).show();
	}
}
