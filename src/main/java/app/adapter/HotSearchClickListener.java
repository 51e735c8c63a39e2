/*
 * Click handler for one hot-search row: at click time it reads the item at its stored position and
 * passes its user id, nice number, room number and avatar path to onTelrorioClick.
 */
package app.adapter;

import android.view.View;

class HotSearchClickListener implements View.OnClickListener {
	final HotSearchAdapter owner;
	final int position;
	HotSearchClickListener(HotSearchAdapter adapter,int position) {
		owner = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		owner.onTelrorioClick(owner.context, owner.items.get(position).getUserid(), owner.items
				.get(position).getNiceno(), owner.items.get(position).getRoomno(),
				owner.items.get(position).getBigheadpic());
	}
}
