/*
 * Click handler for one hot-top row: at click time it reads its stored position's entry and passes
 * user id, nice number, room number and avatar path to onTelrorioClick.
 */
package app.adapter;

import android.view.View;

class TopItemClickListener implements View.OnClickListener {
	final HotTopAdapter owner;
	final int position;
	TopItemClickListener(HotTopAdapter adapter,int position) {
		owner = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		owner.onTelrorioClick(owner.context, owner.items.get(position).getUserid(),owner.items
				.get(position).getNiceno(), owner.items.get(position).getRoomno(),
				owner.items.get(position).getBigheadpic());
	}
}
