/*
 * Notified when a row in the activity popup is tapped, before its page opens.
 */
package com.pelletia.jiuwei.widget;

public interface AppActivityPopupListener {

    public void onItemSelected();
}
