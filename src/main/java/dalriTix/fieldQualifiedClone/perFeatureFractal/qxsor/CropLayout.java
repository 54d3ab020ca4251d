/*
 * Crop widget that stacks a zoomable image view under a full-size frame overlay. It gives both the
 * same inner padding, converted from 20 dp to pixels in the constructor. setImagePath decodes a
 * file, rotates it by its EXIF orientation and shows it in the zoom view, and getCroppedBitmap
 * asks that view for the result. The padding is handed to the children only in the constructor, so
 * a later setInnerPadding changes the field alone.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.qxsor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import java.io.FileInputStream;

/**
 * 负责底层图片显示和顶层矩形框的控件，同时设置两个的参数。
 */
public class CropLayout extends RelativeLayout
{

    /** 用于外部直接获取的ZoomImageView控件。 */
    private ZoomImageView cropView;

    /** 顶层的矩形框。 */
    private CropOverlayView frameView;

    /** 内部空白边距大小。 */
    private  int padding = 20;

    public CropLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Both children fill the layout, and the frame view is added second, so it draws above the
        // image.
        cropView = new ZoomImageView(context);
        frameView = new CropOverlayView(context);

        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(cropView, param);
        addView(frameView, param);

        // 将dp值转换为像素值
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, getResources()
            .getDisplayMetrics());

        // 设置水平方向内边距的值
        cropView.setHorizontalPadding(padding);
        // 为边框视图设置内边距
        frameView.setInnerPadding(padding);
    }

    /**
     * 为底层显示图片的控件设置图片。
     * @param filePath 绝对路径
     */
    public void setImagePath(String filePath, boolean isFromMedia) {
        Bitmap bitmap = null;
        try {

            Log.e("测试","1111111111："+filePath);
            // The EXIF rotation is read before decoding. It is 0 for an empty path, a missing tag
            // or a read error.
            int rotation = getExifRotation(filePath);
            Log.e("测试","degree："+rotation);
            Bitmap b;
            try (FileInputStream fis = new FileInputStream(filePath)) {
                Log.e("测试","2222222222222");
                // decodeFileDescriptor returns null for data it cannot decode. In that case no
                // bitmap is set and the zoom view keeps whatever it showed before.
                b = BitmapFactory.decodeFileDescriptor(fis.getFD());
            }
            if (b != null) {
                if (rotation != 0) {
                    // The rotation applied is the EXIF degree: 90, 180 or 270.
                    bitmap = rotateBitmap(b, rotation);

                } else {
                    bitmap = rotateBitmap(b, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (bitmap != null) {
                cropView.setImageBitmap(bitmap);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static int getExifRotation(String path) {
        // 解决拍照旋转问题
        int degree = 0;
        if (TextUtils.isEmpty(path)) {
            return degree;
        } else {
            try {
                ExifInterface exifInterface = new ExifInterface(path);
                // A missing tag reads as ORIENTATION_NORMAL. Only the three pure rotations map to
                // degrees, so flipped or transposed orientations give 0.
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                }
            } catch (Exception e) {

            }
        }
        return degree;

    }
    /**
     * 旋转图像
     *
     * @param bitmap
     * @param degrees
     * @return Bitmap
     */
    private static Bitmap rotateBitmap(Bitmap bitmap, float degrees)
    {
        if (bitmap == null)
        {
            return null;
        }

        Matrix matrix = new Matrix();
        // A positive angle turns the image clockwise. For example, 90 degrees on a 4000x3000
        // bitmap yields a new 3000x4000 bitmap, with filtering enabled.
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 设置边距。
     * 
     * @param p
     *            边距
     */
    public void setInnerPadding(int p)
    {
        padding = p;
    }

    /**
     * 获得裁剪完成的最终图片。
     * 
     * @return Bitmap
     */
    public Bitmap getCroppedBitmap()
    {
        return cropView.captureBitmap();
    }

    /** {@inheritDoc} */
    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

    }
}
