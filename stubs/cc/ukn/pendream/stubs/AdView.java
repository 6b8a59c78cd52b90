// Stand-in for an ad network's banner, which can't be had here: a plain view showing the word AD.
// show() displays it only after load() has asked for an ad.
package cc.ukn.pendream.stubs;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdView extends TextView {
	private boolean loaded = false;

	public AdView(Context context) {
		super(context);
		setText("AD");
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.YELLOW);
		setGravity(Gravity.CENTER);
		setVisibility(View.GONE);
	}

	public void load() {
		loaded = true;
	}

	public void show() {
		if (loaded) {
			setVisibility(View.VISIBLE);
		}
	}

	public void hide() {
		loaded = false;
		setVisibility(View.GONE);
	}
}
