// Replacement of the app's API server for tests and the start command: the main screen and the live tab's lists.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * getIndexEmcees (the follow, hot and new lists of anchors, from the accounts, who is live and the user's follows, paged),
 * getRollpic (the banners and live-room activities of seed "liveLists"), getFilterWords (its chat filter words) and
 * getFriendTelrorioTags (the push tag "telrorio" + id of each anchor the user follows). Seeds State.live and State.follows.
 */
final class LiveRoutes {
	private LiveRoutes() {
	}

	static void register(ApiServer s) {
		JsonObject seed = s.state.seed.getAsJsonObject("liveLists");
		seed.getAsJsonObject("live").entrySet().forEach(e ->
				s.state.live.put(e.getKey(), ApiServer.GSON.fromJson(e.getValue(), State.Room.class)));
		seed.getAsJsonObject("follows").entrySet().forEach(e -> {
			e.getValue().getAsJsonArray().forEach(id -> s.state.follow(e.getKey(), id.getAsString(), true));
			s.state.accounts.get(e.getKey()).friendcount = String.valueOf(s.state.followed(e.getKey()).size());
		});
		s.route("getIndexEmcees", LiveRoutes::emcees);
		s.route("getRollpic", r -> rollpic(s, seed));
		s.route("getFilterWords", r -> {
			Map<String, Object> m = Answer.ok();
			m.put("filterwords", seed.get("filterWords"));
			return m;
		});
		s.route("getFriendTelrorioTags", r -> Answer.ok(r.state.followed(r.user().userid).stream()
				.map(id -> "telrorio" + id).collect(Collectors.toList())));
	}

	/**
	 * type "follow": the anchors the user follows; "hot": every anchor, the live ones first by audience; "new": every
	 * anchor, the live ones first, latest on air first. Live before not live, then by userid.
	 */
	private static Map<String, Object> emcees(Req r) {
		State state = r.state;
		State.Account user = r.user();
		Predicate<State.Account> shown = "follow".equals(r.p("type"))
				? a -> state.followed(user.userid).contains(a.userid) : a -> true;
		Comparator<State.Account> order = Comparator.comparing((State.Account a) -> !state.isLive(a.userid));
		if ("hot".equals(r.p("type"))) {
			order = order.thenComparing(a -> state.isLive(a.userid) ? -state.live.get(a.userid).audience : 0);
		} else if ("new".equals(r.p("type"))) {
			order = order.thenComparing(a -> state.isLive(a.userid) ? -state.live.get(a.userid).since : 0);
		}
		List<Map<String, String>> list = state.accounts.values().stream()
				.filter(a -> "1".equals(a.isemcee)).filter(shown)
				.sorted(order.thenComparing(a -> a.userid))
				.map(a -> anchor(state, a)).collect(Collectors.toList());
		return Answer.page(list, r);
	}

	/** An anchor as BaseTelrorio reads it. */
	static Map<String, String> anchor(State state, State.Account a) {
		State.Room room = state.live.get(a.userid);
		Map<String, String> m = new LinkedHashMap<>();
		m.put("userid", a.userid);
		m.put("niceno", a.niceno);
		m.put("roomno", a.roomno);
		m.put("nickname", a.nickname);
		m.put("bigheadpic", a.bigheadpic);
		m.put("isliving", room != null ? "1" : "0");
		m.put("livetype", room != null ? room.livetype : "0");
		m.put("totalaudicount", String.valueOf(room != null ? room.audience : 0));
		return m;
	}

	/** BannerDataResult: datalist (title, linkurl, picpath) and activity (title, linkurl); links on this server. */
	private static Map<String, Object> rollpic(ApiServer s, JsonObject seed) {
		Map<String, Object> m = Answer.ok(links(s, seed.getAsJsonArray("banners")));
		m.put("activity", links(s, seed.getAsJsonArray("activities")));
		return m;
	}

	private static JsonArray links(ApiServer s, JsonArray items) {
		JsonArray out = new JsonArray();
		for (JsonElement e : items) {
			JsonObject o = e.getAsJsonObject().deepCopy();
			o.addProperty("linkurl", s.url() + o.get("linkurl").getAsString());
			out.add(o);
		}
		return out;
	}
}
