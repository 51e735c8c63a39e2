package com.pelletia.jiuwei.ui.activity;

class ChatSendRunnable implements Runnable {

    final BannerHostActivity activity;
    final String message;

    ChatSendRunnable(BannerHostActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            this.activity.animationLayout.playAnimation(message);
        } catch (Exception e) {
        }
    }

}
