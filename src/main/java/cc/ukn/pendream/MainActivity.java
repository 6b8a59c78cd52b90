/*
 * Ads follow GameView's game-over transitions. onTransToOver asks the banner to load, onGetOver
 * shows it, and onTransFromOver hides it and clears its loaded state. removeAds stops the loading
 * for the rest of the activity's life, so onGetOver has nothing to show. Billing is checked once
 * in onCreate and again on each no-ads tap. The leaderboard, review and share callbacks turn into
 * a leaderboard call or a started VIEW intent.
 */
package cc.ukn.pendream;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.flurry.android.FlurryAgent;

import cc.ukn.pendream.stubs.AdView;
import cc.ukn.pendream.stubs.Billing;
import cc.ukn.pendream.stubs.Leaderboard;

// The launcher: shows GameView with the ad banner over its bottom, and serves its callbacks.
public class MainActivity extends Activity implements GameView.Listener {
	private GameView gameView;
	private AdView adView;
	private Leaderboard leaderboard = new Leaderboard();
	// 広告を消したらもう出さない
	private boolean isEnableAd = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Flurryのセッション開始
		new FlurryAgent.Builder().build(this, getString(R.string.flurry_api_key));

		gameView = new GameView(this);
		gameView.setListener(this);
		adView = new AdView(this);

		FrameLayout layout = new FrameLayout(this);
		layout.addView(gameView);
		// A 50 dp banner height in pixels: at xxhdpi density 3.0 this gives 150 px.
		int adHeight = (int) (50 * getResources().getDisplayMetrics().density);
		// With Gravity.BOTTOM in a FrameLayout, the banner overlays the lower edge of the
		// full-size GameView instead of shrinking it.
		layout.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, adHeight, Gravity.BOTTOM));
		setContentView(layout);

		// 購入済みなら広告を消す
		if (Billing.isPurchased()) {
			// This runs after both views exist, because removeAds calls into gameView and adView.
			removeAds();
		}
	}

	private void removeAds() {
		// With this false, onTransToOver stops loading, so onGetOver's show finds no loaded ad.
		isEnableAd = false;
		gameView.setEnableAd(false);
		// hide also clears the banner's loaded flag, so an ad already loaded for this game over
		// cannot reappear.
		adView.hide();
	}

	@Override
	public void onShowLeaderboardsRequested() {
		leaderboard.show(this);
	}

	@Override
	public void onPushLeaderboardsRequested(int bestScore) {
		leaderboard.submitScore(bestScore);
	}

	// ストアのレビューページを開く
	@Override
	public void review() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
	}

	@Override
	public void onTransToOver() {
		if (isEnableAd) {
			// load only marks the ad ready, and onGetOver shows it later.
			adView.load();
		}
	}

	@Override
	public void onTransFromOver() {
		// Clearing the loaded flag here means every game over needs its own load.
		adView.hide();
	}

	@Override
	public void onGetOver() {
		// Shows only an ad that onTransToOver asked for
		adView.show();
	}

	// それぞれのSNSのシェアページを開く
	@Override
	public void onTapShareButton(String sns, int score) {
		String message = getString(R.string.share_message, score);
		Uri uri;
		// Any value other than "twitter" falls through to the Facebook sharer.
		if (sns.equals("twitter")) {
			uri = Uri.parse("https://twitter.com/intent/tweet").buildUpon().appendQueryParameter("text", message).build();
		} else {
			// Facebook takes the store page as the shared link and the score message as its quote.
			uri = Uri.parse("https://www.facebook.com/sharer/sharer.php").buildUpon()
					.appendQueryParameter("u", "https://play.google.com/store/apps/details?id=" + getPackageName())
					.appendQueryParameter("quote", message).build();
		}
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	@Override
	public void onTapNoadsButton() {
		// An unpaid answer leaves the banner and the no-ads button as they are.
		if (Billing.purchase()) {
			removeAds();
		}
	}
}
