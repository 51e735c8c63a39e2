// Replacement of the app's API server for tests and the start command: the signed-in user's profile, avatar, feedback, password.
package server;

import java.util.ArrayList;
import java.util.Map;

/**
 * getMyInformation (UserInfoResult), modifyUserInfo (sex "1" male, "2" female), modifyHeadPic (the file kept in
 * {@link State#files} under /upload/, answered as a path under avatarPath), addFeedback (kept in {@link State#feedback})
 * and modifyPassword (the old password checked; the user's other sessions end).
 */
final class ProfileRoutes {
	private ProfileRoutes() {
	}

	static void register(ApiServer s) {
		s.route("getMyInformation", r -> Answer.ok(r.user().json(r.p("token"))));
		s.route("modifyUserInfo", ProfileRoutes::modifyUserInfo);
		s.route("modifyHeadPic", ProfileRoutes::modifyHeadPic);
		s.route("addFeedback", ProfileRoutes::addFeedback);
		s.route("modifyPassword", ProfileRoutes::modifyPassword);
	}

	private static Object modifyUserInfo(Req r) {
		State.Account a = r.user();
		String nickname = r.p("nickname") == null ? "" : r.p("nickname").trim();
		if (nickname.isEmpty() || nickname.length() > 20) {
			return Answer.fail(400006, "The nickname must have 1 to 20 characters");
		}
		if (r.p("sex") != null && !r.p("sex").matches("[012]")) {
			return Answer.fail(400007, "Unknown gender");
		}
		if (r.p("birthday") != null && !r.p("birthday").matches("(\\d{4}-\\d{2}-\\d{2})?")) {
			return Answer.fail(400008, "The birthday must be yyyy-MM-dd");
		}
		synchronized (a) {
			a.nickname = nickname;
			a.sex = r.p("sex") == null ? a.sex : r.p("sex");
			a.birthday = r.p("birthday") == null ? a.birthday : r.p("birthday");
		}
		return Answer.ok();
	}

	/** type 0: the avatar (smallheadpic); type 1: the live cover (bigheadpic). */
	private static Object modifyHeadPic(Req r) {
		State.Account a = r.user();
		if (r.file == null || r.file.length == 0) {
			return Answer.fail(400009, "No picture was uploaded");
		}
		String name = r.fileName == null ? "" : r.fileName.toLowerCase();
		String ext = name.matches(".*\\.(png|jpg|jpeg|gif|webp)$") ? name.substring(name.lastIndexOf('.')) : ".jpg";
		String path = "/upload/" + (r.i("type", 0) == 1 ? "cover/" : "avatar/") + a.userid + "_" + System.nanoTime() + ext;
		r.state.files.put(path, r.file);
		synchronized (a) {
			if (r.i("type", 0) == 1) {
				a.bigheadpic = path;
			} else {
				a.smallheadpic = path;
			}
		}
		Map<String, Object> m = Answer.ok();
		m.put("imageUrl", path);
		m.put("avatarUrl", path);
		return m;
	}

	private static Object addFeedback(Req r) {
		State.Account a = r.user();
		String text = r.p("fbcontent") == null ? "" : r.p("fbcontent").trim();
		if (text.isEmpty()) {
			return Answer.fail(400010, "The feedback is empty");
		}
		r.state.feedback.computeIfAbsent(a.userid, k -> new ArrayList<>()).add(text);
		return Answer.ok();
	}

	private static Object modifyPassword(Req r) {
		State.Account a = r.user();
		String newpwd = String.valueOf(r.p("newpwd"));
		if (!a.password.equals(r.p("oldpwd"))) {
			return Answer.fail(400003, "The old password is wrong");
		}
		if (!newpwd.equals(r.p("confirmpwd"))) {
			return Answer.fail(400011, "The two new passwords differ");
		}
		if (newpwd.length() < 6) {
			return Answer.fail(400012, "The new password must have at least 6 characters");
		}
		a.password = newpwd;
		r.state.sessions.entrySet().removeIf(e -> e.getValue().equals(a.userid) && !e.getKey().equals(r.p("token")));
		return Answer.ok();
	}
}
