/*
 * Callback for bitmap loads: receives the decoded bitmap, or a signal that the result was empty.
 */
package app.imageloader;

import android.graphics.Bitmap;

/**
 * Bitmap 形式加载的回调处理
 */
public interface BitmapCallback {

    void onBitmapReady(Bitmap bitmap);

    void onEmpty();
}
