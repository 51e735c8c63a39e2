/*
 * Notified when the camera choice is tapped, before the photo screen starts.
 */
package com.pelletia.jiuwei.widget;

public interface PhotoPopupListener {

    public void onCameraClick();
}
