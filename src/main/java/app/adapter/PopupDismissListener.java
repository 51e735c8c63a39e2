/*
 * Closes the purchase popup from its close icon and sets the adapter's shared quantity back to 1
 * for the next popup.
 */
package app.adapter;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements View.OnClickListener {
    final MallListAdapter adapter;
    final PopupWindow popup;

    PopupDismissListener(MallListAdapter adapter, PopupWindow popup) {
        this.adapter = adapter;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        adapter.quantity = 1;
    }
}
