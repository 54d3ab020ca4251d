/*
 * An `ImageView` that lets the user pinch, drag and double-tap to zoom an image behind a centered
 * square crop area, and can export that square as a bitmap. A single matrix holds the image
 * transform. The first global layout sets a scale that covers the crop area, and that scale
 * becomes the zoom floor. After any scaling or dragging, in this view or in `ZoomAnimator`,
 * `clampTranslation` is called so no gap opens inside the square, and then the matrix is applied.
 * The touch handler passes events first to the double-tap detector, then to the scale detector,
 * and then handles dragging.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.qxsor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * 对图片自由缩放
 *
 */
public class ZoomImageView extends ImageView implements
        ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener,
        ViewTreeObserver.OnGlobalLayoutListener {

    private static final String TAG = "dgkfa1e9u";
    /**
     * These are static, so all instances share them; each instance's first layout overwrites them
     * with 0.8× and 4× its own initial scale.
     */
    static float minScale = 2;
    public static float maxScale = 4;

    /**
     * The average position of all pointers at the previous event; drag deltas are measured from
     * it.
     */
    private float lastFocusX;
    private float lastFocusY;
    private int lastPointerCount;

    private ScaleGestureDetector scaleDetector = null;
    private boolean isFirstLayout = true;
    /**
     * The horizontal inset of the crop square; set it through the setter before the first layout,
     * because `verticalPadding` is derived from it then.
     */
    private int horizontalPadding;
    private int verticalPadding;
    private Context context;
    private int touchSlop;
    private boolean isDragging;
    /**
     * 缩放动画是否正在进行
     */
    boolean isAnimating;
    private final float[] matrixValues = new float[9];

    /**
     * The scale chosen at first layout; a pinch cannot shrink the image below it.
     */
    float initialScale = 1;
    /**
     * Shared with `ZoomAnimator`; every change is followed by `clampTranslation` and
     * `setImageMatrix` so the view reflects it.
     */
    final Matrix matrix = new Matrix();

    public ZoomImageView(Context context) {
        this(context, null);
        this.context = context;
    }

    private GestureDetector gestureDetector;

    /**
     * The `MATRIX` scale type is what makes the view draw with `setImageMatrix`; the view handles
     * its own touches.
     */
    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new DoubleTapListener(this));
        scaleDetector = new ScaleGestureDetector(context, this);
        setOnTouchListener(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Scales only when zooming in below the maximum or zooming out above the initial scale, and
     * trims the factor so it cannot pass either bound. For example, at 3.8 with a factor of 1.1
     * the result would be 4.18, so the factor becomes 4/3.8 ≈ 1.053.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = getScale();
        float scaleFactor = detector.getScaleFactor();

        if (getDrawable() == null) {
            return true;
        }
		/*
		 * 缩放的范围控制
		 */
        if ((scale < maxScale && scaleFactor > 1.0f)
                || (scale > initialScale && scaleFactor < 1.0f)) {
			/*
			 * 最小值判断
			 */
            if (scaleFactor * scale < initialScale) {
                scaleFactor = initialScale / scale;
            }
			/*
			 * 最大值判断
			 */
            if (scaleFactor * scale > maxScale) {
                scaleFactor = maxScale / scale;
            }

            matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(),
                    detector.getFocusY());
            clampTranslation();
            setImageMatrix(matrix);

        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    /**
     * Maps the drawable's intrinsic bounds through the matrix to get its on-screen rectangle; with
     * no drawable it returns an empty rectangle.
     */
    private RectF getDisplayRect() {
        RectF r = new RectF();
        Drawable d = getDrawable();
        if (null != d) {
            r.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(r);
        }
        return r;
    }

    /**
     * A gesture the double-tap detector consumes ends handling here; otherwise the scale detector
     * sees the event, and a drag uses the average of all pointers.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }

        scaleDetector.onTouchEvent(event);
        float x = 0, y = 0;
        final int pointerCount = event.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }

        x = x / pointerCount;
        y = y / pointerCount;
        // When a finger is added or lifted, the average point jumps, so the reference point is
        // reset and dragging must again pass the touch slop.
        if (pointerCount != lastPointerCount) {
            isDragging = false;
            lastFocusX = x;
            lastFocusY = y;
        }
        lastPointerCount = pointerCount;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastFocusX;
                float dy = y - lastFocusY;
                if (!isDragging) {
                    isDragging = isBeyondTouchSlop(dx, dy);
                }
                if (isDragging && getDrawable() != null) {
                    RectF displayRect = getDisplayRect();
                    // Along an axis where the image is no larger than the crop square, movement is
                    // dropped, so only an image that overflows the square can be panned along that
                    // axis.
                    if (displayRect.width() <= getWidth() - horizontalPadding * 2) {
                        dx = 0;
                    }
                    if (displayRect.height() <= getHeight() - verticalPadding * 2) {
                        dy = 0;
                    }
                    matrix.postTranslate(dx, dy);
                    clampTranslation();

                    setImageMatrix(matrix);
                }
                lastFocusX = x;
                lastFocusY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting the count makes the next gesture's first event reinitialise the
                // reference point.
                lastPointerCount = 0;
                break;
        }
        return true;
    }

    /**
     * Reads only the X scale; this is enough because every `postScale` call on the matrix uses
     * equal X and Y factors.
     */
    public final float getScale() {
        matrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    /**
     * Runs once, on the first layout that has a drawable. Later layouts do nothing.
     */
    @Override
    public void onGlobalLayout() {
        if (isFirstLayout) {
            Drawable d = getDrawable();
            if (d == null) {
                return;
            }

            // Makes the crop area square: for a 1080×1920 view with `horizontalPadding` 40, the
            // side is 1000 and `verticalPadding` is (1920−1000)/2 = 460.
            verticalPadding = (getHeight() - (getWidth() - horizontalPadding * 2)) / 2;

            // 获取屏幕的宽高
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            Log.e("测试", "屏幕宽度:" + metrics.widthPixels);
            Log.e("测试", "屏幕高度:" + metrics.heightPixels);

            // The limits below use the display's size, not the view's, so they match the crop
            // square only when the view fills the display.
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            Log.e("测试", "width:" + width);
            Log.e("测试", "height:" + height);


            int w = d.getIntrinsicWidth();
            int h = d.getIntrinsicHeight();
            Log.e("测试", "图片 width:" + w);
            Log.e("测试", "图片 height:" + h);
            Log.e("测试", "getWidth() - mHorizontalPadding * 2:" + (getWidth() - horizontalPadding * 2));
            Log.e("测试", "getHeight() - mVerticalPadding * 2:" + (getHeight() - verticalPadding * 2));
            // Chooses a scale that makes the image cover the crop area. An 800×600 image against a
            // 1000×1000 area gives max(1.25, 1.667) = 1.667. If a side exactly equals its limit,
            // no branch applies and the scale stays 1.
            float scale = 1;
            if (w < width - horizontalPadding * 2 && h > height - verticalPadding * 2) {
                scale = (width * 1.0f - horizontalPadding * 2) / w;
                Log.e("测试", "111111111111：" + scale);
            }
            if (h < height - verticalPadding * 2 && w > width - horizontalPadding * 2) {
                scale = (height * 1.0f - verticalPadding * 2) / h;
                Log.e("测试", "2222222222：" + scale);
            }

            if (w < width - horizontalPadding * 2 && h < height - verticalPadding * 2) {
                scale = Math.max((width * 1.0f - horizontalPadding * 2) / w, (height * 1.0f - verticalPadding * 2)
                        / h);
                Log.e("测试", "333333333333：" + scale);
            }

            if (w > width - horizontalPadding * 2 && h > height - verticalPadding * 2) {
                scale = Math.max((width * 1.0f - horizontalPadding * 2) / w, (height * 1.0f - verticalPadding * 2)
                        / h);
                Log.e("测试", "444444：" + scale);
            }
            Log.e("测试", "scale：" + scale);
            /***
             * 得到初始化缩放比
             */
            initialScale = scale;
            minScale = initialScale * 0.8f;
            maxScale = initialScale * 4;
            // Centers the image on the display using integer halves, then scales it about the
            // display center.
            matrix.postTranslate((width - w) / 2, (height - h) / 2);
            matrix.postScale(scale, scale, width / 2, height / 2);
            setImageMatrix(matrix);

            isFirstLayout = false;
        }
    }

    /**
     * 截取图片
     *
     * @return 已经处理完成的图片
     */
    public Bitmap captureBitmap() {
        // Draws the whole view into an ARGB bitmap; the crop below starts at the paddings.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);

        // Both crop sides use `getWidth()−2×horizontalPadding`, so the result is the centered
        // square that `verticalPadding` was derived to produce.
        bitmap = Bitmap.createBitmap(bitmap, horizontalPadding, verticalPadding,
                getWidth() - horizontalPadding * 2, getWidth() - horizontalPadding * 2);
        return bitmap;
    }

    /**
     * Applies a correction only along an axis where the image is at least as large as the crop
     * area, with a 0.01 tolerance for float error. It moves an inner edge back to the crop
     * boundary: a left edge at 60 with padding 40 shifts by −20. When both edges are inside, the
     * right or bottom check runs last and wins.
     */
    final void clampTranslation() {
        float deltaX = 0, deltaY = 0;
        RectF rect = getDisplayRect();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        Log.e(TAG, "rect.width() =  " + rect.width() + " , " + "width - 2 * mHorizontalPadding =" + (viewWidth - horizontalPadding * 2));
        if (rect.width() + 0.01 >= viewWidth - horizontalPadding * 2) {
            if (rect.left > horizontalPadding) {
                deltaX = -rect.left + horizontalPadding;
            }
            if (rect.right < viewWidth - horizontalPadding) {
                deltaX = viewWidth - horizontalPadding - rect.right;
            }
        }

        if (rect.height() + 0.01 >= viewHeight - verticalPadding * 2) {
            if (rect.top > verticalPadding) {
                deltaY = -rect.top + verticalPadding;
            }
            if (rect.bottom < viewHeight - verticalPadding) {
                deltaY = viewHeight - verticalPadding - rect.bottom;
            }
        }
        matrix.postTranslate(deltaX, deltaY);
    }

    /**
     * True once the finger has moved the system touch-slop distance from the reference point.
     */
    private boolean isBeyondTouchSlop(float dx, float dy) {
        return Math.sqrt(dx * dx + dy * dy) >= touchSlop;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

}
