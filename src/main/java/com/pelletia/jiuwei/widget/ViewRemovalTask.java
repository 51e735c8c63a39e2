/*
 * When run, removes a view from its container, both read from the given ImageLoadCallback.
 */
package com.pelletia.jiuwei.widget;

class ViewRemovalTask implements Runnable {

    final ImageLoadCallback holder;

    ViewRemovalTask(ImageLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.container.removeView(holder.view);
    }
}
