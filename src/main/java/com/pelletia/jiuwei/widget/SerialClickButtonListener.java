/*
 * On each tap, starts the button's countdown timer and then calls its SerialClickCallback, if one
 * is set.
 */
package com.pelletia.jiuwei.widget;

import android.view.View;

class SerialClickButtonListener implements View.OnClickListener {

    final SerialClickButton button;

    SerialClickButtonListener(SerialClickButton button) {
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        button.startTimer();

        if (button.buttonClickListener != null) {
            button.buttonClickListener.onSerialClick();
        }
    }
}
