/*
 * Mutable builder for ImageRequest: each setter stores one option and returns this for chaining,
 * and build snapshots the current values into a new request. Its fields are package-private so
 * that ImageRequest's constructor and toBuilder can read and write them directly. The builder can
 * be reused; setters called after build do not change requests already built.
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

public class ImageRequestBuilder {

    /**
     * Package-private fields with no getters; unset object fields stay null and unset numbers and
     * flags stay 0 or false, except for the defaults given below.
     */
    Integer overrideWidth;
    Integer overrideHeight;
    boolean skipMemoryCache;
    int thumbnailSize;
    ScaleType scaleType;
    int errorResId = 0;
    boolean onlyFromCache;
    boolean noAnimation;
    boolean skipDiskCache;
    /**
     * Defaults to ALL, with priority defaulting to HIGH, so a request built without calls to these
     * setters carries non-null values for both.
     */
    CacheStrategy cacheStrategy = CacheStrategy.ALL;
    LoadPriority priority = LoadPriority.HIGH;
    /**
     * Stays 0 unless set; nothing here relates it to thumbnailSize.
     */
    float thumbnailMultiplier;
    String url;
    Transformation<Bitmap> transformation;
    ViewTarget<? extends View, GlideDrawable> target;
    RequestListener listener;
    GlideAnimationFactory transitionFactory;
    Integer placeholderResId;
    DecodeFormat decodeFormat;
    boolean crossFade;
    boolean centerCrop;
    boolean fitCenter;
    boolean dontTransform;
    boolean preload;
    /**
     * Defaults to 90; setQuality stores any int unchanged, with no range check.
     */
    int quality = 90;
    String cacheKey;

    /**
     * Accepts null, which clears an override width set earlier.
     */
    public ImageRequestBuilder setOverrideWidth(Integer overrideWidth) {
        this.overrideWidth = overrideWidth;
        return this;
    }

    public ImageRequestBuilder setOverrideHeight(Integer overrideHeight) {
        this.overrideHeight = overrideHeight;
        return this;
    }

    public ImageRequestBuilder setSkipMemoryCache(boolean skipMemoryCache) {
        this.skipMemoryCache = skipMemoryCache;
        return this;
    }

    public ImageRequestBuilder setThumbnailSize(int thumbnailSize) {
        this.thumbnailSize = thumbnailSize;
        return this;
    }

    public ImageRequestBuilder setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public ImageRequestBuilder setErrorResId(int errorResId) {
        this.errorResId = errorResId;
        return this;
    }

    public ImageRequestBuilder setOnlyFromCache(boolean onlyFromCache) {
        this.onlyFromCache = onlyFromCache;
        return this;
    }

    public ImageRequestBuilder setNoAnimation(boolean noAnimation) {
        this.noAnimation = noAnimation;
        return this;
    }

    public ImageRequestBuilder setSkipDiskCache(boolean skipDiskCache) {
        this.skipDiskCache = skipDiskCache;
        return this;
    }

    public ImageRequestBuilder setCacheStrategy(CacheStrategy cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
        return this;
    }

    public ImageRequestBuilder setPriority(LoadPriority priority) {
        this.priority = priority;
        return this;
    }

    public ImageRequestBuilder setThumbnailMultiplier(float thumbnailMultiplier) {
        this.thumbnailMultiplier = thumbnailMultiplier;
        return this;
    }

    public ImageRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Stores the reference only; the transformation is not copied.
     */
    public ImageRequestBuilder setTransformation(Transformation<Bitmap> transformation){
        this.transformation = transformation;
        return this;
    }

    /**
     * The target reference is shared with every request built afterwards.
     */
    public ImageRequestBuilder setTarget(ViewTarget<? extends View, GlideDrawable> target) {
        this.target = target;
        return this;
    }

    public ImageRequestBuilder setListener(RequestListener listener) {
        this.listener = listener;
        return this;
    }

    public ImageRequestBuilder setTransitionFactory(GlideAnimationFactory transitionFactory) {
        this.transitionFactory = transitionFactory;
        return this;
    }

    public ImageRequestBuilder setPlaceholderResId(Integer placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    public ImageRequestBuilder setDecodeFormat(DecodeFormat decodeFormat) {
        this.decodeFormat = decodeFormat;
        return this;
    }

    public ImageRequestBuilder setCrossFade(boolean crossFade) {
        this.crossFade = crossFade;
        return this;
    }

    /**
     * centerCrop, fitCenter and dontTransform are independent flags; setting one does not clear
     * the others, so a request can carry several at once.
     */
    public ImageRequestBuilder setCenterCrop(boolean centerCrop) {
        this.centerCrop = centerCrop;
        return this;
    }

    public ImageRequestBuilder setFitCenter(boolean fitCenter) {
        this.fitCenter = fitCenter;
        return this;
    }

    public ImageRequestBuilder setDontTransform(boolean dontTransform) {
        this.dontTransform = dontTransform;
        return this;
    }

    public ImageRequestBuilder setPreload(boolean preload) {
        this.preload = preload;
        return this;
    }

    public ImageRequestBuilder setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    /**
     * Stores any string, including null; the builder does not derive a key from url.
     */
    public ImageRequestBuilder setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    /**
     * Creates a new ImageRequest on every call by copying the current field values, so two builds
     * in a row give two equal but separate requests.
     */
    public ImageRequest build() {
        return new ImageRequest(this);
    }

}
