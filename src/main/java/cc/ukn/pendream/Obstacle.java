/*
 * Holds an obstacle's bitmap and top-left position; callers read and write them directly.
 */
package cc.ukn.pendream;

import android.graphics.Bitmap;

// 障害物の画像と位置
public class Obstacle {
	// 左上の座標
	public float x;
	public float y;
	public Bitmap bitmap;

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
