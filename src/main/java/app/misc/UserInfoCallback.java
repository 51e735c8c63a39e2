/*
 * Parses user info replies. When the status is 200 and data is present, parsing also saves the
 * user to UserManager and UserPrefs, before any response callback runs. Subclasses supply the
 * response handling. Any parse failure yields a null result instead of an exception.
 */
package app.misc;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.bean.UserInfo;
import com.pelletia.jiuwei.bean.UserInfoResult;
import com.pelletia.jiuwei.db.DaoManager;

import app.data.UserManager;
import app.util.ParseUtil;

import org.json.JSONObject;

public abstract class UserInfoCallback extends JsonCallback {

	public UserInfoCallback() {
		super(UserInfoResult.class);
	}

	@Override
	public Object parseResult(String json) {
		return parseUserInfo(json);
	}

	public UserInfoResult parseUserInfo(String json) {
		UserInfoResult bean = null;
		try {
			JSONObject obj = new JSONObject(json);
			// 处理emceeinfo为空的情况
			if(obj.optJSONObject("datalist") != null && obj.optJSONObject("datalist").has("emceeinfo")){
				String emceeinfo=obj.optJSONObject("datalist").opt("emceeinfo").toString();
				if(TextUtils.isEmpty(emceeinfo) || emceeinfo.equals("[]")){
					obj.optJSONObject("datalist").remove("emceeinfo");
				}
			}
			Gson gson = new Gson();
			bean = gson.fromJson(obj.toString(), UserInfoResult.class);

			if (bean.getStatus() == 200 && bean.getDatalist() != null) {
				saveUserInfo(bean.getDatalist());
			}
		} catch (Exception e) {
			// Any failure, including malformed JSON, is printed and turned into a null result.
			e.printStackTrace();
			bean = null;
		}
		return bean;
	}

	private synchronized void saveUserInfo(UserInfo userInfo) {
		UserManager.getInstance().setUserInfo(userInfo);

		// Id, name, number, token and balance are always overwritten. Equip number and friend
		// count below are written only when nonempty, so earlier values otherwise remain.
		UserPrefs.userId.set(userInfo.getUserid());
		UserPrefs.userName.set(userInfo.getUsername());
		UserPrefs.userNo.set(userInfo.getUserno());
		UserPrefs.token.set(userInfo.getToken());
		UserPrefs.balance.set(userInfo.getBalance());

		if (!TextUtils.isEmpty(userInfo.getEquipnumber())) {
			UserPrefs.equipNumber.set(userInfo.getEquipnumber());
		}
		if (!TextUtils.isEmpty(userInfo.getFriendcount())) {
			UserPrefs.friendCount.set(userInfo.getFriendcount());
		}

		UserManager.getInstance().setFreeGiftCountAndEquipNumber(userInfo.getFreegiftcount(),
				userInfo.getEquipnumber());
		
		int bean = ParseUtil.parseIntSafe(userInfo.getFreegiftcount());//服务器礼物数量
		// The DAO lookup reads the user id saved above, so these lines must stay after that write.
		int gift = DaoManager.getInstance().getFreeGiftDao()
				.getGiftCount(UserPrefs.userId.get());//本地记录的此账户礼物数量
		// The server count plus the locally recorded count for this user is capped at 10. For
		// example, 7 from the server and 5 stored locally give 12, which is saved as 10.
		int freeGiftCount = bean + gift;
		UserPrefs.freeGiftCount.set(freeGiftCount > 10?10:freeGiftCount);
	}
}
