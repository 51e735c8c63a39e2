// Replacement of the app's API server for tests and the start command: the viewer's live room (enter, watch history, share).
package server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * enterToLiveRoom (EnterLiveRoomResult: the anchor with liveinfo and emceeinfo, my flags in the room, its seats and
 * guards), addSeehistory (the watch history, on entering and on leaving), getShareInfo (ShareBean) and addSharerecord.
 * (addOrDelFriend is MeRoutes'; getRollpic LiveRoutes'.)
 */
final class RoomRoutes {
	private RoomRoutes() {
	}

	static void register(ApiServer s) {
		s.route("enterToLiveRoom", RoomRoutes::enter);
		s.route("addSeehistory", r -> {
			State.Account me = r.user();
			State.Account anchor = anchor(r);
			if (anchor == null) {
				return Answer.fail(400003, "No such anchor");
			}
			r.state.watched.computeIfAbsent(me.userid, k -> new ConcurrentHashMap<>())
					.put(anchor.userid, System.currentTimeMillis());
			return Answer.ok();
		});
		s.route("getShareInfo", r -> share(r, r.user()));
		s.route("addSharerecord", r -> {
			State.Account me = r.user();
			if (anchor(r) == null) {
				return Answer.fail(400003, "No such anchor");
			}
			JsonObject record = new JsonObject();
			record.addProperty("userid", me.userid);
			for (String key : new String[] {"emceeuserid", "sharetype", "shareplat"}) {
				record.addProperty(key, r.p(key));
			}
			record.addProperty("time", System.currentTimeMillis());
			r.state.shares.add(record);
			return Answer.ok();
		});
	}

	static State.Account anchor(Req r) {
		State.Account a = r.state.accounts.get(String.valueOf(r.p("emceeuserid")));
		return a != null && "1".equals(a.isemcee) ? a : null;
	}

	/** The room number shown for an anchor: the nice number if any. */
	private static String roomNumber(State.Account anchor) {
		return anchor.showroomno == null || anchor.showroomno.isEmpty() ? anchor.roomno : anchor.showroomno;
	}

	/**
	 * The anchor (UserInfo keys, liveinfo {livestatus "1" live / "0" off, streamname}, emceeinfo with viewerCount =
	 * the fans count the room's card shows) and me: banflag 1 for an account banned (status "0"), followflag 1 when I
	 * follow the anchor, countdown = seconds I am still muted in this room. Entering a live room counts one more in
	 * its audience.
	 */
	private static Map<String, Object> enter(Req r) {
		State.Account me = r.user();
		State.Account anchor = anchor(r);
		if (anchor == null) {
			return Answer.fail(400003, "No such anchor");
		}
		JsonObject t = anchor.open();
		State.Room room = r.state.live.get(anchor.userid);
		JsonObject emcee = new JsonObject();
		emcee.addProperty("id", anchor.userid);
		emcee.add("emceelevel", t.remove("emceelevel"));
		emcee.addProperty("viewerCount", String.valueOf(r.state.fans(anchor.userid)));
		emcee.addProperty("sameCount", String.valueOf(room != null ? room.audience : 0));
		emcee.addProperty("fansCount", String.valueOf(r.state.fans(anchor.userid)));
		t.add("emceeinfo", emcee);
		JsonObject live = new JsonObject();
		live.addProperty("livestatus", room != null ? "1" : "0");
		live.addProperty("streamname", roomNumber(anchor));
		t.add("liveinfo", live);

		boolean banned = "0".equals(me.status);
		if (room != null && !banned) {
			synchronized (room) {
				room.audience++;
			}
		}
		JsonObject mine = new JsonObject();
		mine.addProperty("userid", me.userid);
		mine.addProperty("banflag", banned ? 1 : 0);
		mine.addProperty("followflag", r.state.followed(me.userid).contains(anchor.userid) ? 1 : 0);
		long left = r.state.muted.getOrDefault(anchor.userid + "/" + me.userid, 0L) - System.currentTimeMillis();
		mine.addProperty("countdown", Math.max(0, (left + 999) / 1000));

		Map<String, Object> m = Answer.ok();
		m.put("telrorioUserInfo", t);
		m.put("userInfo", mine);
		m.put("guardandseat", GiftRoutes.guardAndSeat(r.state, anchor.userid));
		return m;
	}

	/** ShareBean: the anchor's room page, a title and text from the anchor; faceDefault "1" when the anchor has no avatar. */
	private static Map<String, Object> share(Req r, State.Account me) {
		State.Account anchor = anchor(r);
		if (anchor == null) {
			return Answer.fail(400003, "No such anchor");
		}
		Map<String, Object> m = Answer.ok();
		m.put("title", anchor.nickname + (r.state.isLive(anchor.userid) ? " is live now" : "'s live room"));
		m.put("titleUrl", r.server.url() + "/Home/Page/room?roomno=" + roomNumber(anchor));
		m.put("content", me.nickname + " invites you to watch " + anchor.nickname + " in room " + roomNumber(anchor));
		m.put("faceDefault", anchor.bigheadpic == null || anchor.bigheadpic.isEmpty() ? "1" : "0");
		return m;
	}
}
