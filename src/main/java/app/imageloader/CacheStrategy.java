package app.imageloader;

/**
 * 图片请求时的缓存策略
 */

public enum CacheStrategy {
    /**
     * Each constant wraps the co.f_2 constant of the same name.
     */
    NONE(co.f_2.NONE),SOURCE(co.f_2.SOURCE),RESULT(co.f_2.RESULT),ALL(co.f_2.ALL);

    private co.f_2 strategy;

    CacheStrategy(co.f_2 strategy){
        this.strategy = strategy;
    }

    public co.f_2 getStrategy(){
        return strategy;
    }
}
