// Replacement of the app's API server for tests and the start command: the broadcaster's live room (going live, ending).
package server;

import java.util.Map;

/**
 * createAPPLiveroom (CreateLiveRoomResult: the push address the app appends its room number to, the anchor's earnings so
 * far) marks the anchor live in State.live, so that the live lists and enterToLiveRoom show the room; stopAPPLiveroom
 * ends it, answering the audience the room recorded (audicount) and the anchor's earnings now (earnmoney; the app shows
 * what was earned in the live as the difference from the first answer).
 */
final class BroadcastRoutes {
	/** Where the app publishes; getSystemInfo hands out the same address as pushPath. */
	static final String PUSH_PATH = "rtmp://127.0.0.1/live/";

	private BroadcastRoutes() {
	}

	static void register(ApiServer s) {
		s.route("createAPPLiveroom", r -> {
			State.Account me = r.user();
			if (!"1".equals(me.isemcee)) {
				return Answer.fail(400005, "Only anchors can go live");
			}
			r.state.live.put(me.userid, new State.Room());
			Map<String, Object> m = Answer.ok();
			m.put("apppushpath", PUSH_PATH);
			m.put("earnmoney", String.valueOf(earnings(r.state, me)));
			return m;
		});
		s.route("stopAPPLiveroom", r -> {
			State.Account me = r.user();
			State.Room room = r.state.live.remove(me.userid);
			if (room == null) {
				return Answer.fail(400006, "You are not live");
			}
			Map<String, Object> m = Answer.ok();
			m.put("audicount", String.valueOf(room.audience));
			m.put("earnmoney", String.valueOf(earnings(r.state, me)));
			return m;
		});
	}

	/** The anchor's earnings: the account's own figure plus everything spent on the anchor. */
	private static long earnings(State state, State.Account anchor) {
		return Long.parseLong(anchor.earnmoney) + state.received(anchor.userid);
	}
}
