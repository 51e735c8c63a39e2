/*
 * Glide request listener for resource-id loads that logs the summed frame delays of a loaded GIF;
 * it handles no result itself and returns false from both callbacks.
 */
package app.imageloader;

import android.util.Log;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

final class DurationLogger implements RequestListener<Integer, GlideDrawable> {
        /**
         * Kept across calls and never reset, so a listener reused for several loads keeps adding
         * each GIF's delays to the earlier total.
         */
        private int totalDuration;

        @Override
        public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
            // Returning false leaves error handling to Glide's default behaviour.
            return false;
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource, Integer model,
                         Target<GlideDrawable> target,
                         boolean isFromMemoryCache, boolean isFirstResource) {
            // Sums dec.getDelay(i) over indices 0 to decoder.getFrameCount() − 1 and logs the total. Any Throwable is
            // swallowed, including a failed cast when the resource is not a GifDrawable.
            try {
                GifDrawable decoder = (GifDrawable) resource;
                GifDecoder dec = decoder.getDecoder();
                for (int i = 0; i < decoder.getFrameCount(); i++) {
                    totalDuration += dec.getDelay(i);
                }
                Log.e("AAAAA", "duration:" + totalDuration);
            } catch (Throwable ex) {
                // 仅用于日志输出，忽略异常
            }
            // Returning false lets Glide set the resource on the target as usual.
            return false;
        }
    }
