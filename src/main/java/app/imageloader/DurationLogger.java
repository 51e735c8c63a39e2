package app.imageloader;

import android.util.Log;

final class DurationLogger implements dg.h_2<Integer, cy.b_2> {
        /**
         * Accumulates for as long as this instance lives and is never reset.
         */
        private int totalDuration;

        @Override
        public boolean a(Exception e, Integer model, di.n_2<cy.b_2> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean a(cy.b_2 resource, Integer model,
                         di.n_2<cy.b_2> target,
                         boolean isFromMemoryCache, boolean isFirstResource) {
            // Sums dec.a(i) over indices 0 to decoder.f() − 1 and logs the total. Any Throwable is
            // swallowed, including a failed cast when the resource is not a da.b_2.
            try {
                da.b_2 decoder = (da.b_2) resource;
                ck.a_2 dec = decoder.c();
                for (int i = 0; i < decoder.f(); i++) {
                    totalDuration += dec.a(i);
                }
                Log.e("AAAAA", "duration:" + totalDuration);
            } catch (Throwable ex) {
                // 仅用于日志输出，忽略异常
            }
            return false;
        }
    }
