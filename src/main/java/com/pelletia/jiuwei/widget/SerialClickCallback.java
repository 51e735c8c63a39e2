/*
 * Called on each tap of the serial-click button, after its timer starts.
 */
package com.pelletia.jiuwei.widget;

public interface SerialClickCallback {
    void onSerialClick();
}
