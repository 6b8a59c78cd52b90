/*
 * Runs a one-touch falling game entirely inside onDraw: each draw dispatches on gameState to the
 * title, play or game-over scene, overlays any running transition, advances the two-image sprite
 * counter and schedules the next frame 15 ms later. During play, four queue slots recycle
 * obstacles from a 40-entry table upward past the player. Holding a touch speeds up the scroll,
 * and releasing it lets the player swing left and right. Collision is tested by turning per-sprite
 * polygon outlines into Regions and intersecting them. onTouchEvent only flips flags, swaps button
 * bitmaps and switches states, so the draw loop picks up that shared state on the next frame.
 * Game-over results go to PlayLog, Sounds, the host's Listener and FlurryAgent events, and a white
 * fade or a board slide carries the view between scenes.
 */
package cc.ukn.pendream;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.View;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * All scenes share one set of fields. canvasCX and canvasCY are refreshed at the start of each
 * onDraw. The button rectangles drawn in startScene and overScene are repeated in buttonOn, so any
 * layout change has to be made in both places.
 */
@SuppressLint({ "ClickableViewAccessibility", "UseValueOf" })
public class GameView extends View implements View.OnClickListener {
	// Callbacks to the hosting component, invoked from the draw loop and the touch handler with no
	// null check, so setListener must be called before a game can end or a button can be released.
	public static interface Listener {
		void onShowLeaderboardsRequested();
		/**
		 * Receives the best score read back from PlayLog right after this game's score was logged.
		 */
		void onPushLeaderboardsRequested(int bestScore);
		/**
		 * Called at game over only when the play count reported by PlayLog is a multiple of 100.
		 */
		void review();
		/**
		 * Called at the moment of collision, before gameState becomes GAME_OVER.
		 */
		void onTransToOver();
		/**
		 * Called when the start button is released on either the title screen or the game-over
		 * screen.
		 */
		void onTransFromOver();
		/**
		 * Called from playerDown on each frame in which the falling player is at or below the
		 * bottom edge of the canvas.
		 */
		void onGetOver();
		/**
		 * Receives the service key passed by the share button handlers and the score of the game
		 * that just ended.
		 */
		void onTapShareButton(String sns, int score);
		/**
		 * Called when the no-ads button is released; reachable only while ads are enabled, since
		 * buttonOn gives that button an empty area otherwise.
		 */
		void onTapNoadsButton();
	}

	// 端末によって密度が違うので補正
	int dpi = this.getResources().getDisplayMetrics().densityDpi;
	// Scale factor relative to 480 dpi; hit-polygon coordinates and SPEEDY are multiplied by it.
	// For example, a 320 dpi screen gives 320 / 480 = 0.667, so a 600-unit outline point lands 400
	// px from the obstacle origin.
	float density = dpi / 480f;

	// フレーム数のカウンタ
	private int frameCounter = 0;

	// 背景
	private Bitmap bgImage;
	// A second copy of the same background, kept directly below the first so scrolling never shows
	// a gap.
	private Bitmap bgImage2;

	// 背景のY座標
	// 1:上, 2:下
	private int bgY1;
	// bgY1 starts at 0 and bgY2 one image height lower; playScene keeps the two copies stacked as
	// they scroll up.
	private int bgY2;

	// プレイヤーのイメージ
	private Bitmap[] player = new Bitmap[2];
	// スコアのイメージ
	private Bitmap[] score = new Bitmap[10];
	// ロゴ
	private Bitmap[] logo = new Bitmap[2];
	// スタートボタン画像
	private Bitmap[] startButton = new Bitmap[2];
	// ランキングボタン画像
	private Bitmap[] rankingButton = new Bitmap[2];
	// ゲームオーバー画像
	private Bitmap[] gameOver = new Bitmap[2];
	// ボード画像
	private Bitmap[] board = new Bitmap[2];
	// ゲームオーバーボタン画像
	private Bitmap twitterButton;
	private Bitmap facebookButton;
	private Bitmap backButton;
	private Bitmap noadsButton;
	// スコア画像
	private Bitmap[] scoreResult = new Bitmap[10];
	private Bitmap scoreText;
	private Bitmap bestText;

	// プレイヤーの位置
	private int playerX;
	// Top-left origin for the hit polygons in playScene and for the falling sprite in playerDown;
	// the play-scene sprite itself is placed by a matrix instead.
	private int playerY;
	// プレイヤーの角度
	private float angle = 0f;

	//プレイヤーのリージョン
	private Region playerRegion = new Region();

	// 障害物のクラス
	private Obstacle obstacles[] = new Obstacle[40];

	// キューのX座標
	private int queueX[] = new int[4];
	// キューのY座標
	private int queueY[] = new int[4];

	// 落下速度
	private static final double SPEED = 10;
	// Base scroll per frame, scaled to the screen: 10 × density × 0.9, e.g. 6 px at 320 dpi.
	// Holding a touch raises the speed up to seven times this value.
	private double SPEEDY = SPEED * density * 0.9;
	// Current upward movement per frame for obstacles; the background moves at 0.8 of it. It is
	// set to 0 at game over, so the obstacles freeze behind the result board.
	private double queueVY = SPEEDY;
	// Delay passed to postInvalidateDelayed after every draw, allowing at most about 66 frames per
	// second.
	private static final long MSEC = 15;
	private static final int FPMS = 8;

	// キューの設定 0から39の範囲
	private int queueNum[] = new int[4];
	// キューのリージョン
	private Region queueRegion[] = new Region[4];

	// 画像用カウンタ
	private int motionIndex = 0;

	// 左右移動用の角度(ラジアン)
	private double radIndex = 0;

	// スコアのカウンタ
	private int scoreNum = -3;
	//ベストスコア
	private int bestNum = 0;

	//終了画面y座標
	private int boardY = 0;
	// Easing target for transitionScenePlayToOver: it shrinks toward 0 each frame, and boardY
	// trails it by canvasCY / 8.
	private int adjustY = 0;

	// ゲームの状態 0:スタート画面 1:プレイ画面 2:ゲームオーバー画面
	public static final int GAME_START = 0;
	public static final int GAME_PLAY = 1;
	public static final int GAME_OVER = 2;
	// Always one of the three constants above; onDraw, onTouchEvent, playScene and buttonOn's
	// callers all branch on it.
	private int gameState;

	// Scoring latch, set when a slot respawns and cleared when a point is scored. Passing one
	// obstacle therefore adds one point, even though several slots may lie above the player.
	boolean countup = true;
	// True while the finger is down during play. It selects the diving polygon, freezes the
	// left-right swing and drives the speed-up. Button handlers clear it on press so their release
	// checks can pass.
	private boolean isTouch = false;
	// Set by the back button; onDraw then runs the white fade that ends in GAME_START.
	private boolean isTransitionOverToStart = false;
	// Set by playerDown once the player has fallen off screen; while it is set, the result board
	// slides up each frame.
	private boolean isTransitionPlayToOver = false;
	// Set by the game-over start button; onDraw runs the white fade that ends in GAME_PLAY, and
	// the flag also halts the board slide.
	private boolean isTransitionOverToPlay = false;

	// Controls whether the no-ads button is decoded, drawn and hit-tested. It is true when the
	// constructor runs, so that bitmap is always loaded.
	private boolean isEnableAd = true;

	// 白フィルター
	Paint paint = new Paint();
	// Overlay alpha for the white fade, stepped by 17 so that fifteen steps reach exactly 255.
	int alpha = 0;
	// Frame index within the current fade, running from 0 to 30; transitionSceneWithWhite resets
	// it after the last frame.
	int frameCounterTransition = 0;

	// コンストラクタ
	public GameView(Context context) {
		// Every bitmap is decoded once here; onTouchEvent and resetGame later swap button and
		// player images for their pressed or closed variants.
		super(context);

		// Bitmapデータの取得
		Resources res = this.getContext().getResources();
		// 画像読み込み
		bgImage = BitmapFactory.decodeResource(res, R.drawable.background);
		bgImage2 = BitmapFactory.decodeResource(res, R.drawable.background);
		// Places the second background copy directly below the first.
		bgY2 = bgImage.getHeight();
		// ロゴ付きタイトル画面
		logo[0] = BitmapFactory.decodeResource(res, R.drawable.logo1);
		logo[1] = BitmapFactory.decodeResource(res, R.drawable.logo2);
		startButton[0] = BitmapFactory.decodeResource(res, R.drawable.button_start1);
		startButton[1] = BitmapFactory.decodeResource(res, R.drawable.button_start2);
		rankingButton[0] = BitmapFactory.decodeResource(res, R.drawable.button_ranking1);
		rankingButton[1] = BitmapFactory.decodeResource(res, R.drawable.button_ranking2);

		// 画像読み込み
		for (int i = 0; i < obstacles.length; i++) {
			// Every table entry gets an Obstacle parked far off screen. Drawing only uses the
			// entries picked by queueNum, whose positions are rewritten each frame.
			obstacles[i] = new Obstacle();
			obstacles[i].y = -10000;
		}
		// Even indices hold the _l images and odd indices the _r images. playScene uses this
		// parity to put even obstacles at the left edge and odd ones flush with the right edge.
		// Each run of eight indices forms one difficulty band chosen by score.
		obstacles[0].setBitmap(BitmapFactory.decodeResource(res, R.drawable.st_pen_l));
		obstacles[1].setBitmap(BitmapFactory.decodeResource(res, R.drawable.st_pen_r));
		obstacles[2].setBitmap(BitmapFactory.decodeResource(res, R.drawable.st_eraser_l));
		obstacles[3].setBitmap(BitmapFactory.decodeResource(res, R.drawable.st_eraser_r));
		obstacles[4].setBitmap(BitmapFactory.decodeResource(res, R.drawable.st_scale_l));
		obstacles[5].setBitmap(BitmapFactory.decodeResource(res, R.drawable.st_scale_r));
		obstacles[6].setBitmap(BitmapFactory.decodeResource(res, R.drawable.st_scissors_l));
		obstacles[7].setBitmap(BitmapFactory.decodeResource(res, R.drawable.st_scissors_r));
		obstacles[8].setBitmap(BitmapFactory.decodeResource(res, R.drawable.fd_banana_l));
		obstacles[9].setBitmap(BitmapFactory.decodeResource(res, R.drawable.fd_banana_r));
		obstacles[10].setBitmap(BitmapFactory.decodeResource(res, R.drawable.fd_bread_l));
		obstacles[11].setBitmap(BitmapFactory.decodeResource(res, R.drawable.fd_bread_r));
		obstacles[12].setBitmap(BitmapFactory.decodeResource(res, R.drawable.fd_chocolate_l));
		obstacles[13].setBitmap(BitmapFactory.decodeResource(res, R.drawable.fd_chocolate_r));
		obstacles[14].setBitmap(BitmapFactory.decodeResource(res, R.drawable.fd_pasta_l));
		obstacles[15].setBitmap(BitmapFactory.decodeResource(res, R.drawable.fd_pasta_r));
		obstacles[16].setBitmap(BitmapFactory.decodeResource(res, R.drawable.an_ant_l));
		obstacles[17].setBitmap(BitmapFactory.decodeResource(res, R.drawable.an_ant_r));
		obstacles[18].setBitmap(BitmapFactory.decodeResource(res, R.drawable.an_cat_l));
		obstacles[19].setBitmap(BitmapFactory.decodeResource(res, R.drawable.an_cat_r));
		obstacles[20].setBitmap(BitmapFactory.decodeResource(res, R.drawable.an_cow_l));
		obstacles[21].setBitmap(BitmapFactory.decodeResource(res, R.drawable.an_cow_r));
		obstacles[22].setBitmap(BitmapFactory.decodeResource(res, R.drawable.an_whale_l));
		obstacles[23].setBitmap(BitmapFactory.decodeResource(res, R.drawable.an_whale_r));
		obstacles[24].setBitmap(BitmapFactory.decodeResource(res, R.drawable.sa_daibutsu_l));
		obstacles[25].setBitmap(BitmapFactory.decodeResource(res, R.drawable.sa_daibutsu_r));
		obstacles[26].setBitmap(BitmapFactory.decodeResource(res, R.drawable.sa_moai_l));
		obstacles[27].setBitmap(BitmapFactory.decodeResource(res, R.drawable.sa_moai_r));
		obstacles[28].setBitmap(BitmapFactory.decodeResource(res, R.drawable.sa_sphinx_l));
		obstacles[29].setBitmap(BitmapFactory.decodeResource(res, R.drawable.sa_sphinx_r));
		obstacles[30].setBitmap(BitmapFactory.decodeResource(res, R.drawable.sa_venus_l));
		obstacles[31].setBitmap(BitmapFactory.decodeResource(res, R.drawable.sa_venus_r));
		obstacles[32].setBitmap(BitmapFactory.decodeResource(res, R.drawable.tw_eiffel_l));
		obstacles[33].setBitmap(BitmapFactory.decodeResource(res, R.drawable.tw_eiffel_r));
		obstacles[34].setBitmap(BitmapFactory.decodeResource(res, R.drawable.tw_empire_l));
		obstacles[35].setBitmap(BitmapFactory.decodeResource(res, R.drawable.tw_empire_r));
		obstacles[36].setBitmap(BitmapFactory.decodeResource(res, R.drawable.tw_sagrada_l));
		obstacles[37].setBitmap(BitmapFactory.decodeResource(res, R.drawable.tw_sagrada_r));
		obstacles[38].setBitmap(BitmapFactory.decodeResource(res, R.drawable.tw_touhoh_l));
		obstacles[39].setBitmap(BitmapFactory.decodeResource(res, R.drawable.tw_touhoh_r));

		player[0] = BitmapFactory.decodeResource(res, R.drawable.penguin_open1);
		player[1] = BitmapFactory.decodeResource(res, R.drawable.penguin_open2);
		score[0] = BitmapFactory.decodeResource(res, R.drawable.num0s);
		score[1] = BitmapFactory.decodeResource(res, R.drawable.num1s);
		score[2] = BitmapFactory.decodeResource(res, R.drawable.num2s);
		score[3] = BitmapFactory.decodeResource(res, R.drawable.num3s);
		score[4] = BitmapFactory.decodeResource(res, R.drawable.num4s);
		score[5] = BitmapFactory.decodeResource(res, R.drawable.num5s);
		score[6] = BitmapFactory.decodeResource(res, R.drawable.num6s);
		score[7] = BitmapFactory.decodeResource(res, R.drawable.num7s);
		score[8] = BitmapFactory.decodeResource(res, R.drawable.num8s);
		score[9] = BitmapFactory.decodeResource(res, R.drawable.num9s);
		gameOver[0] = BitmapFactory.decodeResource(res, R.drawable.gameover1);
		gameOver[1] = BitmapFactory.decodeResource(res, R.drawable.gameover2);
		board[0] = BitmapFactory.decodeResource(res, R.drawable.board1);
		board[1] = BitmapFactory.decodeResource(res, R.drawable.board2);
		twitterButton = BitmapFactory.decodeResource(res, R.drawable.button_twitter);
		facebookButton = BitmapFactory.decodeResource(res, R.drawable.button_facebook);
		backButton = BitmapFactory.decodeResource(res, R.drawable.button_back);
		if(isEnableAd)
			noadsButton = BitmapFactory.decodeResource(res, R.drawable.button_noads);
		scoreResult[0] = BitmapFactory.decodeResource(res, R.drawable.num0);
		scoreResult[1] = BitmapFactory.decodeResource(res, R.drawable.num1);
		scoreResult[2] = BitmapFactory.decodeResource(res, R.drawable.num2);
		scoreResult[3] = BitmapFactory.decodeResource(res, R.drawable.num3);
		scoreResult[4] = BitmapFactory.decodeResource(res, R.drawable.num4);
		scoreResult[5] = BitmapFactory.decodeResource(res, R.drawable.num5);
		scoreResult[6] = BitmapFactory.decodeResource(res, R.drawable.num6);
		scoreResult[7] = BitmapFactory.decodeResource(res, R.drawable.num7);
		scoreResult[8] = BitmapFactory.decodeResource(res, R.drawable.num8);
		scoreResult[9] = BitmapFactory.decodeResource(res, R.drawable.num9);
		scoreText = BitmapFactory.decodeResource(res, R.drawable.score);
		bestText = BitmapFactory.decodeResource(res, R.drawable.best);

		//キューリージョン(障害物クラスのpath)のnew
		for(int i = 0; i < queueNum.length; i++)
		{
			// One Region per queue slot, refilled by drawObstaclePath on every frame that draws
			// the play scene. resetGame, called next, runs before any draw while canvasCX and
			// canvasCY are still 0, so its positions hold only until the start button calls it
			// again.
			queueRegion[i] = new Region();
		}

		// ゲーム初期化
		resetGame();
		// ゲームの状態初期化
		gameState = GAME_START;

		// ログの初期化
		PlayLog.init(context);
		// サウンド初期化
		Sounds.init(context);

		// 白フィルター
		paint.setColor(Color.argb(0, 164, 199, 57));
	}

	// Only a change to false does more than set the flag: it logs a purchased event carrying the
	// play count, the current score and the best score as strings. A later call with true logs
	// nothing but brings the no-ads button back into overScene and buttonOn.
	public void setEnableAd(boolean enable) {
		isEnableAd = enable;
		// 広告を消したのならフラリーにログ送信。
		if(!isEnableAd) {
			Map<String, String> purchasedParams = new HashMap<String, String>();
			purchasedParams.put("playTime", String.valueOf(PlayLog.playTimes()));
			purchasedParams.put("score", String.valueOf(scoreNum));
			purchasedParams.put("bestScore", String.valueOf(bestNum));
			FlurryAgent.logEvent("purchased", purchasedParams);
		}
	}

	/* (非 Javadoc)
	 *
	 * @see android.view.View#onDraw(android.graphics.Canvas) */
	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {
		// 画面中心の取得
		canvasCX = canvas.getWidth() / 2;
		// The centre is recomputed every frame before any scene runs, so all layout follows the
		// current canvas size. Both values stay 0 until the first draw.
		canvasCY = canvas.getHeight() / 2;

		// GAME_OVER draws the background itself, because playScene only scrolls and draws it
		// during play. playScene then draws the frozen obstacles, and the board and falling player
		// go on top.
		switch (gameState) {
			case GAME_START:
				startScene(canvas);
				break;
			case GAME_PLAY:
				playScene(canvas);
				break;
			case GAME_OVER:
				canvas.drawBitmap(bgImage, 0, 0, null);
				playScene(canvas);
				overScene(canvas);
				break;
		}
		// 画面遷移
		if (isTransitionOverToStart) {
			// Transitions run after the scene, so the white rectangle covers everything drawn in
			// this frame.
			transitionSceneWithWhite(canvas, GAME_START);
		}
		if (isTransitionOverToPlay) {
			transitionSceneWithWhite(canvas, GAME_PLAY);
		}
		if (isTransitionPlayToOver) {
			transitionScenePlayToOver(canvas);
		}

		// 画像用カウンタ
		if (motionIndex > 8) {
			motionIndex = 0;
		}
		// After the first draw, motionIndex cycles through 1 to 9. Scenes index their two-image
		// arrays with motionIndex / 7, so image 0 shows for six frames and image 1 for three. The
		// loop has no timer of its own; each draw ends by scheduling the next one MSEC later.
		motionIndex++;

		// 次のフレーム
		postInvalidateDelayed(MSEC);
	}

	// スタート画面を表示
	public void startScene(Canvas canvas) {
		// 背景
		canvas.drawBitmap(bgImage, 0, 0, null);

		// ロゴ
		canvas.drawBitmap(logo[motionIndex / 7], canvasCX - logo[0].getWidth() / 2, canvasCY / 2, null);

		// 装飾
		canvas.drawBitmap(obstacles[6].bitmap, 0, -canvasCY / 5, null);
		// Decorative obstacle images. The right-hand ones are placed from 2.1 × canvasCX minus
		// their width, so they end slightly past the right edge.
		canvas.drawBitmap(obstacles[5].bitmap, canvasCX * 2.1f - obstacles[5].bitmap.getWidth(), 0, null);
		canvas.drawBitmap(obstacles[0].bitmap, -canvasCX / 10, canvasCY, null);
		canvas.drawBitmap(obstacles[3].bitmap, canvasCX * 2.1f - obstacles[3].bitmap.getWidth(), canvasCY * 7 / 8, null);

		// スタートボタン
		canvas.drawBitmap(startButton[motionIndex / 7], canvasCX - startButton[0].getWidth() / 2, boardY + canvasCY * 23 / 16, null);
		// Same rectangles as buttonOn uses for these buttons, both offset by boardY, so the tap
		// areas follow wherever the last game-over slide left the board.
		canvas.drawBitmap(rankingButton[motionIndex / 7], canvasCX - rankingButton[0].getWidth() / 2, boardY + canvasCY * 7 / 4, null);
	}

	// ゲームオーバー画面を表示
	public void overScene(Canvas canvas) {
		// ゲームオーバー画像
		canvas.drawBitmap(gameOver[motionIndex / 7], canvasCX - gameOver[0].getWidth() / 2, boardY + canvasCY * 2 / 7, null);
		// ボード画像
		canvas.drawBitmap(board[motionIndex / 7], canvasCX - board[0].getWidth() / 2, boardY + canvasCY / 2, null);

		// ボタン
		canvas.drawBitmap(twitterButton, canvasCX - twitterButton.getWidth() * 5 / 4, boardY + canvasCY * 49 / 40, null);
		// The share buttons sit either side of the centre: twitterButton ends a quarter of its
		// width left of centre, and facebookButton starts a quarter of its width right of it,
		// matching buttonOn.
		canvas.drawBitmap(facebookButton, canvasCX + facebookButton.getWidth() / 4, boardY + canvasCY * 49 / 40, null);
		canvas.drawBitmap(startButton[motionIndex / 7], canvasCX - startButton[0].getWidth() / 2, boardY + canvasCY * 23 / 16, null);
		canvas.drawBitmap(rankingButton[motionIndex / 7], canvasCX - rankingButton[0].getWidth() / 2, boardY + canvasCY * 7 / 4, null);
		canvas.drawBitmap(backButton, 0, boardY + canvasCY * 5 / 4, null);
		// The no-ads button is right-aligned to the screen edge and appears only while ads are
		// enabled.
		if(isEnableAd)
			canvas.drawBitmap(noadsButton, canvasCX * 2 - noadsButton.getWidth(), boardY + canvasCY * 5 / 4, null);

		// スコア
		canvas.drawBitmap(scoreText, canvasCX * 3 / 10, boardY + canvasCY * 3 / 4, null);
		canvas.drawBitmap(bestText, canvasCX * 3 / 10, boardY + canvasCY, null);

		// スコア表示
		int scoreX = canvasCX * 3 / 2;
		// Aligns the bottom of the digit images with the bottom of the score label, whose top is
		// at 3/4 of canvasCY. Digits are right-aligned, so the ones digit always starts at scoreX.
		int scoreY = canvasCY * 3 / 4 - scoreResult[0].getHeight() + scoreText.getHeight();
		// Digits are peeled off by integer division. For example, 457 gives 457 / 100 = 4, then 45
		// - 40 = 5, then 457 - 400 - 50 = 7. A value of 1000 or more matches no branch and draws
		// nothing.
		if (scoreNum < 10) {
			canvas.drawBitmap(scoreResult[scoreNum], scoreX, boardY + scoreY, null);
		} else if (scoreNum < 100) {
			// 10の位
			canvas.drawBitmap(scoreResult[scoreNum / 10], scoreX - scoreResult[0].getWidth(), boardY + scoreY, null);
			// 1の位
			canvas.drawBitmap(scoreResult[scoreNum - (scoreNum / 10) * 10], scoreX, boardY + scoreY, null);
		} else if (scoreNum < 1000) {
			// 100の位
			canvas.drawBitmap(scoreResult[scoreNum / 100], scoreX - scoreResult[0].getWidth() * 2, boardY + scoreY, null);
			// 10の位
			canvas.drawBitmap(scoreResult[(scoreNum / 10) - (scoreNum / 100) * 10], scoreX - scoreResult[0].getWidth(), boardY + scoreY, null);
			// 1の位
			canvas.drawBitmap(scoreResult[scoreNum - ((scoreNum / 100) * 100) - ((scoreNum / 10) - (scoreNum / 100) * 10) * 10], scoreX, boardY + scoreY, null);
		}

		// Same layout for the best score, aligned to the best label, whose top is at canvasCY.
		scoreY = canvasCY - scoreResult[0].getHeight() + bestText.getHeight();
		if (bestNum < 10) {
			canvas.drawBitmap(scoreResult[bestNum], scoreX, boardY + scoreY, null);
		} else if (bestNum < 100) {
			// 10の位
			canvas.drawBitmap(scoreResult[bestNum / 10], scoreX - scoreResult[0].getWidth(), boardY + scoreY, null);
			// 1の位
			canvas.drawBitmap(scoreResult[bestNum - (bestNum / 10) * 10], scoreX, boardY + scoreY, null);
		} else if (bestNum < 1000) {
			// 100の位
			canvas.drawBitmap(scoreResult[bestNum / 100], scoreX - scoreResult[0].getWidth() * 2, boardY + scoreY, null);
			// 10の位
			canvas.drawBitmap(scoreResult[(bestNum / 10) - (bestNum / 100) * 10], scoreX - scoreResult[0].getWidth(), boardY + scoreY, null);
			// 1の位
			canvas.drawBitmap(scoreResult[bestNum - ((bestNum / 100) * 100) - ((bestNum / 10) - (bestNum / 100) * 10) * 10], scoreX, boardY + scoreY, null);
		}

		// The falling player is drawn last so it appears over the board.
		playerDown(canvas);
	}

	// プレイ画面を表示
	public void playScene(Canvas canvas) {
		//PLAY表示領域 Region
		Region clipRegion = new Region(0, 0, canvas.getWidth(), canvas.getHeight());

		// 自由落下
		if (isTouch && queueVY < SPEEDY * 7 && gameState == GAME_PLAY) {
			// While touching, speed follows 9.8 × frameCounter / 4 until it reaches the cap of
			// SPEEDY × 7. frameCounter is 0 on the first touched frame, so the speed drops to 0
			// there before climbing. At 320 dpi the cap is 42; frameCounter 18 gives 44.1, and the
			// next frame pins the speed to 42.
			queueVY = 9.8 * frameCounter / 4.0;
			frameCounter++;
		} else if (isTouch && gameState == GAME_PLAY) {
			queueVY = SPEEDY * 7;
		} else if (gameState == GAME_PLAY) {
			// Releasing resets the ramp, so the next touch starts again from 0.
			frameCounter = 0;
		}
		if (!isTouch && gameState == GAME_PLAY) {
			// Without a touch, the scroll returns to the base speed at once.
			queueVY = SPEEDY;
		}

		/*--------------- 背景とスコアの描画 ---------------*/
		if(gameState == GAME_PLAY) {

			// 背景のスクロール
			bgY1 = (int) (bgY1 - queueVY * 0.8);
			// Both background copies move up at 0.8 × queueVY, slower than the obstacles.
			bgY2 = (int) (bgY2 - queueVY * 0.8);
	
			// 背景描画
			canvas.drawBitmap(bgImage, 0, bgY1, null);
			canvas.drawBitmap(bgImage2, 0, bgY2, null);

			// 背景位置調整
			if (bgY1 < -bgImage.getHeight()) {
				// A copy that has moved fully above the top is placed just below the other. For
				// example, with 1920 px images, bgY1 at -1925 and bgY2 at -5 puts bgY1 at 1915.
				bgY1 = bgY2 + bgImage2.getHeight();
			}
	
			if (bgY2 < -bgImage2.getHeight()) {
				bgY2 = bgY1 + bgImage.getHeight();
			}
		}

		/*--------------- 障害物キューの制御 ---------------*/
		//障害物描画とリージョン作成
		for (int i = 0; i < queueNum.length; i++) {
			// 上に移動
			queueY[i] -= queueVY;

			// ペンギンが障害物を通り過ぎたかチェックしてスコア加算
			if (queueY[i] + obstacles[queueNum[i]].bitmap.getHeight() < playerY && countup && gameState == GAME_PLAY) {
				// A point is scored when a slot's bottom edge rises above the player's top.
				// countup then stays false until some slot respawns.
				scoreNum++;
				countup = false;
			}

			// 画面外に出た場合、位置調整してキューを再設定
			if (queueY[i] < -obstacles[queueNum[i]].bitmap.getHeight()) {
				// A slot that is fully above the top gets a new obstacle; re-arming countup here
				// is what allows the next point.
				countup = true;
				if( scoreNum < 7 ) {
					// Score bands pick from eight obstacles at a time: below 7, indices 0-7; below
					// 17, 8-15; below 27, 16-23; below 37, 24-31; below 47, 32-39; after that, any
					// of the 40.
					queueNum[i] = (int) ( Math.random() * 8 );
				}
				else if( scoreNum < 17 ) {
					queueNum[i] = (int) Math.floor( Math.random() * 8 + 8 );
				}
				else if( scoreNum < 27 ) {
					queueNum[i] = (int) Math.floor( Math.random() * 8 + 16 );
				}
				else if( scoreNum < 37 ) {
					queueNum[i] = (int) Math.floor( Math.random() * 8 + 24 );
				}
				else if( scoreNum < 47 ) {
					queueNum[i] = (int) Math.floor( Math.random() * 8 + 32 );
				}
				else {
					// Math.random() is below 1, so this never reaches obstacles.length.
					queueNum[i] = (int) Math.floor( Math.random() * obstacles.length );
				}

				// 難易度の調整(段々難しく)
				float interval;
				if (scoreNum < 1) {
					// The gap multiplier on the player's height shrinks from 1.5 at the start to
					// 1.0 from score 40 onward.
					interval = 1.5f;
				} else if (scoreNum < 3) {
					interval = 1.4f;
				} else if (scoreNum < 7) {
					interval = 1.3f;
				} else if (scoreNum < 20) {
					interval = 1.2f;
				} else if (scoreNum < 40) {
					interval = 1.1f;
				} else {
					interval = 1.0f;
				}

				if (i > 0) {
					// The new slot goes below the previous one: that slot's top, plus its
					// obstacle's height, plus the scaled player height. For example, a previous
					// top of 1000, height 300, player height 200 and interval 1.2 give 1540.
					queueY[i] = (int) (queueY[i - 1] + obstacles[queueNum[i - 1]].bitmap.getHeight() + player[0].getHeight() * interval);
				} else {
					// The slots form a ring, so slot 0 follows slot 3.
					queueY[i] = (int) (queueY[i + 3] + obstacles[queueNum[i + 3]].bitmap.getHeight() + player[0].getHeight() * interval);
				}

				// 左からか右からかを設定
				if (queueNum[i] % 2 == 0) {
					// 左からなので左端から出す
					queueX[i] = 0;
				} else {
					// Odd obstacles sit flush with the right edge; even ones start at x = 0.
					queueX[i] = canvasCX * 2 - obstacles[queueNum[i]].bitmap.getWidth();
				}
			}

			//obstaclesの移動と描画
			obstacles[queueNum[i]].y = queueY[i];
			// The shared Obstacle entry takes this slot's position, and drawObstaclePath reads it
			// right after. If two slots hold the same index, the entry keeps whichever was written
			// last.
			obstacles[queueNum[i]].x = queueX[i];
			canvas.drawBitmap(obstacles[queueNum[i]].bitmap, obstacles[queueNum[i]].x, obstacles[queueNum[i]].y, null);

			//obstaclesのregion作成
			drawObstaclePath(i, canvas, clipRegion);
		}

		/*--------------- 描画 ---------------*/
		if(!isTouch && gameState == GAME_PLAY) {
			// Swing position is canvasCX - w/2 - cos(radIndex) × (canvasCX - w/2). cos = 1 gives 0
			// (the left edge), cos = 0 gives the centre, and cos = -1 gives the width minus w (the
			// right edge). Touching freezes it where it is.
			playerX = canvasCX - player[0].getWidth() / 2 - (int) ( Math.cos( radIndex ) * (canvasCX - player[0].getWidth() * 0.5) );
		}
		if(gameState == GAME_PLAY) {
			// During play, the player's top is fixed 5/3 of a sprite height above the centre line;
			// only obstacles and background move vertically.
			playerY = canvasCY - player[0].getHeight() * 5 / 3;
		}
		// ペンギン回転用
		Matrix matrix = new Matrix();
		// The sprite is placed at the horizontal centre and then rotated about a point 6 ×
		// canvasCY above the canvas top. The swing is therefore drawn as a pendulum arc, while the
		// hit polygon follows playerX directly.
		matrix.postTranslate(canvasCX - player[0].getWidth() / 2, playerY + player[0].getHeight() / 20);
		if (!isTouch && gameState == GAME_PLAY) {
			// Tilt peaks at ±4.2 degrees at the ends of the swing, in step with playerX, since
			// both use cos(radIndex).
			angle = (float) ( Math.cos( radIndex ) * 4.2 );
		}
		matrix.postRotate(angle, canvasCX, -canvasCY * 6);

		// ペンギン描画
		if(gameState == GAME_PLAY) {
			canvas.drawBitmap(player[motionIndex / 7], matrix, null);
		}

		// 当たり判定用パス
		if (isTouch) {
			// Diving outline, used while a touch is held; vertices are in 480-dpi units, scaled by
			// density and offset from playerX and playerY.
			Path pathPlayer = new Path();
			pathPlayer.moveTo(58f * density + playerX, 0f * density + playerY);
			pathPlayer.lineTo(14f * density + playerX, 164f * density + playerY);
			pathPlayer.lineTo(46f * density + playerX, 266f * density + playerY);
			pathPlayer.lineTo(72f * density + playerX, 270f * density + playerY);
			pathPlayer.lineTo(56f * density + playerX, 376f * density + playerY);
			pathPlayer.lineTo(138f * density + playerX, 388f * density + playerY);
			pathPlayer.lineTo(216f * density + playerX, 338f * density + playerY);
			pathPlayer.lineTo(160f * density + playerX, 170f * density + playerY);
			pathPlayer.lineTo(96f * density + playerX, 164f * density + playerY);
			// Drawn with the shared paint, which is transparent except while a white fade has
			// raised its alpha.
			canvas.drawPath(pathPlayer, paint);

			// setPath clips the outline to the canvas rectangle, so parts of the player off screen
			// never collide.
			playerRegion.setPath(pathPlayer, clipRegion);
		} else {
			// Open outline, used when no touch is held.
			Path pathPlayer = new Path();
			pathPlayer.moveTo( 90f * density + playerX, 26f * density + playerY);
			pathPlayer.lineTo( 30f * density + playerX, 46f * density + playerY);
			pathPlayer.lineTo(  6f * density + playerX, 100f * density + playerY);
			pathPlayer.lineTo( 90f * density + playerX, 100f * density + playerY);
			pathPlayer.lineTo( 70f * density + playerX, 170f * density + playerY);
			pathPlayer.lineTo( 84f * density + playerX, 256f * density + playerY);
			pathPlayer.lineTo(114f * density + playerX, 260f * density + playerY);
			pathPlayer.lineTo(114f * density + playerX, 380f * density + playerY);
			pathPlayer.lineTo(200f * density + playerX, 380f * density + playerY);
			pathPlayer.lineTo(256f * density + playerX, 330f * density + playerY);
			pathPlayer.lineTo(162f * density + playerX, 66f * density + playerY);
			canvas.drawPath(pathPlayer, paint);

			playerRegion.setPath(pathPlayer, clipRegion);
		}

		//キューのRegionとプレイヤーのRegionのOverlapチェック
		for (int j = 0; j < queueRegion.length; j++) {
			// quickReject is a cheap bounds test that is true only when the regions surely do not
			// overlap. op with INTERSECT then replaces queueRegion[j] with the overlap and returns
			// true if that is not empty. Overwriting the slot region this way is harmless, since
			// drawObstaclePath rebuilds it on the next frame.
			if (queueRegion[j].quickReject(playerRegion) == false) {
				if( queueRegion[j].op(playerRegion, Region.Op.INTERSECT) == true && gameState == GAME_PLAY) {
					// ログ
					PlayLog.logScore(scoreNum);
					PlayLog.logPlayTimes();
					bestNum = PlayLog.bestScore();
					mListener.onPushLeaderboardsRequested(bestNum);

					mListener.onTransToOver();
					// boardY starts a full screen height lower, keeping the board off screen until
					// playerDown finishes. adjustY starts canvasCY / 8 above that, ready for the
					// slide.
					boardY = canvasCY * 2;
					adjustY = boardY - canvasCY / 8;
					// Freezes obstacles and resets frameCounter, so playerDown's jump arc starts
					// from its first step.
					queueVY = 0;
					frameCounter = 0;
					// Leaving GAME_PLAY also stops scoring and any further collision handling in
					// this loop.
					gameState = GAME_OVER;

					Map<String, String> gameoverParams = new HashMap<String, String>();
					gameoverParams.put("playTime", String.valueOf(PlayLog.playTimes()));
					gameoverParams.put("score", String.valueOf(scoreNum));
					gameoverParams.put("bestScore", String.valueOf(bestNum));
					FlurryAgent.logEvent("gameOver", gameoverParams);

					Sounds.stopBGM();
					Sounds.stopFalling();
					Sounds.playcollision();
					// Asks for a review on every hundredth play, as counted by PlayLog.
					if (PlayLog.playTimes() % 100 == 0) {
						mListener.review();
					}
				}
			}
		}

		/*--------------- スコア ---------------*/
		if(gameState == GAME_PLAY) {
			// Digits are drawn left-aligned from (10, 10) using the small digit set, one digit
			// width apart; scores of 1000 or more draw nothing.
			if (scoreNum < 10) {
				canvas.drawBitmap(score[scoreNum], 10, 10, null);
			} else if (scoreNum < 100) {
				// 10の位
				canvas.drawBitmap(score[scoreNum / 10], 10, 10, null);
				// 1の位
				canvas.drawBitmap(score[scoreNum - (scoreNum / 10) * 10], score[0].getWidth() + 10, 10, null);
			} else if (scoreNum < 1000) {
				// 100の位
				canvas.drawBitmap(score[scoreNum / 100], 10, 10, null);
				// 10の位
				canvas.drawBitmap(score[(scoreNum / 10) - (scoreNum / 100) * 10], score[0].getWidth() + 10, 10, null);
				// 1の位
				canvas.drawBitmap(score[scoreNum - ((scoreNum / 100) * 100) - ((scoreNum / 10) - (scoreNum / 100) * 10) * 10], score[0].getWidth() * 2 + 10, 10, null);
			}
		}

		/*--------------- その他 ---------------*/
		if (radIndex > Math.PI * 2) {
			// radIndex wraps to 0 once past 2π and gains π/50 per untouched frame, so one full
			// swing from left to right and back takes about 100 frames.
			radIndex = 0;
		}
		if (!isTouch) {
			radIndex += Math.PI / 50;
		}

	}

	// Half the canvas width and height from the latest onDraw; every position and button rectangle
	// is computed from them.
	private int canvasCX;
	private int canvasCY;

	// ゲームの画面切り替え
	public void transitionSceneWithWhite(Canvas canvas, int _gameState) {

		// Frames 0-14 raise alpha by 17 to 255. Frame 15 swaps to the target state and resets the
		// game under a fully white screen. Frames 16-29 lower alpha by 17, ending at 17. The next
		// frame clears alpha and both fade flags.
		if ( frameCounterTransition < 15 ) {
			alpha += 17;
		} else if ( frameCounterTransition == 15 ) {
			// Switching and resetting while the overlay is opaque hides the jump of obstacles and
			// player to their new positions.
			gameState = _gameState;
			resetGame();
		} else if ( frameCounterTransition < 30 && gameState == _gameState ) {
			alpha -= 17;
		} else {
			alpha = 0;
			isTransitionOverToStart = false;
			isTransitionOverToPlay = false;
			// The increment below brings this to 0, so the next transition starts from frame 0.
			frameCounterTransition = -1;
		}
		frameCounterTransition++;
		// The same Paint is reused for the hit outlines, so this alpha also applies to them until
		// the fade clears it.
		paint.setColor(Color.argb(alpha, 255, 255, 255));
		Rect rect = new Rect(0, 0, canvasCX * 2, canvasCY * 2);
		canvas.drawRect(rect, paint);
	}

	public void transitionScenePlayToOver(Canvas canvas) {
		// Each frame divides adjustY by 1.2 and sets boardY canvasCY / 8 above it, easing the
		// board toward -canvasCY / 8. With canvasCY 960, adjustY goes 1800, 1500, 1250 and boardY
		// goes 1380, 1130. Integer truncation eventually brings adjustY to 0, and the next call
		// ends the slide; a pending fade to play ends it early.
		if(adjustY > 0 && !isTransitionOverToPlay) {
			adjustY = (int) (adjustY / 1.2);
			boardY = adjustY - canvasCY / 8;
		} else {
			isTransitionPlayToOver = false;
		}
	}

	// プレイヤーが下に落ちていく
	public void playerDown(Canvas canvas) {
		// Each frame adds -30 + 9.8 × frameCounter / 5 to playerY. The player first rises 30 px,
		// stops rising after about 15 frames and then falls ever faster, spinning a further 7
		// degrees per frame about the sprite centre.
		if (playerY < canvasCY * 2) {
			playerY = (int) (playerY + (-30.0 + 9.8 * frameCounter / 5.0));
			int degree = 7 * frameCounter;
			Matrix downMatrix = new Matrix();
			downMatrix.postTranslate(playerX, playerY);
			downMatrix.postRotate(degree, playerX + player[0].getWidth() / 2, playerY + player[0].getHeight() / 2);
			canvas.drawBitmap(player[motionIndex / 7], downMatrix, null);
		} else {
			// Once the player is at or below the bottom edge, the board slide starts and onGetOver
			// is called. frameCounter is cleared each time, so this branch repeats on every
			// following frame while overScene keeps calling it.
			frameCounter = 0;
			isTransitionPlayToOver = true;
			mListener.onGetOver();
		}
		frameCounter++;
	}

	// ゲームのリセット
	public void resetGame() {
		// 障害物キューの配置を決定する。(0～7の範囲)
		for (int i = 0; i < queueNum.length; i++) {
			// Every game starts in the first difficulty band, indices 0-7.
			queueNum[i] = (int)Math.floor(Math.random() * 8);
			// Parking every slot far above the top lets the first play frame respawn slots 1-3 in
			// order, each chained below the one before, starting from slot 0.
			queueY[i] = -10000;
		}

		// Slot 0 starts just below the bottom edge at 2.1 × canvasCY. Its x puts it wholly outside
		// the left or right edge, so it scrolls up unseen and cannot collide until it respawns.
		queueY[0] = (int)(canvasCY * 2.1);
		//右端から出すか左端から出すかの調整
		if(queueNum[0] % 2 == 0)
		{
			queueX[0] = -obstacles[ queueNum[0] ].bitmap.getWidth();
		}
		else
		{
			queueX[0] = canvasCX * 2;
		}

		//スコア初期化
		scoreNum = -3;
		// countup is armed so the first pass can score, and speed returns to the base value.
		// scoreNum starts at -3, so the first three passes bring it to 0.
		countup = true;
		queueVY = SPEEDY;

		Resources res = this.getContext().getResources();
		// Restores the penguin_open images in case a held touch had left the penguin_close ones in
		// place.
		player[0] = BitmapFactory.decodeResource(res, R.drawable.penguin_open1);
		player[1] = BitmapFactory.decodeResource(res, R.drawable.penguin_open2);
		// Both values are replaced on the first play frame. radIndex π/2 makes cos 0, so that
		// frame puts the player at the centre.
		playerX = canvasCX;
		playerY = canvasCY - player[0].getHeight() * 3 / 2;
		radIndex = Math.PI / 2;
		frameCounter = 0;
		// Clearing isTouch keeps a touch carried over from the last game from starting the new one
		// in the dive.
		isTouch = false;
	}

	// ゲームの状態を取得
	public int getGameState() {
		// Returns GAME_START, GAME_PLAY or GAME_OVER for the host.
		return gameState;
	}

	@Override
	public boolean onTouchEvent(MotionEvent me) {

		// Coordinates are truncated to whole pixels for comparison with the integer button
		// rectangles.
		int touchX = (int) me.getX();
		int touchY = (int) me.getY();

		Resources res = this.getContext().getResources();

		// Each button is handled in three steps. A press inside it swaps in the pressed image and
		// clears isTouch. A release inside it with isTouch false triggers the action. Any release
		// anywhere restores the normal image.
		switch (gameState) {
		case GAME_START:
			//スタートボタン
			if (buttonOn(startButton[0], touchX, touchY) && me.getAction() == MotionEvent.ACTION_DOWN) {
				startButton[0] = BitmapFactory.decodeResource(res, R.drawable.button_start_on1);
				startButton[1] = BitmapFactory.decodeResource(res, R.drawable.button_start_on2);
				isTouch = false;
				Sounds.playTapSE();
				Sounds.playBGM();
			}

			if (buttonOn(startButton[0], touchX, touchY) && me.getAction() == MotionEvent.ACTION_UP && !isTouch) {
				// The title screen starts play directly, without a white fade, after resetting the
				// field with the current canvas size.
				resetGame();
				gameState = GAME_PLAY;
				mListener.onTransFromOver();
				FlurryAgent.logEvent("TapStartInStartScene");
				Sounds.playPaperNoise();
			}

			if (me.getAction() == MotionEvent.ACTION_UP) {
				// Runs on every release, inside the button or not, so a press that slides off
				// still restores the normal image.
				startButton[0] = BitmapFactory.decodeResource(res, R.drawable.button_start1);
				startButton[1] = BitmapFactory.decodeResource(res, R.drawable.button_start2);
			}

			//ランキングボタン
			if (buttonOn(rankingButton[0], touchX, touchY) && me.getAction() == MotionEvent.ACTION_DOWN) {
				rankingButton[0] = BitmapFactory.decodeResource(res, R.drawable.button_ranking_on1);
				rankingButton[1] = BitmapFactory.decodeResource(res, R.drawable.button_ranking_on2);
				isTouch = false;
				Sounds.playTapSE();
			}

			if (buttonOn(rankingButton[0], touchX, touchY) && me.getAction() == MotionEvent.ACTION_UP && !isTouch) {
				mListener.onShowLeaderboardsRequested();
				FlurryAgent.logEvent("TapRankingInStartScene");
			}

			if (me.getAction() == MotionEvent.ACTION_UP) {
				rankingButton[0] = BitmapFactory.decodeResource(res, R.drawable.button_ranking1);
				rankingButton[1] = BitmapFactory.decodeResource(res, R.drawable.button_ranking2);}
			break;
		case GAME_PLAY:
			// During play only the touch state matters, not its position. Pressing anywhere starts
			// the dive and swaps in the closed images; releasing ends it.
			if (me.getAction() == MotionEvent.ACTION_DOWN) {
				Sounds.playFalling();
				Sounds.playFallingVoice();
				player[0] = BitmapFactory.decodeResource(res, R.drawable.penguin_close1);
				player[1] = BitmapFactory.decodeResource(res, R.drawable.penguin_close2);
				isTouch = true;
			} else if (me.getAction() == MotionEvent.ACTION_UP) {
				Sounds.stopFalling();
				player[0] = BitmapFactory.decodeResource(res, R.drawable.penguin_open1);
				player[1] = BitmapFactory.decodeResource(res, R.drawable.penguin_open2);
				isTouch = false;
			}
			break;
		case GAME_OVER:
			//スタートボタン
			if (buttonOn(startButton[0], touchX, touchY) && me.getAction() == MotionEvent.ACTION_DOWN) {
				startButton[0] = BitmapFactory.decodeResource(res, R.drawable.button_start_on1);
				startButton[1] = BitmapFactory.decodeResource(res, R.drawable.button_start_on2);
				isTouch = false;
				Sounds.playBGM();
				Sounds.playTapSE();
			}

			if (buttonOn(startButton[0], touchX, touchY) && me.getAction() == MotionEvent.ACTION_UP && !isTouch) {
				// From game over, start goes through the white fade, which switches to GAME_PLAY
				// and resets the game at its midpoint.
				isTransitionOverToPlay = true;
				mListener.onTransFromOver();
				FlurryAgent.logEvent("TapStartInGameScene");
			}

			if (me.getAction() == MotionEvent.ACTION_UP) {
				startButton[0] = BitmapFactory.decodeResource(res, R.drawable.button_start1);
				startButton[1] = BitmapFactory.decodeResource(res, R.drawable.button_start2);
			}

			//ランキングボタン
			if (buttonOn(rankingButton[0], touchX, touchY) && me.getAction() == MotionEvent.ACTION_DOWN) {
				rankingButton[0] = BitmapFactory.decodeResource(res, R.drawable.button_ranking_on1);
				rankingButton[1] = BitmapFactory.decodeResource(res, R.drawable.button_ranking_on2);
				isTouch = false;
				Sounds.playTapSE();
			}

			if (buttonOn(rankingButton[0], touchX, touchY) && me.getAction() == MotionEvent.ACTION_UP && !isTouch) {
				mListener.onShowLeaderboardsRequested();
				FlurryAgent.logEvent("TapRankingInGameScene");
			}

			if (me.getAction() == MotionEvent.ACTION_UP) {rankingButton[0] = BitmapFactory.decodeResource(res, R.drawable.button_ranking1);
			rankingButton[1] = BitmapFactory.decodeResource(res, R.drawable.button_ranking2);}

			//ツイッターボタン
			if (buttonOn(twitterButton, touchX, touchY) && me.getAction() == MotionEvent.ACTION_DOWN) {
				twitterButton = BitmapFactory.decodeResource(res, R.drawable.button_twitter_on);
				isTouch = false;
				Sounds.playTapSE();
			}

			if (buttonOn(twitterButton, touchX, touchY) && me.getAction() == MotionEvent.ACTION_UP && !isTouch) {
				// Passes the score of the game that just ended; scoreNum is reset only when the
				// next game starts.
				mListener.onTapShareButton("twitter", scoreNum);
				FlurryAgent.logEvent("TapTwitterInGameScene");
			}

			if (me.getAction() == MotionEvent.ACTION_UP) {
				twitterButton = BitmapFactory.decodeResource(res, R.drawable.button_twitter);
			}

			//フェースブックボタン
			if (buttonOn(facebookButton, touchX, touchY) && me.getAction() == MotionEvent.ACTION_DOWN) {
				facebookButton = BitmapFactory.decodeResource(res, R.drawable.button_facebook_on);
				isTouch = false;
				Sounds.playTapSE();
			}

			if (buttonOn(facebookButton, touchX, touchY) && me.getAction() == MotionEvent.ACTION_UP && !isTouch) {
				mListener.onTapShareButton("facebook", scoreNum);
				FlurryAgent.logEvent("TapFacebookInGameScene");
			}

			if (me.getAction() == MotionEvent.ACTION_UP) {
				facebookButton = BitmapFactory.decodeResource(res, R.drawable.button_facebook);
			}

			//タイトルに戻るボタン
			if (buttonOn(backButton, touchX, touchY) && me.getAction() == MotionEvent.ACTION_DOWN) {
				backButton = BitmapFactory.decodeResource(res, R.drawable.button_back_on);
				isTouch = false;
				Sounds.playTapSE();
			}

			if (buttonOn(backButton, touchX, touchY) && me.getAction() == MotionEvent.ACTION_UP && !isTouch) {
				// The back button returns to the title through the white fade.
				isTransitionOverToStart = true;
				FlurryAgent.logEvent("TapBackInGameScene");
			}

			if (me.getAction() == MotionEvent.ACTION_UP) {
				backButton = BitmapFactory.decodeResource(res, R.drawable.button_back);
			}

			//広告開放ボタン
			if (buttonOn(noadsButton, touchX, touchY) && me.getAction() == MotionEvent.ACTION_DOWN) {
				noadsButton = BitmapFactory.decodeResource(res, R.drawable.button_noads_on);
				isTouch = false;
				Sounds.playTapSE();
			}

			// Works only while ads are enabled; otherwise buttonOn gives this button an empty
			// area.
			if (buttonOn(noadsButton, touchX, touchY) && me.getAction() == MotionEvent.ACTION_UP && !isTouch) {
				mListener.onTapNoadsButton();
				FlurryAgent.logEvent("TapNoadsInGameScene");
			}

			if (me.getAction() == MotionEvent.ACTION_UP) {
				noadsButton = BitmapFactory.decodeResource(res, R.drawable.button_noads);
			}
			break;
		}
		return true;
	}

	//ボタンが押されたか判定するメソッド
	public boolean buttonOn(Bitmap button, int x, int y) {
		// ボタンの座標
		int sX = 0;
		int sY = 0;
		int width = 0;
		int height = 0;

		// Buttons are identified by reference, so callers must pass the current field. Because
		// onTouchEvent swaps pressed bitmaps into those same fields, the comparison still matches
		// while a button is held. The rectangles repeat the drawing positions in startScene and
		// overScene.
		if (button == startButton[0]) {
			sX = canvasCX - startButton[0].getWidth() / 2;
			sY = boardY + canvasCY * 23 / 16;
			width = startButton[0].getWidth();
			height = startButton[0].getHeight();
		} else if (button == rankingButton[0]) {
			sX = canvasCX - rankingButton[0].getWidth() / 2;
			sY = boardY + canvasCY * 7 / 4;
			width = rankingButton[0].getWidth();
			height = rankingButton[0].getHeight();
		} else if (button == backButton) {
			sX = 0;
			sY = boardY + canvasCY * 5 / 4;
			width = backButton.getWidth();
			height = backButton.getHeight();
		} else if (button == noadsButton) {
			// With ads disabled the area stays 0 × 0, so the test below is false for every point.
			if(isEnableAd) {
				sX = canvasCX * 2 - noadsButton.getWidth();
				sY = boardY + canvasCY * 5 / 4;
				width = noadsButton.getWidth();
				height = noadsButton.getHeight();
			}
		} else if (button == twitterButton) {
			sX = canvasCX - twitterButton.getWidth() * 5 / 4;
			sY = boardY + canvasCY * 49 / 40;
			width = twitterButton.getWidth();
			height = twitterButton.getHeight();
		} else if (button == facebookButton) {
			sX = canvasCX + facebookButton.getWidth() / 4;
			sY = boardY + canvasCY * 49 / 40;
			width = facebookButton.getWidth();
			height = facebookButton.getHeight();
		}

		// Strict comparisons exclude the border pixels. An unmatched bitmap leaves a 0 × 0 area at
		// the origin and always yields false.
		return x > sX && x < sX + width && y > sY && y < sY + height;
	}

	// No click handling; all input arrives through onTouchEvent.
	@Override
	public void onClick(View v) {
	}

	// Builds the collision outline for the obstacle in queue slot i. The slot's index selects a
	// fixed polygon in 480-dpi units, and each vertex is multiplied by density and offset by the
	// obstacle's position. The outline is drawn with the shared paint, and queueRegion[i] is
	// replaced by it, clipped to the screen.
	public void drawObstaclePath(int i, Canvas canvas, Region clipRegion)
	{
		// Position comes from the Obstacle entry that playScene wrote for this slot just before
		// the call, truncated to whole pixels.
		int ox = (int)obstacles[ queueNum[i] ].x;
		int oy = (int)obstacles[ queueNum[i] ].y;

		// Every index the queue can hold, 0 to 39, has its own branch below.
		if(queueNum[i] == 0) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(0f * density + ox, 18f * density + oy);
			pathObstacle.lineTo(554f * density + ox, 268f * density + oy);
			pathObstacle.lineTo(620f * density + ox, 322f * density + oy);
			pathObstacle.lineTo(526f * density + ox, 312f * density + oy);
			pathObstacle.lineTo(0f * density + ox, 76f * density + oy);
			// No close() is needed: both the default FILL-style paint and Region.setPath treat the
			// open outline as a filled polygon closed back to its first point.
			canvas.drawPath(pathObstacle, paint);

			// The region is rebuilt every frame, which is what lets the collision test in
			// playScene overwrite it with op.
			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 1) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(592f * density + ox, 18f * density + oy);
			pathObstacle.lineTo(80f * density + ox, 212f * density + oy);
			pathObstacle.lineTo(4f * density + ox, 272f * density + oy);
			pathObstacle.lineTo(92f * density + ox, 264f * density + oy);
			pathObstacle.lineTo(592f * density + ox, 74f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 2) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(0f * density + ox, 8f * density + oy);
			pathObstacle.lineTo(390f * density + ox, 179f * density + oy);
			pathObstacle.lineTo(442f * density + ox, 268f * density + oy);
			pathObstacle.lineTo(420f * density + ox, 334f * density + oy);
			pathObstacle.lineTo(322f * density + ox, 396f * density + oy);
			pathObstacle.lineTo(0f * density + ox, 280f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 3) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(420f * density + ox, 24f * density + oy);
			pathObstacle.lineTo(36f * density + ox, 252f * density + oy);
			pathObstacle.lineTo(16f * density + ox, 360f * density + oy);
			pathObstacle.lineTo(46f * density + ox, 438f * density + oy);
			pathObstacle.lineTo(104f * density + ox, 470f * density + oy);
			pathObstacle.lineTo(420f * density + ox, 328f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 4) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(0f * density + ox, 36f * density + oy);
			pathObstacle.lineTo(672f * density + ox, 246f * density + oy);
			pathObstacle.lineTo(634f * density + ox, 394f * density + oy);
			pathObstacle.lineTo(0f * density + ox, 182f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 5) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(650f * density + ox, 36f * density + oy);
			pathObstacle.lineTo(10f * density + ox, 250f * density + oy);
			pathObstacle.lineTo(56f * density + ox, 386f * density + oy);
			pathObstacle.lineTo(650f * density + ox, 204f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 6) {
			// Outlines differ in vertex count; this one has twelve points and index 7 has
			// thirteen, each hugging its own bitmap.
			Path pathObstacle = new Path();
			pathObstacle.moveTo(0f * density + ox, 10f * density + oy);
			pathObstacle.lineTo(74f * density + ox, 74f * density + oy);
			pathObstacle.lineTo(68f * density + ox, 180f * density + oy);
			pathObstacle.lineTo(160f * density + ox, 274f * density + oy);
			pathObstacle.lineTo(604f * density + ox, 292f * density + oy);
			pathObstacle.lineTo(622f * density + ox, 318f * density + oy);
			pathObstacle.lineTo(240f * density + ox, 340f * density + oy);
			pathObstacle.lineTo(516f * density + ox, 574f * density + oy);
			pathObstacle.lineTo(500f * density + ox, 600f * density + oy);
			pathObstacle.lineTo(150f * density + ox, 350f * density + oy);
			pathObstacle.lineTo(52f * density + ox, 350f * density + oy);
			pathObstacle.lineTo(0f * density + ox, 426f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 7) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(700f * density + ox, 0f * density + oy);
			pathObstacle.lineTo(522f * density + ox, 82f * density + oy);
			pathObstacle.lineTo(512f * density + ox, 170f * density + oy);
			pathObstacle.lineTo(530f * density + ox, 220f * density + oy);
			pathObstacle.lineTo(446f * density + ox, 282f * density + oy);
			pathObstacle.lineTo(20f * density + ox, 304f * density + oy);
			pathObstacle.lineTo(26f * density + ox, 336f * density + oy);
			pathObstacle.lineTo(386f * density + ox, 342f * density + oy);
			pathObstacle.lineTo(110f * density + ox, 604f * density + oy);
			pathObstacle.lineTo(140f * density + ox, 612f * density + oy);
			pathObstacle.lineTo(500f * density + ox, 346f * density + oy);
			pathObstacle.lineTo(630f * density + ox, 368f * density + oy);
			pathObstacle.lineTo(700f * density + ox, 460f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 8) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(54f * density + ox, 0f * density + oy);
			pathObstacle.lineTo(88f * density + ox, 60f * density + oy);
			pathObstacle.lineTo(216f * density + ox, 376f * density + oy);
			pathObstacle.lineTo(600f * density + ox, 376f * density + oy);
			pathObstacle.lineTo(630f * density + ox, 432f * density + oy);
			pathObstacle.lineTo(510f * density + ox, 545f * density + oy);
			pathObstacle.lineTo(338f * density + ox, 570f * density + oy);
			pathObstacle.lineTo(0f * density + ox, 380f * density + oy);
			pathObstacle.lineTo(0f * density + ox, 140f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 9) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(606f * density + ox, 0f * density + oy);
			pathObstacle.lineTo(570f * density + ox, 60f * density + oy);
			pathObstacle.lineTo(444f * density + ox, 376f * density + oy);
			pathObstacle.lineTo(60f * density + ox, 376f * density + oy);
			pathObstacle.lineTo(30f * density + ox, 432f * density + oy);
			pathObstacle.lineTo(150f * density + ox, 545f * density + oy);
			pathObstacle.lineTo(320f * density + ox, 570f * density + oy);
			pathObstacle.lineTo(660f * density + ox, 380f * density + oy);
			pathObstacle.lineTo(660f * density + ox, 140f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 10) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(0f * density + ox, 20f * density + oy);
			pathObstacle.lineTo(310f * density + ox, 120f * density + oy);
			pathObstacle.lineTo(560f * density + ox, 250f * density + oy);
			pathObstacle.lineTo(616f * density + ox, 342f * density + oy);
			pathObstacle.lineTo(600f * density + ox, 400f * density + oy);
			pathObstacle.lineTo(484f * density + ox, 418f * density + oy);
			pathObstacle.lineTo(0f * density + ox, 240f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 11) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(640f * density + ox, 20f * density + oy);
			pathObstacle.lineTo(330f * density + ox, 120f * density + oy);
			pathObstacle.lineTo(80f * density + ox, 250f * density + oy);
			pathObstacle.lineTo(24f * density + ox, 342f * density + oy);
			pathObstacle.lineTo(40f * density + ox, 400f * density + oy);
			pathObstacle.lineTo(156f * density + ox, 418f * density + oy);
			pathObstacle.lineTo(640f * density + ox, 240f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 12) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(0f * density + ox, 10f * density + oy);
			pathObstacle.lineTo(606f * density + ox, 212f * density + oy);
			pathObstacle.lineTo(490f * density + ox, 534f * density + oy);
			pathObstacle.lineTo(0f * density + ox, 374f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 13) {
			Path pathObstacle = new Path();
			// Index 13 lists the vertices of index 12 mirrored about x = 623, e.g. 606 becomes 17
			// and 490 becomes 133.
			pathObstacle.moveTo(623f * density + ox, 10f * density + oy);
			pathObstacle.lineTo(17f * density + ox, 212f * density + oy);
			pathObstacle.lineTo(133f * density + ox, 534f * density + oy);
			pathObstacle.lineTo(623f * density + ox, 374f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 14) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(0f * density + ox, 10f * density + oy);
			pathObstacle.lineTo(240f * density + ox, 135f * density + oy);
			pathObstacle.lineTo(360f * density + ox, 190f * density + oy);
			pathObstacle.lineTo(366f * density + ox, 224f * density + oy);
			pathObstacle.lineTo(560f * density + ox, 320f * density + oy);
			pathObstacle.lineTo(426f * density + ox, 372f * density + oy);
			pathObstacle.lineTo(470f * density + ox, 490f * density + oy);
			pathObstacle.lineTo(266f * density + ox, 568f * density + oy);
			pathObstacle.lineTo(0f * density + ox, 360f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 15) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(600f * density + ox, 10f * density + oy);
			pathObstacle.lineTo(360f * density + ox, 135f * density + oy);
			pathObstacle.lineTo(240f * density + ox, 190f * density + oy);
			pathObstacle.lineTo(230f * density + ox, 224f * density + oy);
			pathObstacle.lineTo(40f * density + ox, 320f * density + oy);
			pathObstacle.lineTo(170f * density + ox, 372f * density + oy);
			pathObstacle.lineTo(130f * density + ox, 490f * density + oy);
			pathObstacle.lineTo(334f * density + ox, 568f * density + oy);
			pathObstacle.lineTo(600f * density + ox, 360f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 16) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(0f * density + ox, 14f * density + oy);
			pathObstacle.lineTo(130f * density + ox, 48f * density + oy);
			pathObstacle.lineTo(368f * density + ox, 184f * density + oy);
			pathObstacle.lineTo(346f * density + ox, 230f * density + oy);
			pathObstacle.lineTo(0f * density + ox, 80f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 17) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(367f * density + ox, 14f * density + oy);
			pathObstacle.lineTo(237f * density + ox, 48f * density + oy);
			pathObstacle.lineTo(0f * density + ox, 184f * density + oy);
			pathObstacle.lineTo(21f * density + ox, 230f * density + oy);
			pathObstacle.lineTo(367f * density + ox, 80f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 18) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(0f * density + ox, 100f * density + oy);
			pathObstacle.lineTo(136f * density + ox, 8f * density + oy);
			pathObstacle.lineTo(216f * density + ox, 40f * density + oy);
			pathObstacle.lineTo(500f * density + ox, 400f * density + oy);
			pathObstacle.lineTo(0f * density + ox, 428f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 19) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(540f * density + ox, 100f * density + oy);
			pathObstacle.lineTo(400f * density + ox, 8f * density + oy);
			pathObstacle.lineTo(324f * density + ox, 40f * density + oy);
			pathObstacle.lineTo(40f * density + ox, 400f * density + oy);
			pathObstacle.lineTo(540f * density + ox, 428f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 20) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(0f * density + ox, 10f * density + oy);
			pathObstacle.lineTo(460f * density + ox, 20f * density + oy);
			pathObstacle.lineTo(544f * density + ox, 46f * density + oy);
			pathObstacle.lineTo(500f * density + ox, 156f * density + oy);
			pathObstacle.lineTo(436f * density + ox, 148f * density + oy);
			pathObstacle.lineTo(358f * density + ox, 390f * density + oy);
			pathObstacle.lineTo(0f * density + ox, 382f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 21) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(566f * density + ox, 10f * density + oy);
			pathObstacle.lineTo(106f * density + ox, 20f * density + oy);
			pathObstacle.lineTo(22f * density + ox, 46f * density + oy);
			pathObstacle.lineTo(66f * density + ox, 156f * density + oy);
			pathObstacle.lineTo(130f * density + ox, 148f * density + oy);
			pathObstacle.lineTo(208f * density + ox, 390f * density + oy);
			pathObstacle.lineTo(566f * density + ox, 382f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 22) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(0f * density + ox, 10f * density + oy);
			pathObstacle.lineTo(580f * density + ox, 208f * density + oy);
			pathObstacle.lineTo(746f * density + ox, 410f * density + oy);
			pathObstacle.lineTo(530f * density + ox, 416f * density + oy);
			pathObstacle.lineTo(0f * density + ox, 144f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 23) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(713f * density + ox, 10f * density + oy);
			pathObstacle.lineTo(133f * density + ox, 208f * density + oy);
			pathObstacle.lineTo(20f * density + ox, 410f * density + oy);
			pathObstacle.lineTo(180f * density + ox, 416f * density + oy);
			pathObstacle.lineTo(713f * density + ox, 144f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 24) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(0f * density + ox, 130f * density + oy);
			pathObstacle.lineTo(88f * density + ox, 130f * density + oy);
			pathObstacle.lineTo(106f * density + ox, 230f * density + oy);
			pathObstacle.lineTo(200f * density + ox, 180f * density + oy);
			pathObstacle.lineTo(220f * density + ox, 14f * density + oy);
			pathObstacle.lineTo(312f * density + ox, 20f * density + oy);
			pathObstacle.lineTo(334f * density + ox, 186f * density + oy);
			pathObstacle.lineTo(450f * density + ox, 250f * density + oy);
			pathObstacle.lineTo(466f * density + ox, 430f * density + oy);
			pathObstacle.lineTo(580f * density + ox, 532f * density + oy);
			pathObstacle.lineTo(0f * density + ox, 540f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 25) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(612f * density + ox, 130f * density + oy);
			pathObstacle.lineTo(520f * density + ox, 130f * density + oy);
			pathObstacle.lineTo(506f * density + ox, 230f * density + oy);
			pathObstacle.lineTo(412f * density + ox, 180f * density + oy);
			pathObstacle.lineTo(398f * density + ox, 14f * density + oy);
			pathObstacle.lineTo(300f * density + ox, 20f * density + oy);
			pathObstacle.lineTo(282f * density + ox, 186f * density + oy);
			pathObstacle.lineTo(162f * density + ox, 250f * density + oy);
			pathObstacle.lineTo(148f * density + ox, 430f * density + oy);
			pathObstacle.lineTo(32f * density + ox, 532f * density + oy);
			pathObstacle.lineTo(612f * density + ox, 540f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 26) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(0f * density + ox, 0f * density + oy);
			pathObstacle.lineTo(160f * density + ox, 46f * density + oy);
			pathObstacle.lineTo(256f * density + ox, 256f * density + oy);
			pathObstacle.lineTo(262f * density + ox, 480f * density + oy);
			pathObstacle.lineTo(362f * density + ox, 706f * density + oy);
			pathObstacle.lineTo(0f * density + ox, 520f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 27) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(371f * density + ox, 0f * density + oy);
			pathObstacle.lineTo(211f * density + ox, 46f * density + oy);
			pathObstacle.lineTo(115f * density + ox, 256f * density + oy);
			pathObstacle.lineTo(110f * density + ox, 480f * density + oy);
			pathObstacle.lineTo(10f * density + ox, 706f * density + oy);
			pathObstacle.lineTo(371f * density + ox, 520f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 28) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(0f * density + ox, 230f * density + oy);
			pathObstacle.lineTo(130f * density + ox, 50f * density + oy);
			pathObstacle.lineTo(212f * density + ox, 64f * density + oy);
			pathObstacle.lineTo(248f * density + ox, 138f * density + oy);
			pathObstacle.lineTo(228f * density + ox, 170f * density + oy);
			pathObstacle.lineTo(300f * density + ox, 322f * density + oy);
			pathObstacle.lineTo(586f * density + ox, 364f * density + oy);
			pathObstacle.lineTo(600f * density + ox, 424f * density + oy);
			pathObstacle.lineTo(216f * density + ox, 482f * density + oy);
			pathObstacle.lineTo(0f * density + ox, 370f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 29) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(616f * density + ox, 230f * density + oy);
			pathObstacle.lineTo(486f * density + ox, 50f * density + oy);
			pathObstacle.lineTo(404f * density + ox, 64f * density + oy);
			pathObstacle.lineTo(362f * density + ox, 138f * density + oy);
			pathObstacle.lineTo(388f * density + ox, 170f * density + oy);
			pathObstacle.lineTo(316f * density + ox, 322f * density + oy);
			pathObstacle.lineTo(30f * density + ox, 364f * density + oy);
			pathObstacle.lineTo(16f * density + ox, 424f * density + oy);
			pathObstacle.lineTo(400f * density + ox, 482f * density + oy);
			pathObstacle.lineTo(616f * density + ox, 370f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 30) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(0f * density + ox, 394f * density + oy);
			pathObstacle.lineTo(280f * density + ox, 20f * density + oy);
			pathObstacle.lineTo(350f * density + ox, 40f * density + oy);
			pathObstacle.lineTo(344f * density + ox, 162f * density + oy);
			pathObstacle.lineTo(34f * density + ox, 636f * density + oy);
			pathObstacle.lineTo(0f * density + ox, 630f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 31) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(332f * density + ox, 394f * density + oy);
			pathObstacle.lineTo(42f * density + ox, 20f * density + oy);
			pathObstacle.lineTo(10f * density + ox, 40f * density + oy);
			pathObstacle.lineTo(10f * density + ox, 162f * density + oy);
			pathObstacle.lineTo(298f * density + ox, 636f * density + oy);
			pathObstacle.lineTo(332f * density + ox, 630f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 32) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(0f * density + ox, 12f * density + oy);
			pathObstacle.lineTo(206f * density + ox, 100f * density + oy);
			pathObstacle.lineTo(528f * density + ox, 118f * density + oy);
			pathObstacle.lineTo(206f * density + ox, 160f * density + oy);
			pathObstacle.lineTo(0f * density + ox, 260f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 33) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(540f * density + ox, 12f * density + oy);
			pathObstacle.lineTo(334f * density + ox, 100f * density + oy);
			pathObstacle.lineTo(22f * density + ox, 118f * density + oy);
			pathObstacle.lineTo(334f * density + ox, 160f * density + oy);
			pathObstacle.lineTo(540f * density + ox, 260f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 34) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(0f * density + ox, 12f * density + oy);
			pathObstacle.lineTo(160f * density + ox, 80f * density + oy);
			pathObstacle.lineTo(360f * density + ox, 86f * density + oy);
			pathObstacle.lineTo(548f * density + ox, 122f * density + oy);
			pathObstacle.lineTo(160f * density + ox, 165f * density + oy);
			pathObstacle.lineTo(0f * density + ox, 250f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 35) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(566f * density + ox, 12f * density + oy);
			pathObstacle.lineTo(406f * density + ox, 80f * density + oy);
			pathObstacle.lineTo(206f * density + ox, 86f * density + oy);
			pathObstacle.lineTo(18f * density + ox, 122f * density + oy);
			pathObstacle.lineTo(406f * density + ox, 165f * density + oy);
			pathObstacle.lineTo(566f * density + ox, 250f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 36) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(0f * density + ox, 14f * density + oy);
			pathObstacle.lineTo(158f * density + ox, 14f * density + oy);
			pathObstacle.lineTo(168f * density + ox, 142f * density + oy);
			pathObstacle.lineTo(610f * density + ox, 178f * density + oy);
			pathObstacle.lineTo(660f * density + ox, 234f * density + oy);
			pathObstacle.lineTo(654f * density + ox, 332f * density + oy);
			pathObstacle.lineTo(596f * density + ox, 384f * density + oy);
			pathObstacle.lineTo(0f * density + ox, 492f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 37) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(652f * density + ox, 10f * density + oy);
			pathObstacle.lineTo(474f * density + ox, 40f * density + oy);
			pathObstacle.lineTo(422f * density + ox, 98f * density + oy);
			pathObstacle.lineTo(66f * density + ox, 121f * density + oy);
			pathObstacle.lineTo(14f * density + ox, 162f * density + oy);
			pathObstacle.lineTo(4f * density + ox, 266f * density + oy);
			pathObstacle.lineTo(58f * density + ox, 320f * density + oy);
			pathObstacle.lineTo(500f * density + ox, 350f * density + oy);
			pathObstacle.lineTo(510f * density + ox, 480f * density + oy);
			pathObstacle.lineTo(652f * density + ox, 486f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 38) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(0f * density + ox, 20f * density + oy);
			pathObstacle.lineTo(140f * density + ox, 96f * density + oy);
			pathObstacle.lineTo(464f * density + ox, 102f * density + oy);
			pathObstacle.lineTo(500f * density + ox, 86f * density + oy);
			pathObstacle.lineTo(534f * density + ox, 118f * density + oy);
			pathObstacle.lineTo(680f * density + ox, 124f * density + oy);
			pathObstacle.lineTo(0f * density + ox, 224f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
		else if(queueNum[i] == 39) {
			Path pathObstacle = new Path();
			pathObstacle.moveTo(687f * density + ox, 16f * density + oy);
			pathObstacle.lineTo(548f * density + ox, 80f * density + oy);
			pathObstacle.lineTo(220f * density + ox, 86f * density + oy);
			pathObstacle.lineTo(190f * density + ox, 70f * density + oy);
			pathObstacle.lineTo(144f * density + ox, 102f * density + oy);
			pathObstacle.lineTo(8f * density + ox, 114f * density + oy);
			pathObstacle.lineTo(687f * density + ox, 216f * density + oy);
			canvas.drawPath(pathObstacle, paint);

			// Last entry in the chain. The chain, the bitmap table in the constructor and the
			// score bands in playScene all assume the same 40 indices.
			queueRegion[i].setPath(pathObstacle, clipRegion);
		}
	}

	// Host callbacks; null until setListener is called, and every call site uses the field
	// directly.
	GameView.Listener mListener = null;
	public void setListener(final GameView.Listener l) { mListener = l; }
}
