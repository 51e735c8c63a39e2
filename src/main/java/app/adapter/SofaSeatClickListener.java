/*
 * Handles a click on a seat avatar. An empty seat, meaning an empty user id or "0", opens the
 * shared purchase dialog with that seat's parsed price, or 0 if parsing fails. An occupied seat
 * opens the shared user info dialog and shows the seat's user. Both dialogs are kept on the
 * adapter and created on first use.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import app.dialog.BuySofaDialog;
import app.dialog.UserInfoDialog;

class SofaSeatClickListener implements View.OnClickListener {
	final SofaAdapter owner;
	final int position;
	SofaSeatClickListener(SofaAdapter adapter,int position) {
		owner = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String userId = owner.users.get(position).getUserId();
		int itemPrice=0;
		try{
			itemPrice = Integer.parseInt(owner.users.get(position).getPrice());
		}catch (Exception e) {
			e.printStackTrace();
		}
		if (TextUtils.isEmpty(userId)||userId.equals("0")) {
			if(owner.giftDialog==null)
		    owner.giftDialog = new BuySofaDialog(owner.context, owner.roomResult,owner.sofaPrice);
			owner.giftDialog.setPurchase(itemPrice,owner.users.get(position));
			owner.giftDialog.show();
		} else {
			if(owner.sofaDialog==null)
			    owner.sofaDialog = new UserInfoDialog(owner.context);
			owner.sofaDialog.show();
			owner.sofaDialog.showSofa(owner.users.get(position));
		}
	}
}
