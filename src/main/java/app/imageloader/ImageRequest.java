/*
 * Holds the options for one image load as a read-only snapshot taken from an ImageRequestBuilder.
 * The package-private constructor copies every builder field, and toBuilder copies every field
 * back into a fresh builder, so a request is changed by converting, setting and building again. No
 * field has a setter, so a built request's own fields stay fixed. Object-valued fields such as the
 * target, listener and transformation are shared references, not copies.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView.ScaleType;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimationFactory;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * 图片加载请求的参数
 */
public class ImageRequest {

    public static final int KIND_SINGLE = 0;
    public static final int KIND_MULTI = 1;

    /**
     * Boxed, so this can be null when the builder never set a width; getOverrideWidth then returns
     * null.
     */
    private Integer overrideWidth;
    private Integer overrideHeight;
    private boolean skipMemoryCache;
    private int thumbnailSize;
    private ScaleType scaleType;
    /**
     * The 0 initializer is overwritten by the constructor, which always copies builder.errorResId
     * (itself 0 unless set).
     */
    private int errorResId = 0;
    private boolean onlyFromCache;
    private boolean noAnimation;
    private boolean skipDiskCache;
    /**
     * Copied from the builder, which starts at CacheStrategy.ALL; it is null only if
     * setCacheStrategy(null) was called.
     */
    private CacheStrategy cacheStrategy;
    /**
     * Starts as LoadPriority.HIGH in the builder, so it is non-null unless it was set to null
     * explicitly.
     */
    private LoadPriority priority;
    private float thumbnailMultiplier;
    private String url;
    private Transformation<Bitmap> transformation;
    private ViewTarget<? extends View, GlideDrawable> target;
    private RequestListener listener;
    private GlideAnimationFactory transitionFactory;
    private Integer placeholderResId;
    private DecodeFormat decodeFormat;
    private boolean crossFade;
    private boolean centerCrop;
    private boolean fitCenter;
    private boolean dontTransform;
    private boolean preload;
    /**
     * The builder default is 90, and no range check is applied on the way in.
     */
    private int quality;
    private String cacheKey;

    /**
     * Each assignment mirrors one builder field; a new field must be added here, in toBuilder and
     * in ImageRequestBuilder, or it is silently dropped when requests are built or converted back.
     */
    ImageRequest(ImageRequestBuilder builder) {
        this.overrideWidth = builder.overrideWidth;
        this.overrideHeight = builder.overrideHeight;
        this.skipMemoryCache = builder.skipMemoryCache;
        this.thumbnailSize = builder.thumbnailSize;
        this.scaleType = builder.scaleType;
        this.errorResId = builder.errorResId;
        this.onlyFromCache = builder.onlyFromCache;
        this.noAnimation = builder.noAnimation;
        this.skipDiskCache = builder.skipDiskCache;
        this.cacheStrategy = builder.cacheStrategy;
        this.thumbnailMultiplier = builder.thumbnailMultiplier;
        this.url = builder.url;
        this.transformation = builder.transformation;
        this.target = builder.target;
        this.listener = builder.listener;
        this.transitionFactory = builder.transitionFactory;
        this.placeholderResId = builder.placeholderResId;
        this.decodeFormat = builder.decodeFormat;
        this.priority = builder.priority;
        this.crossFade = builder.crossFade;
        this.centerCrop = builder.centerCrop;
        this.fitCenter = builder.fitCenter;
        this.dontTransform = builder.dontTransform;
        this.preload = builder.preload;
        this.quality = builder.quality;
        this.cacheKey = builder.cacheKey;
    }

    /**
     * Static rather than an instance method; it reads the private fields of the given request, so
     * passing null throws NullPointerException at the first read. The returned builder holds the
     * same object references, so building it again gives an equal snapshot that setters can then
     * alter.
     */
    public static ImageRequestBuilder toBuilder(ImageRequest request) {
        ImageRequestBuilder builder = new ImageRequestBuilder();
        builder.overrideWidth = request.overrideWidth;
        builder.overrideHeight = request.overrideHeight;
        builder.skipMemoryCache = request.skipMemoryCache;
        builder.thumbnailSize = request.thumbnailSize;
        builder.scaleType = request.scaleType;
        builder.errorResId = request.errorResId;
        builder.onlyFromCache = request.onlyFromCache;
        builder.noAnimation = request.noAnimation;
        builder.skipDiskCache = request.skipDiskCache;
        builder.cacheStrategy = request.cacheStrategy;
        builder.thumbnailMultiplier = request.thumbnailMultiplier;
        builder.url = request.url;
        builder.transformation = request.transformation;
        builder.target = request.target;
        builder.listener = request.listener;
        builder.transitionFactory = request.transitionFactory;
        builder.placeholderResId = request.placeholderResId;
        builder.decodeFormat = request.decodeFormat;
        builder.priority = request.priority;
        builder.crossFade = request.crossFade;
        builder.centerCrop = request.centerCrop;
        builder.fitCenter = request.fitCenter;
        builder.dontTransform = request.dontTransform;
        builder.preload = request.preload;
        builder.quality = request.quality;
        builder.cacheKey = request.cacheKey;
        return builder;
    }

    /**
     * None of the accessors below computes or defaults anything; each returns exactly what the
     * builder held at build time.
     */
    public Integer getOverrideWidth() {
        return overrideWidth;
    }

    public Integer getOverrideHeight() {
        return overrideHeight;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    public int getThumbnailSize() {
        return thumbnailSize;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public boolean isOnlyFromCache() {
        return onlyFromCache;
    }

    public boolean isNoAnimation() {
        return noAnimation;
    }

    public boolean isSkipDiskCache() {
        return skipDiskCache;
    }

    public CacheStrategy getCacheStrategy() {
        return cacheStrategy;
    }

    public LoadPriority getPriority() {
        return priority;
    }

    public float getThumbnailMultiplier() {
        return thumbnailMultiplier;
    }

    public String getUrl() {
        return url;
    }

    public Transformation<Bitmap> getTransformation() {
        return transformation;
    }

    /**
     * Returns the stored ViewTarget reference itself, so the builder and every request made from
     * it share that object.
     */
    public ViewTarget<? extends View, GlideDrawable> getTarget() {
        return target;
    }

    public RequestListener getListener() {
        return listener;
    }

    public GlideAnimationFactory getTransitionFactory() {
        return transitionFactory;
    }

    /**
     * Boxed, unlike errorResId, so null is returned when no placeholder was set.
     */
    public Integer getPlaceholderResId() {
        return placeholderResId;
    }

    public DecodeFormat getDecodeFormat() {
        return decodeFormat;
    }

    public boolean isCrossFade() {
        return crossFade;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }

    public boolean isFitCenter() {
        return fitCenter;
    }

    public boolean isDontTransform() {
        return dontTransform;
    }

    public boolean isPreload() {
        return preload;
    }

    public int getQuality() {
        return quality;
    }

    public String getCacheKey() {
        return cacheKey;
    }

}
