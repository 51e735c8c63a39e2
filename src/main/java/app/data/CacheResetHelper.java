/*
 * Empties the banner, mall info, gift, report option, recharge, top list and filter-word caches in
 * one call, then calls SystemInfoManager's save.
 */
package app.data;

public class CacheResetHelper {
    // 清除所有当前保存的缓存数据
    public static void clearAll() {
        BannerCache.getInstance().clear();

        MallInfoCache.getInstance().clear();

        GiftCache.getInstance().clear();

        ReportOptionCache.getInstance().clear();

        RechargeCache.getInstance().clear();

        TopListCache.getInstance().clear();

        DirtyWordManager.getInstance().clear();

        SystemInfoManager.getInstance().save();
    }
}
