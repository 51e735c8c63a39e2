/*
 * Debounces clicks: a click less than the window after the last accepted click returns true, and
 * only accepted clicks update the timestamp that all instances share.
 */
package app.util;

/**
 * 防止按钮多次重复点击
 *
 */
public class RapidClickGuard {
    private static long lastClickTime;

    public boolean isRapidClick() {
        long currentClickTime = System.currentTimeMillis();
        long timeD = currentClickTime - lastClickTime;
        // With a click accepted at 1000 ms, a click at 1200 returns true; one at 1400 returns
        // false and becomes the new mark.
        if (0 < timeD && timeD < 350) {
            return true;
        }
        lastClickTime = currentClickTime;
        return false;
    }

    public boolean isRapidClickWithin(float millisecond) {
        long currentClickTime = System.currentTimeMillis();
        long timeD = currentClickTime - lastClickTime;
        if (0 < timeD && timeD < millisecond) {
            return true;
        }
        lastClickTime = currentClickTime;
        return false;
    }
}
