/*
 * Handles the server reply for a guard purchase made from BuyGuardDialog. The raw response string
 * is parsed as JSON. Status 200 updates the user's level experience and tells the owner dialog to
 * send its purchase message. Any other status, a JSON parse failure or a network error shows a
 * toast.
 */
package app.dialog;

import java.lang.reflect.Type;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.ToastUtil;
import app.data.UserManager;
import app.misc.JsonCallback;
import app.util.ParseUtil;

class BalanceCallback extends JsonCallback {
	final BuyGuardDialog owner;
	
	BalanceCallback(BuyGuardDialog dialog, Type type) {
		super(type);
		owner = dialog;
	}
	
	@Override
	public void onResponse(Object response, int id) {
		String str = (String)response;
		handleBalanceResponse(str, id);
	}
	
	@Override
	public void onError(Call call, Exception e, int id) {
		String msg = e.getMessage();
		ToastUtil.show(msg);
	}
	
	public void handleBalanceResponse(String response, int id) {
		try {
			JSONObject rootObject = new JSONObject(response);
			int status = rootObject.optInt("status");
			if (status == 200) {
				UserManager userManager = UserManager.getInstance();
				String balanceText = rootObject.optString("balance");
				long balance = ParseUtil.parseLongSafe(balanceText);
				// The owner's totalPrice is passed along with the returned balance so that level
				// experience reflects the amount just spent.
				int amount = owner.totalPrice;
				userManager.addLevelExp(balance, amount);
				int duration = rootObject.optInt("remaindays");
				String expireTime = rootObject.optString("expiretime");
				// A missing remaindays key makes optInt return 0, so the message then carries the
				// text "0".
				owner.sendBuyMessage(duration+"", expireTime);
			} else {
				String msg = rootObject.optString("message");
				ToastUtil.show(msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.show(e.getMessage());
		}
	}
}
