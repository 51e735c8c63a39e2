package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.FloatRange;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 图片模糊变换
 */

public class BlurTransformation extends BitmapTransformation {

    private Context context;
    private float radius;
    private int color;
    /**
     * 1 means no downscaling. Above 1, it is the factor by which the image shrinks before
     * blurring.
     */
    private float sampleScale = 1;

    public static final float DEFAULT_RADIUS = 25f;
    /**
     * ScriptIntrinsicBlur accepts radii only up to 25, so larger requests are handled through
     * sampleScale.
     */
    public static final float MAX_RADIUS = 25f;

    private static final String TRANSFORMATION_ID = "org.ligboy.glide.BlurTransformation";
    private static final float DEFAULT_SCALE = 1;

    /**
     * @param context the application context
     * @param radius  blur radius; values above MAX_RADIUS are applied by downscaling the image
     * @param color   a single color to blend into the blur image
     */
    public BlurTransformation(Context context, @FloatRange(from = 0) float radius, int color) {
        super(context);
        this.context = context;
        // A larger radius is emulated by blurring a smaller image. For radius 50, sampleScale is
        // 2, and a 25 blur on the half-size image is scaled back up.
        if (radius > MAX_RADIUS) {
            this.sampleScale = radius / MAX_RADIUS;
            radius = MAX_RADIUS;
        }
        this.radius = radius;
        this.color = color;
    }

    /**
     * @param context the application context
     * @param radius  blur radius; values above MAX_RADIUS are applied by downscaling the image
     */
    public BlurTransformation(Context context, @FloatRange(from = 0) float radius) {
        this(context, radius, 0);
    }

    public BlurTransformation(Context context) {
        this(context, DEFAULT_RADIUS);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        boolean isROne = sampleScale == 1;
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // For a 300×200 source with sampleScale 2, the blur runs on 150×100. Fractions are
        // truncated by the int cast.
        int scaledWidth = isROne ? width : (int) (width / sampleScale);
        int scaledHeight = isROne ? height : (int) (height / sampleScale);
        Bitmap b = null;
        b = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        // Falls back to a fresh ARGB_8888 bitmap when pool.get returns null.
        if (b == null) {
            b = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(b);
        if (sampleScale != 1) {
            // Shrinks drawing so the whole source fits the smaller bitmap.
            canvas.scale(1 / sampleScale, 1 / sampleScale);
        }
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // SRC_ATOP tints only the opaque pixels. The default color 0 is fully transparent and
        // leaves them unchanged.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(toTransform, 0, 0, paint);
        // A RenderScript context is created and destroyed on every transform call.
        RenderScript rs = RenderScript.create(context);
        Allocation overlayAlloc = Allocation.createFromBitmap(rs, b, Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT);
        Allocation outAlloc = Allocation.createTyped(rs, overlayAlloc.getType());
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        blur.setInput(overlayAlloc);
        blur.setRadius(radius);
        blur.forEach(outAlloc);
        // The blurred pixels overwrite the drawn copy in b.
        outAlloc.copyTo(b);
        rs.destroy();
        if (!isROne) {
            // Scales back to the source's own size. The downscaled b is recycled, not returned.
            Bitmap scaled = Bitmap.createScaledBitmap(b, width, height, true);
            b.recycle();
            b = scaled;
        }
        return b;

    }

    @Override
    public String getId() {
        // Built from the stored, capped radius, the color and, when it is not 1, the sampleScale.
        // The defaults give TRANSFORMATION_ID + "-25.0-0".
        StringBuilder sb = new StringBuilder().append(TRANSFORMATION_ID);
        sb.append('-').append(radius).append('-').append(color);
        if (sampleScale != 1) {
            sb.append('-').append(sampleScale);
        }
        return sb.toString();
    }
}
