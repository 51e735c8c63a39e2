package app.imageloader;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 图片请求时的缓存策略
 */

public enum CacheStrategy {
    /**
     * Each constant wraps the DiskCacheStrategy constant of the same name.
     */
    NONE(DiskCacheStrategy.NONE),SOURCE(DiskCacheStrategy.SOURCE),RESULT(DiskCacheStrategy.RESULT),ALL(DiskCacheStrategy.ALL);

    private DiskCacheStrategy strategy;

    CacheStrategy(DiskCacheStrategy strategy){
        this.strategy = strategy;
    }

    public DiskCacheStrategy getStrategy(){
        return strategy;
    }
}
