/*
 * Handles taps in BuyGuardDialog's duration list. It stores the tapped position in the duration
 * adapter and invalidates the list so the rows redraw with the new highlight. It then asks the
 * dialog to update its price, with the new selection already stored.
 */
package app.dialog;

import android.view.View;
import android.widget.AdapterView;

class FirstListItemClickListener implements AdapterView.OnItemClickListener {
	final BuyGuardDialog owner;
	
	FirstListItemClickListener(BuyGuardDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    	BuyGuardDialog dialog = owner;
    	ChoiceAdapter adapter = owner.durationAdapter;
    	int position = i;
    	adapter.setSelectedIndex(position);
    	dialog = owner;
    	adapter = owner.durationAdapter;
    	adapter.notifyDataSetInvalidated();
    	dialog = owner;
    	dialog.updatePrice();
	}
}
