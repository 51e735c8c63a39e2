/*
 * Shows the whole seconds left below the button's label while counting down, and calls stop() on
 * the button when time runs out.
 */
package com.pelletia.jiuwei.widget;

import android.os.CountDownTimer;

class SerialClickCountDownTimer extends CountDownTimer {

    final SerialClickButton button;

    SerialClickCountDownTimer(SerialClickButton button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4,500 ms left shows "4s".
        button.button.setText(button.label + "\n" + (millisUntilFinished / 1000) + "s");
    }

    @Override
    public void onFinish() {
        button.stop();
    }
}
