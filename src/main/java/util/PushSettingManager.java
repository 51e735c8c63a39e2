package util;

import app.util.UmengManager;

/**
 * The push settings are kept by UmengManager (the notice switch adds or removes its system
 * message tag).
 */
public class PushSettingManager {

	public static UmengManager getInstance() {
		return UmengManager.getInstance();
	}
}
