package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.pelletia.jiuwei.R;

import java.io.File;

/**
 * 图片加载器
 */

public class ImageLoader {

    /**
     * 加载GIF资源, 带占位图
     *
     * @param context
     * @param ivPreview
     * @param drawableId
     * @param placeholderId
     */
    public static void loadGifWithPlaceholder(Context context, ImageView ivPreview, int drawableId, int placeholderId) {
        Glide.with(context)
                .load(Integer.valueOf(drawableId))
                .asGif()
                .placeholder(placeholderId)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(ivPreview);
    }

    /**
     * 根据资源Id加载显示图片
     *
     * @param context
     * @param ivPreview
     * @param drawableId
     */
    public static void loadResource(Context context, ImageView ivPreview, int drawableId) {
        // A new DurationLogger is created for every call, so its running total starts at zero for
        // each load.
        Glide.with(context)
                .load(Integer.valueOf(drawableId))
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new DurationLogger())
                .into(ivPreview);

    }

    /**
     * 根据 URL，获得 Bitmap（同步）
     *
     * @param context
     * @param url
     */
    public static Bitmap loadBitmap(Context context, String url, int width, int height) {
        // Blocks until the load finishes. Any exception is printed and null is returned.
        Bitmap resource = null;
        try {
            resource = Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .atMost()
                    .into(width, height)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resource;
    }

    /**
     * 根据 URL，获得图片路径（同步）
     *
     * @param context
     * @param url
     */
    public static String loadFilePath(Context context, String url, int width, int height) {
        String url2 = null;
        try {
            // The result is cast to File. A failed cast is caught like any other exception and
            // yields null.
            url2 = ((File) Glide.with(context)
                    .load(url)
                    .downloadOnly(width, height)
                    .get()).getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url2;
    }

    /**
     * 最基本的加载图片，默认占位图片
     *
     * @param context
     * @param ivPreview
     * @param url
     */
    public static void load(Context context, ImageView ivPreview, String url) {
        // Same as loadWithPlaceholder with R.drawable.img_default.
        loadWithPlaceholder(context, ivPreview, url, R.drawable.img_default);
    }

    /**
     * 加载图片，缓存源图片
     *
     * @param context
     * @param ivPreview
     * @param url
     */
    public static void loadSourceOnly(Context context, ImageView ivPreview, String url) {
        Glide.with(context)
                .load(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .centerCrop()
                .into(ivPreview);
    }

    /**
     * 加载图片，缓存源图片
     *
     * @param context
     * @param ivPreview
     * @param url
     */
    public static void loadResultOnly(Context context, ImageView ivPreview, String url) {
        // Identical to loadSourceOnly apart from calling .fitCenter() in place of .centerCrop().
        Glide.with(context)
                .load(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .fitCenter()
                .into(ivPreview);
    }

    /**
     * 加载图片，带占位图片
     *
     * @param context
     * @param ivPreview
     * @param url
     * @param placeholderResId
     */
    public static void loadWithPlaceholder(Context context, ImageView ivPreview, String url, int placeholderResId) {
        // Uses the same chain as loadSourceOnly, with the placeholder passed to
        // .placeholder(placeholderResId) first.
        Glide.with(context)
                .load(url)
                .placeholder(placeholderResId)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .centerCrop()
                .into(ivPreview);
    }

    /**
     * 加载图片，带模糊化效果
     *
     * @param context
     * @param gifView
     * @param url
     * @param placeholderResId
     * @param blurRadius
     */
    public static void loadBlurred(Context context, ImageView gifView, String url, int placeholderResId, float blurRadius) {
        // blurRadius goes to BlurTransformation unchanged, so values above 25 are applied by
        // downscaling.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .transform(new BitmapTransformation[]{new BlurTransformation(context, blurRadius)})
                .placeholder(placeholderResId)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(gifView);
    }

    /**
     * 加载image，没有缓存
     *
     * @param context
     * @param ivPreview
     * @param url
     */
    public static void loadNoCache(Context context, ImageView ivPreview, String url) {
        // The only method here that passes DiskCacheStrategy.NONE and .skipMemoryCache(true).
        Glide.with(context)
                .load(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .fitCenter()
                .into(ivPreview);
    }

    /**
     * 继续资源的加载
     *
     * @param context
     */
    public static void resumeRequests(Context context) {
        // Calls resumeRequests() on Glide.with(context); pauseRequests calls pauseRequests() on the same object.
        Glide.with(context).resumeRequests();
    }

    /**
     * 暂停资源的加载
     *
     * @param context
     */
    public static void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }
}
