// Replacement of the app's API server for tests and the start command: system info and login status (Splash screen).
package server;

import com.google.gson.JsonObject;

import java.util.Map;

/** getSystemInfo (SystemInfoResult: datalist, appVersion, adInfo, config) and checkUserLoginStatus (UserInfoResult). */
final class SystemRoutes {
	private SystemRoutes() {
	}

	static void register(ApiServer s) {
		s.route("getSystemInfo", r -> systemInfo(s));
		s.route("checkUserLoginStatus", r -> Answer.ok(r.user().json(r.p("token"))));
	}

	private static Map<String, Object> systemInfo(ApiServer s) {
		JsonObject version = s.state.appVersion.deepCopy();
		String download = version.get("downloadUrl").getAsString();
		if (download.startsWith("/")) { // a path on this server
			version.addProperty("downloadUrl", s.url() + download);
		}
		JsonObject ad = new JsonObject();
		ad.addProperty("imagePath", "");
		JsonObject config = new JsonObject();
		config.addProperty("hostApiPath", s.url());
		config.addProperty("avatarPath", s.url());
		config.addProperty("pushPath", BroadcastRoutes.PUSH_PATH);
		config.addProperty("rtmpPath", BroadcastRoutes.PUSH_PATH);
		config.addProperty("nodejsPath", s.chatUrl);
		Map<String, Object> m = Answer.ok(s.state.seed.getAsJsonObject("systemInfo"));
		m.put("appVersion", version);
		m.put("adInfo", ad);
		m.put("config", config);
		return m;
	}
}
