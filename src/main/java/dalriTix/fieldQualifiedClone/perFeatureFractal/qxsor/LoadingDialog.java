/*
 * Shows a full-screen loading popup over an activity with one of two indicators. When
 * `loadingType` is "1", a single asset image spins on a 180dp background. For any other type,
 * every file in an asset directory is played as a looping frame animation. `show` builds the views
 * and the popup once and reuses them on later calls, then posts a `ShowDialogTask` to the content
 * view to display the popup. The `shouldShow` flag is shared between `show`, `dismiss` and that
 * task, so a `dismiss` that runs before the posted task stops the popup from appearing.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.qxsor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import dalriTix.controlCo.util.log.Logger;

import java.io.File;
import java.io.InputStream;

/**
 * 只支持通过路径加载图片作为， 不支持加载本地资源上的图片
 * 
 * 
 */
public class LoadingDialog {

	/**
	 * Source of assets, resources and the window; when it is null or finishing, `show` stops
	 * before building anything, and `dismiss` does not dismiss the popup.
	 */
	private Activity activity;

	private RelativeLayout rootLayout, containerLayout;
	/**
	 * Package-private so that `ShowDialogTask` can call `showAtLocation` on it; it is created on
	 * the first `show` that gets past the activity check.
	 */
	PopupWindow popupDialog;
	private ImageView loadingImage;
	private AlphaAnimation fadeInAnimation, fadeOutAnimation;

	/**
	 * For type "1" this is one image file inside assets; for other types it is an asset directory
	 * whose entries all become frames.
	 */
	private String assetPath;
	/**
	 * 1：旋转assets中的单张图片 其他：播放assets目录中的帧动画
	 */
	private String loadingType;

	public LoadingDialog(Activity activity, String assetPath, String loadingType) {
		this.assetPath = assetPath;
		this.activity = activity;
		this.loadingType = loadingType;
	}

	/**
	 * Set true by `show` and false by `dismiss`; `ShowDialogTask` reads it when its posted run
	 * happens, which decides whether the popup is actually shown.
	 */
	boolean shouldShow = true;

	/**
	 * Creates each fade only once but reapplies the 20 ms linear settings on every call; the
	 * listener is also created once and attached only to the fade-out.
	 */
	private void initAnimations() {
		if (fadeInAnimation == null) {
			fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
		}
		fadeInAnimation.setFillAfter(true);
		fadeInAnimation.setDuration(20);
		fadeInAnimation.setInterpolator(new LinearInterpolator());

		if (fadeOutAnimation == null) {
			fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
		}
		fadeOutAnimation.setFillAfter(true);
		fadeOutAnimation.setDuration(20);
		fadeOutAnimation.setInterpolator(new LinearInterpolator());
		if (animationListener == null) {
			animationListener = new AnimationEndListener(this);
		}
		fadeOutAnimation.setAnimationListener(animationListener);
	}

	public boolean isShowing() {
		if (popupDialog != null && popupDialog.isShowing()) {
			return true;
		}
		return false;
	}

	/**
	 * 动画
	 */
	private AnimationDrawable frameAnimation;
	private Animation.AnimationListener animationListener;

	/**
	 * Sets `shouldShow` before the activity check, so a `show` on a finishing activity still
	 * cancels an earlier `dismiss` for any task already posted.
	 */
	public void show() {
		shouldShow = true;
		initAnimations();

		if (activity == null || activity.isFinishing()) {
			return;
		}

		if (rootLayout == null) {
			rootLayout = new RelativeLayout(activity);
		}
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		rootLayout.setLayoutParams(layoutParams);

		if (loadingImage == null) {
			Logger.log("测试", "loading_dialog == null");
			loadingImage = new ImageView(activity);
		}
		// Converts dp to pixels, with the added 0.5 rounding to nearest: at density 2.0, 80dp
		// gives 160.5, which becomes 160 px.
		float density = activity.getResources().getDisplayMetrics().density;
		int imgSize = 0;
		if ("1".equals(loadingType)) {
			imgSize = (int) (80 * density + 0.5f);

		} else {
			imgSize = (int) (160 * density + 0.5f);
		}
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				imgSize,imgSize);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		loadingImage.setLayoutParams(params);

		// The container is built only when it is still null, so the background asset is read and
		// the views are added on the first `show` only.
		if ("1".equals(loadingType)) {
			if (containerLayout == null) {
				try {
					containerLayout = new RelativeLayout(activity);

					// The 180dp box is larger than the 80dp spinner, so the image sits centered
					// inside the background.
					int bgImgSize = (int) (180 * density + 0.5f);
					RelativeLayout.LayoutParams bgParams = new RelativeLayout.LayoutParams(
							bgImgSize, bgImgSize);
					containerLayout.setLayoutParams(bgParams);

					InputStream inputStream = activity.getAssets().open(
							"img/common_icon_b02.png");
					if (inputStream == null) {
						Logger.log("LoadingImg", " common_icon_b02.png is not Exitst");
					} else {
						Bitmap backgroundBitmap;
						try {
							backgroundBitmap = BitmapFactory.decodeStream(inputStream);
						} finally {
							inputStream.close();
						}
						BitmapDrawable bgDrawable = new BitmapDrawable(backgroundBitmap);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
							containerLayout.setBackground(bgDrawable);
						} else {
							containerLayout.setBackgroundDrawable(bgDrawable);
						}
						// `bgParams` is the same object already set on the container, so adding
						// the centering rule here still takes effect when the container is added
						// to the root.
						bgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
						rootLayout.addView(containerLayout);
						containerLayout.addView(loadingImage);

					}
				} catch (Exception e) {
					e.printStackTrace();
					Logger.log("测试", e.getMessage());
				}
			}
		} else {
			// For frame animations the container fills the root, and the 160dp image is centered
			// within it.
			if (containerLayout == null) {
				containerLayout = new RelativeLayout(activity);
				containerLayout.setLayoutParams(layoutParams);
				rootLayout.addView(containerLayout);
				containerLayout.addView(loadingImage);
			}

		}

		// A single `PopupWindow` wraps the root layout at full width and height and is kept for
		// later calls.
		if (popupDialog == null) {
			popupDialog = new PopupWindow(rootLayout, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		}

		// Showing is posted to the content view's queue rather than done here; if the content view
		// is not found, the popup is not shown by this call.
		View rootView = activity.getWindow().findViewById(android.R.id.content);
		if (rootView != null) {
			rootView.post(new ShowDialogTask(this, rootView));
		}
		/**
		 * 设置不可点击屏幕任何控件。
		 */
		popupDialog.setFocusable(false);
		popupDialog.setOutsideTouchable(false);
		popupDialog.setTouchable(false);
		
		 // Fades the container in on every `show`; because `fillAfter` is set, it stays fully
		 // opaque afterwards.
		 containerLayout.startAnimation(fadeInAnimation);

		// The spinner image is decoded from assets again on each `show` and turns through 360°
		// every 900 ms about its own center, repeating indefinitely.
		if ("1".equals(loadingType)) {
			try {
				Bitmap image;
				try (InputStream imageStream = activity.getAssets().open(assetPath)) {
					image = BitmapFactory.decodeStream(imageStream);
				}
				loadingImage.setImageBitmap(image);

				Animation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				rotateAnimation.setDuration(900);
				rotateAnimation.setFillAfter(true);
				rotateAnimation.setRepeatCount(Animation.INFINITE);
				rotateAnimation.setRepeatMode(-1);
				rotateAnimation.setInterpolator(new LinearInterpolator());
				loadingImage.startAnimation(rotateAnimation);

			} catch (Exception e) {
				e.printStackTrace();
				Logger.log("测试", "loding条show异常：" + e.getMessage());
			}
		} else {

			// The frame drawable is built once: each directory entry, in the order that `list`
			// returns them, becomes a 30 ms frame, so 20 files give a 600 ms loop. Later calls
			// only restart it.
			try {
				if (frameAnimation == null) {
					frameAnimation = new AnimationDrawable();
					String[] fileNameList = activity.getAssets().list(assetPath);
					for (int i = 0; i < fileNameList.length; i++) {
						Bitmap frameBitmap;
						try (InputStream frameStream = activity.getAssets().open(assetPath + File.separator + fileNameList[i])) {
							frameBitmap = BitmapFactory.decodeStream(frameStream);
						}
						BitmapDrawable drawable = new BitmapDrawable(frameBitmap);
						frameAnimation.addFrame(drawable, 30);
					}
					frameAnimation.setOneShot(false);
					loadingImage.setBackgroundDrawable(frameAnimation);
				}
				Logger.log("测试", "开始播放动画");
				frameAnimation.start();
			} catch (Exception e) {
				e.printStackTrace();
				Logger.log("测试", "loding条show异常：" + e.getMessage());
			}
		}
	}

	/**
	 * Clears `shouldShow` first so that a still-pending `ShowDialogTask` will skip showing.
	 * Animations are cleared and the popup is dismissed only when it is showing and the activity
	 * is alive.
	 */
	public void dismiss() {
		shouldShow = false;

		Logger.log("测试", "开始执行 loding dismiss");
		if (popupDialog != null && popupDialog.isShowing()) {
			Logger.log("测试", "dismiss：popupDialog != null && popupDialog.isShowing()");
			if (activity != null && !activity.isFinishing()) {
				Logger.log("测试", "dismiss：context !=null && !context.isFinishing()");
				try {
					clearAnimations();
					popupDialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
					Logger.log("测试", "loding条dismiss异常：" + e.getMessage());
				}

			}
		}
	}

	/**
	 * Stops the view animations on the container and the image, which are the fade and, for type
	 * "1", the rotation.
	 */
	public void clearAnimations() {
		if (containerLayout != null) {
			containerLayout.clearAnimation();
		}
		if (loadingImage != null) {
			loadingImage.clearAnimation();
		}

	}

}
