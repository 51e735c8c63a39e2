package app.level;

import java.util.ArrayList;
import java.util.List;

/**
 * Names of the level icon drawables for levels 0 to 30, looked up with getIdentifier: index n of
 * getLevelNames is the telrorio level icon "ws_level_e_n", of getBadgeNames the user level icon
 * "ws_level_u_n".
 */
public class IconNameList {
	private static final int MAX_LEVEL = 30;

	public List<String> getLevelNames() {
		return names("ws_level_e_");
	}

	public List<String> getBadgeNames() {
		return names("ws_level_u_");
	}

	private List<String> names(String prefix) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i <= MAX_LEVEL; i++) {
			names.add(prefix + i);
		}
		return names;
	}
}
