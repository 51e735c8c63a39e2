// Replacement of the app's API server for tests and the start command: the viewer's live room's extras (gifts, sofa
// seats, guards, kicks, mutes, reports, bans and the room's game page).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * getSaleGiftsAndBalance (seed liveRoom.giftTabs), sendGift and sendFreeGift (a gift of gifttype "1"), buySeat (a bid on
 * a sofa seat: at least the holder's price plus the seat price), buyGuard (a mall guard, 1004, for gdduration months),
 * recordKick and recordShutup (by the anchor, a patrol (usertype "10") or a higher VIP than the user, who is no guard of
 * the anchor; a mute lasts 5 minutes, State.muted), banAction (seed liveRoom.banOptions), addReport (the capture is kept
 * under /upload/report/), doBan (patrols only) and the game page SportGame/AppSoprtGame. Paying takes the balance with
 * State.spend, recorded as spent on the anchor (the anchor's earnings, the rankings); a short balance is refused with
 * 405001 and changes nothing. enterToLiveRoom shows the seats and guards (guardAndSeat); the app itself announces gifts,
 * purchases, kicks and mutes in the room through the chat server.
 */
final class GiftRoutes {
	private static final long DAY = 24L * 60 * 60 * 1000, MUTE = 5 * 60 * 1000;

	private GiftRoutes() {
	}

	static void register(ApiServer s) {
		s.route("getSaleGiftsAndBalance", r -> {
			State.Account me = r.user();
			JsonObject data = new JsonObject();
			data.add("giftlist", room(r.state).get("giftTabs"));
			Map<String, Object> m = Answer.ok(data);
			m.put("balance", me.balance());
			return m;
		});
		s.route("sendGift", r -> gift(r, false));
		s.route("sendFreeGift", r -> gift(r, true));
		s.route("buySeat", GiftRoutes::buySeat);
		s.route("buyGuard", GiftRoutes::buyGuard);
		s.route("recordKick", r -> moderate(r, "kickeduserid"));
		s.route("recordShutup", r -> moderate(r, "forbidenuserid"));
		s.route("banAction", r -> {
			JsonArray options = room(r.state).getAsJsonArray("banOptions").deepCopy();
			for (JsonElement o : options) {
				o.getAsJsonObject().addProperty("reasonleveltype", "");
				o.getAsJsonObject().addProperty("contentDetail", "");
			}
			Map<String, Object> m = Answer.ok();
			m.put("banList", options);
			return m;
		});
		s.route("addReport", GiftRoutes::report);
		s.route("doBan", r -> {
			State.Account me = r.user();
			if (!"10".equals(me.usertype)) {
				return Answer.fail(405006, "Only patrols can ban");
			}
			if (RoomRoutes.anchor(r) == null) {
				return Answer.fail(400003, "No such anchor");
			}
			r.state.bans.add(record(me, r, "emceeuserid", "type", "content", "violatelevel", "bantime", "punishmoney"));
			return Answer.ok();
		});
		s.route("SportGame/AppSoprtGame", GiftRoutes::game);
	}

	private static JsonObject room(State state) {
		return state.seed.getAsJsonObject("liveRoom");
	}

	private static long num(String s) {
		try {
			return Long.parseLong(s.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/** A seat or guard still held, else null. */
	private static JsonObject held(JsonObject o) {
		return o != null && o.get("expires").getAsLong() > System.currentTimeMillis() ? o : null;
	}

	/** What the user did: userid, the request's values of the keys, time (ms). */
	private static JsonObject record(State.Account me, Req r, String... keys) {
		JsonObject o = new JsonObject();
		o.addProperty("userid", me.userid);
		for (String k : keys) {
			o.addProperty(k, r.p(k));
		}
		o.addProperty("time", System.currentTimeMillis());
		return o;
	}

	private static Map<String, Object> paid(State.Account me) {
		Map<String, Object> m = Answer.ok();
		m.put("balance", me.balance());
		return m;
	}

	/** Takes cost from the balance as spent on the anchor; false (nothing taken) when short. Hold the state's lock. */
	private static boolean pay(State state, State.Account me, long cost, State.Account anchor) {
		if (!state.spend(me, cost, anchor.userid)) {
			return false;
		}
		me.spendmoney = String.valueOf(num(me.spendmoney) + cost);
		return true;
	}

	private static Object gift(Req r, boolean free) {
		State.Account me = r.user();
		State.Account anchor = RoomRoutes.anchor(r);
		JsonObject gift = null;
		for (JsonElement tab : room(r.state).getAsJsonArray("giftTabs")) {
			for (JsonElement g : tab.getAsJsonObject().getAsJsonArray("gifts")) {
				if (g.getAsJsonObject().get("id").getAsString().equals(r.p("giftid"))) {
					gift = g.getAsJsonObject();
				}
			}
		}
		if (anchor == null || gift == null || free != "1".equals(gift.get("gifttype").getAsString())) {
			return Answer.fail(405003, "No such gift");
		}
		long cost = free ? 0 : num(gift.get("price").getAsString()) * Math.max(1, r.i("giftcount", 1));
		synchronized (r.state) {
			if (!free && !pay(r.state, me, cost, anchor)) {
				return Answer.fail(405001, "Your balance is not enough, please top up");
			}
			r.state.gifts.add(record(me, r, "emceeuserid", "giftid", "giftcount"));
		}
		return paid(me);
	}

	/** The holder of a seat or guard as the room's lists show it (SeatHolder keys), held until expires. */
	private static JsonObject holder(State.Account me, long expires) {
		JsonObject o = new JsonObject();
		o.addProperty("userid", me.userid);
		o.addProperty("nickname", me.nickname);
		o.addProperty("smallheadpic", me.smallheadpic);
		o.addProperty("userlevel", me.userlevel);
		o.addProperty("vipid", me.vipid);
		o.addProperty("niceno", me.niceno);
		o.addProperty("roomno", me.roomno);
		o.addProperty("expires", expires);
		o.addProperty("expiretime", State.time(expires));
		return o;
	}

	private static Object buySeat(Req r) {
		State.Account me = r.user();
		State.Account anchor = RoomRoutes.anchor(r);
		JsonObject sofa = room(r.state).getAsJsonObject("sofa");
		int seat = r.i("seatseqid", 0);
		if (anchor == null || seat < 1 || seat > sofa.get("seats").getAsInt()) {
			return Answer.fail(405003, "No such seat");
		}
		Map<String, JsonObject> seats = r.state.sofas.computeIfAbsent(anchor.userid, k -> new ConcurrentHashMap<>());
		long price = r.i("price", 0);
		synchronized (r.state) {
			JsonObject held = held(seats.get(String.valueOf(seat)));
			long least = (held == null ? 0 : held.get("price").getAsLong()) + sofa.get("price").getAsLong();
			if (price < least) {
				return Answer.fail(405004, "Bid at least " + least + " for this seat");
			}
			if (!pay(r.state, me, price, anchor)) {
				return Answer.fail(405001, "Your balance is not enough, please top up");
			}
			JsonObject holder = holder(me, System.currentTimeMillis() + DAY);
			holder.addProperty("seatid", String.valueOf(seat));
			holder.addProperty("seatseqid", String.valueOf(seat));
			holder.addProperty("price", String.valueOf(price));
			seats.put(String.valueOf(seat), holder);
		}
		return paid(me);
	}

	/** The guard, for months more (from its expiry while the same guard is held); remaindays and expiretime. */
	private static Object buyGuard(Req r) {
		State.Account me = r.user();
		State.Account anchor = RoomRoutes.anchor(r);
		JsonObject kind = null;
		for (JsonElement g : r.state.seed.getAsJsonObject("mall").getAsJsonObject("1004").getAsJsonArray("goods")) {
			if (g.getAsJsonObject().get("guardid").getAsString().equals(r.p("guardid"))) {
				kind = g.getAsJsonObject();
			}
		}
		int months = r.i("gdduration", 0);
		if (anchor == null || kind == null || months < 1) {
			return Answer.fail(405003, "No such guard");
		}
		Map<String, JsonObject> guards = r.state.guards.computeIfAbsent(anchor.userid, k -> new ConcurrentHashMap<>());
		long now = System.currentTimeMillis(), expires;
		synchronized (r.state) {
			if (!pay(r.state, me, num(kind.get("gdprice").getAsString()) * months, anchor)) {
				return Answer.fail(405001, "Your balance is not enough, please top up");
			}
			JsonObject held = held(guards.get(me.userid));
			boolean same = held != null && held.get("guardid").getAsString().equals(r.p("guardid"));
			expires = (same ? held.get("expires").getAsLong() : now) + months * 30 * DAY;
			JsonObject guard = holder(me, expires);
			guard.addProperty("guardid", r.p("guardid"));
			guards.put(me.userid, guard);
		}
		Map<String, Object> m = paid(me);
		m.put("remaindays", (expires - now) / DAY);
		m.put("expiretime", State.time(expires));
		return m;
	}

	/** A kick (kept in State.kicks) or a 5-minute mute (State.muted) of a user in the anchor's room. */
	private static Object moderate(Req r, String key) {
		State.Account me = r.user();
		State.Account anchor = RoomRoutes.anchor(r);
		State.Account user = r.state.accounts.get(String.valueOf(r.p(key)));
		if (anchor == null || user == null) {
			return Answer.fail(405003, "No such user");
		}
		boolean guard = held(r.state.guards.getOrDefault(anchor.userid, Map.of()).get(user.userid)) != null;
		if (!me.userid.equals(anchor.userid) && !"10".equals(me.usertype)
				&& (guard || num(me.vipid) <= num(user.vipid))) {
			return Answer.fail(405006, "You cannot do this to " + user.nickname);
		}
		if ("kickeduserid".equals(key)) {
			r.state.kicks.add(record(me, r, "emceeuserid", key));
		} else {
			r.state.muted.put(anchor.userid + "/" + user.userid, System.currentTimeMillis() + MUTE);
		}
		return Answer.ok();
	}

	private static Object report(Req r) {
		State.Account me = r.user();
		if (r.file == null || r.file.length == 0) {
			return Answer.fail(400009, "No picture was uploaded");
		}
		String path = "/upload/report/" + me.userid + "_" + System.nanoTime() + ".jpg";
		r.state.files.put(path, r.file);
		JsonObject report = record(me, r, "reporteduid", "type", "content");
		report.addProperty("file", path);
		r.state.reports.add(report);
		return Answer.ok();
	}

	/** enterToLiveRoom's guardandseat: the seat price, the seats (a free one with userid "0"), the guard kinds, the guards. */
	static JsonObject guardAndSeat(State state, String anchorid) {
		JsonObject sofa = room(state).getAsJsonObject("sofa");
		JsonObject price = new JsonObject();
		price.add("price", sofa.get("price"));
		JsonArray sofaSeats = new JsonArray(), sofaUsers = new JsonArray(), guardUsers = new JsonArray();
		sofaSeats.add(price);
		Map<String, JsonObject> seats = state.sofas.getOrDefault(anchorid, Map.of());
		for (int i = 1; i <= sofa.get("seats").getAsInt(); i++) {
			JsonObject seat = held(seats.get(String.valueOf(i)));
			if (seat == null) {
				seat = new JsonObject();
				seat.addProperty("userid", "0");
				seat.addProperty("price", "0");
				seat.addProperty("seatid", String.valueOf(i));
				seat.addProperty("seatseqid", String.valueOf(i));
			}
			sofaUsers.add(seat);
		}
		state.guards.getOrDefault(anchorid, Map.of()).values().stream().map(GiftRoutes::held).filter(Objects::nonNull)
				.forEach(guardUsers::add);
		JsonObject o = new JsonObject();
		o.add("sofaUsers", sofaUsers);
		o.add("sofaSeats", sofaSeats);
		o.add("guardUsers", guardUsers);
		o.add("guardSeats", state.seed.getAsJsonObject("mall").getAsJsonObject("1004").get("goods"));
		return o;
	}

	/** The room's ball game (GameWebPopup): guess a ball; the draw goes to the app's gameResult handler (its JsBridge). */
	private static Object game(Req r) {
		r.user();
		StringBuilder balls = new StringBuilder();
		for (int i = 1; i <= 3; i++) {
			balls.append("<button onclick=\"guess(").append(i).append(")\">Ball ").append(i).append("</button> ");
		}
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Guess the ball</title></head><body>"
				+ "<p>Which ball comes out?</p>" + balls + "<button onclick=\"WebViewJavascriptBridge.callHandler("
				+ "'onClose','')\">Close</button><script>function guess(n){var b=1+Math.floor(Math.random()*3);"
				+ "WebViewJavascriptBridge.callHandler('gameResult',{optionid:String(b),title:'Ball '+b,"
				+ "content:b==n?'You guessed it!':'Ball '+b+' came out, try again.'});}</script></body></html>";
	}
}
