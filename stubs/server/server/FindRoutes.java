// Replacement of the app's API server for tests and the start command: the find tab's rankings, nearby anchors and search.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * getTopListRank (the ranking categories of seed "topLists"), getTopList (a category's top users over a range, from the
 * spendings in State), getNearbyEmcces (anchors by distance from the coordinates sent), topSearchTelrorio and
 * searchTelrorio (anchors by nickname substring or room number, paged).
 */
final class FindRoutes {
	/** The category ranking anchors by the gifts they received; the others rank users by what they spent. */
	static final String ANCHORS = "1";

	private FindRoutes() {
	}

	static void register(ApiServer s) {
		s.route("getTopListRank", r -> Answer.ok(r.state.seed.getAsJsonArray("topLists")));
		s.route("getTopList", FindRoutes::topList);
		s.route("getNearbyEmcces", FindRoutes::nearby);
		s.route("topSearchTelrorio", r -> Answer.ok(anchors(r.state).stream()
				.sorted(Comparator.comparingLong((State.Account a) -> -r.state.received(a.userid)))
				.map(a -> anchor(r.state, a)).collect(Collectors.toList())));
		s.route("searchTelrorio", FindRoutes::search);
	}

	/** RinkingBeanResult: data.rankings (nickname, avatar, subtitle, level, badge) and data.rankLabel; 6 when signed out. */
	private static Map<String, Object> topList(Req r) {
		try {
			r.user();
		} catch (Req.Denied d) {
			return Answer.fail(6, d.getMessage());
		}
		JsonObject category = null;
		for (JsonElement e : r.state.seed.getAsJsonArray("topLists")) {
			if (e.getAsJsonObject().get("type").getAsString().equals(r.p("toplist_type"))) {
				category = e.getAsJsonObject();
			}
		}
		if (category == null) {
			return Answer.fail(404, "No such ranking");
		}
		boolean anchors = ANCHORS.equals(r.p("toplist_type"));
		long from = since(r.p("range"));
		Map<String, Long> totals = new HashMap<>();
		for (State.Spending sp : r.state.spendings) {
			String who = anchors ? sp.anchorid : sp.userid;
			if (who != null && sp.time >= from) {
				totals.merge(who, sp.amount, Long::sum);
			}
		}
		List<Map<String, String>> rows = new ArrayList<>();
		totals.entrySet().stream().filter(e -> r.state.accounts.containsKey(e.getKey()))
				.sorted(Map.Entry.<String, Long>comparingByValue().reversed())
				.limit(Math.max(0, r.i("limit", 10))).forEach(e -> {
					State.Account a = r.state.accounts.get(e.getKey());
					Map<String, String> row = new HashMap<>();
					row.put("nickname", a.nickname);
					row.put("avatar", a.smallheadpic);
					row.put("subtitle", String.valueOf(e.getValue()));
					row.put("level", anchors ? a.emceelevel : a.userlevel);
					row.put("badge", a.vipid);
					rows.add(row);
				});
		Map<String, Object> data = new HashMap<>();
		data.put("rankings", rows);
		data.put("rankLabel", category.get("label").getAsString());
		Map<String, Object> m = Answer.ok();
		m.put("data", data);
		return m;
	}

	/** The start (ms) of range d (today), w (the last 7 days), m (the last 30 days); all (or anything else) from 0. */
	private static long since(String range) {
		int days = "d".equals(range) ? 0 : "w".equals(range) ? 6 : "m".equals(range) ? 29 : -1;
		return days < 0 ? 0 : LocalDate.now().minusDays(days).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	/** The anchors with a stored location, nearest to (longitude, latitude) first, paged. */
	private static Map<String, Object> nearby(Req r) {
		double lng = Double.parseDouble(r.p("longitude")), lat = Double.parseDouble(r.p("latitude"));
		List<Map<String, String>> near = anchors(r.state).stream().filter(a -> r.state.locations.containsKey(a.userid))
				.sorted(Comparator.comparingDouble(a -> distance(r.state.locations.get(a.userid), lng, lat)))
				.map(a -> anchor(r.state, a)).collect(Collectors.toList());
		return Answer.page(near, r);
	}

	/** Great-circle distance (km) between {lng, lat} and (lng, lat). */
	static double distance(double[] at, double lng, double lat) {
		double p1 = Math.toRadians(at[1]), p2 = Math.toRadians(lat);
		double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
				+ Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng - at[0]) / 2), 2);
		return 12742 * Math.asin(Math.min(1, Math.sqrt(a)));
	}

	/** Anchors whose nickname holds `nickname` (any case) or whose room number is `roomno`; neither given, none. */
	private static Map<String, Object> search(Req r) {
		String name = r.p("nickname") == null ? "" : r.p("nickname").trim().toLowerCase(Locale.ROOT);
		String room = r.p("roomno") == null ? "" : r.p("roomno").trim();
		List<Map<String, String>> found = anchors(r.state).stream()
				.filter(a -> !name.isEmpty() && String.valueOf(a.nickname).toLowerCase(Locale.ROOT).contains(name)
						|| !room.isEmpty() && (room.equals(a.roomno) || room.equals(a.showroomno)))
				.map(a -> anchor(r.state, a)).collect(Collectors.toList());
		return Answer.page(found, r);
	}

	/** The anchors, in userid order. */
	private static List<State.Account> anchors(State state) {
		return state.accounts.values().stream().filter(a -> "1".equals(a.isemcee))
				.sorted(Comparator.comparing(a -> a.userid)).collect(Collectors.toList());
	}

	/** An anchor as the lists read it (BaseTelrorio, with HotSearchBean's emceelevel and vipid). */
	private static Map<String, String> anchor(State state, State.Account a) {
		Map<String, String> m = LiveRoutes.anchor(state, a);
		m.put("emceelevel", a.emceelevel);
		m.put("vipid", a.vipid);
		return m;
	}
}
