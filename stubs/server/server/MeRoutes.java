// Replacement of the app's API server for tests and the start command: the me sub-pages (records, cars, follows, wallet, history, notices).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * getRechargeRecord, getMyEquipments, modifyUseEquipment, getFriendEmcees, addOrDelFriend, getMySeeHistory, getMyMessages,
 * delOrReadMessage, and the wallet under /Home/Currency (getUserInfo, getCurrencyExchangeRule, currencyExchange), which
 * answers {code, msg, data} with code 100 for a lapsed login.
 */
final class MeRoutes {
	private MeRoutes() {
	}

	static void register(ApiServer s) {
		s.route("getRechargeRecord", MeRoutes::rechargeRecord);
		s.route("getMyEquipments", r -> Answer.page(cars(r), r));
		s.route("modifyUseEquipment", MeRoutes::useCar);
		s.route("getFriendEmcees", r -> Answer.page(anchors(r.state, r.state.followed(r.user().userid), null), r));
		s.route("addOrDelFriend", MeRoutes::follow);
		s.route("getMySeeHistory", MeRoutes::history);
		s.route("getMyMessages", MeRoutes::messages);
		s.route("delOrReadMessage", MeRoutes::readOrDelete);
		s.route("Currency/getUserInfo", r -> wallet(r, a -> coins(a, null)));
		s.route("Currency/getCurrencyExchangeRule", r -> currency(200, "OK", rules(r.state, r.p("type"))));
		s.route("Currency/currencyExchange", r -> wallet(r, a -> exchange(r, a)));
	}

	private static Map<String, Object> rechargeRecord(Req r) {
		State.Account a = r.user();
		Map<String, Object> m = Answer.page(r.state.recharges.getOrDefault(a.userid, List.of()), r);
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("balance", String.valueOf(a.balance()));
		data.put("rechargerecord", m.get("datalist"));
		m.put("datalist", data);
		return m;
	}

	/** The cars the user bought (the mall keeps them in State.equipment). */
	private static List<JsonObject> cars(Req r) {
		return r.state.equipment.getOrDefault(r.user().userid, List.of());
	}

	/** Puts newequipid in use ("0": none) and oldequipid out of use; both must be the user's own cars. */
	private static Map<String, Object> useCar(Req r) {
		List<JsonObject> cars = cars(r);
		String on = r.p("newequipid"), off = r.p("oldequipid");
		for (String id : new String[] {on, off}) {
			if (!"0".equals(id) && cars.stream().noneMatch(c -> c.get("equipid").getAsString().equals(id))) {
				return Answer.fail(400002, "No such car");
			}
		}
		for (JsonObject c : cars) {
			c.addProperty("isused", c.get("equipid").getAsString().equals(on) ? "1" : "0");
		}
		return Answer.ok();
	}

	/** type 1 follows the anchor, 0 unfollows; answers the anchor's fans count. */
	private static Map<String, Object> follow(Req r) {
		State.Account a = r.user();
		State.Account anchor = r.state.accounts.get(String.valueOf(r.p("emceeuserid")));
		if (anchor == null || anchor == a) {
			return Answer.fail(400003, "No such anchor");
		}
		r.state.follow(a.userid, anchor.userid, "1".equals(r.p("type")));
		a.friendcount = String.valueOf(r.state.followed(a.userid).size());
		Map<String, Object> m = Answer.ok();
		m.put("fanscount", r.state.fans(anchor.userid));
		return m;
	}

	/** The anchors the user watched, the latest first. */
	private static Map<String, Object> history(Req r) {
		Map<String, Long> seen = r.state.watched.getOrDefault(r.user().userid, Map.of());
		List<String> ids = new ArrayList<>(seen.keySet());
		ids.sort((x, y) -> Long.compare(seen.get(y), seen.get(x)));
		return Answer.page(anchors(r.state, ids, seen), r);
	}

	/** The anchors as FocusedTelrorioBean (lastseetime from the watch history when given). */
	private static List<Map<String, String>> anchors(State state, List<String> ids, Map<String, Long> seen) {
		List<Map<String, String>> list = new ArrayList<>();
		for (String id : ids) {
			State.Account e = state.accounts.get(id);
			if (e == null) {
				continue;
			}
			Map<String, String> o = LiveRoutes.anchor(state, e);
			o.put("emceelevel", e.emceelevel);
			o.put("isfriend", "1");
			o.put("lastseetime", seen == null ? "null" : State.time(seen.get(id)));
			list.add(o);
		}
		return list;
	}

	/** A page of the user's messages, with the total and unread counts. */
	private static Map<String, Object> messages(Req r) {
		List<JsonObject> all = r.state.messages.getOrDefault(r.user().userid, List.of());
		Map<String, Object> m = Answer.page(all, r);
		Map<String, String> count = new LinkedHashMap<>();
		count.put("total_count", String.valueOf(all.size()));
		count.put("unread_count", String.valueOf(all.stream().filter(x -> "0".equals(x.get("read").getAsString())).count()));
		m.put("message_count", count);
		return m;
	}

	/** type 1 marks the messages (messageids, comma separated) read, 0 deletes them. */
	private static Map<String, Object> readOrDelete(Req r) {
		List<JsonObject> mine = r.state.messages.getOrDefault(r.user().userid, List.of());
		List<String> ids = List.of(String.valueOf(r.p("messageids")).split(","));
		List<JsonObject> hit = new ArrayList<>();
		for (JsonObject m : mine) {
			if (ids.contains(m.get("messageid").getAsString())) {
				hit.add(m);
			}
		}
		if (hit.isEmpty()) {
			return Answer.fail(400004, "No such message");
		}
		if ("0".equals(r.p("type"))) {
			mine.removeAll(hit);
		} else {
			hit.forEach(m -> m.addProperty("read", "1"));
		}
		return Answer.ok();
	}

	private interface WalletRoute {
		Map<String, Object> answer(State.Account a);
	}

	/** The wallet routes check their own userid and token: code 100 when they name no live session. */
	private static Map<String, Object> wallet(Req r, WalletRoute route) {
		State.Account a = r.state.session(r.p("token"), r.p("userid"));
		return a == null ? currency(100, "Your login has expired, please log in again", null) : route.answer(a);
	}

	private static Map<String, Object> currency(int code, String msg, Object data) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("code", code);
		m.put("msg", msg);
		if (data != null) {
			m.put("data", data);
		}
		return m;
	}

	/** The user's money (the balance) and beans, as MyXiudouBean / XiuHaveExchangedBean. */
	private static Map<String, Object> coins(State.Account a, String type) {
		Map<String, Object> d = new LinkedHashMap<>();
		d.put("userid", a.userid);
		d.put("type", type);
		d.put("show_money", String.valueOf(a.balance()));
		d.put("show_bean", a.xiuBean);
		return currency(200, "OK", d);
	}

	/** The exchange rules of one type (seed "exchangeRules"): type 1 pays show_money for show_bean, type 2 the reverse. */
	private static List<JsonObject> rules(State state, String type) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : state.seed.getAsJsonArray("exchangeRules")) {
			if (e.getAsJsonObject().get("type").getAsString().equals(type)) {
				list.add(e.getAsJsonObject());
			}
		}
		return list;
	}

	/** Exchanges by the rule of the type whose paid side is `value`; refused (nothing moved) when the user is short. */
	private static Map<String, Object> exchange(Req r, State.Account a) {
		String type = r.p("type");
		boolean toBeans = "1".equals(type);
		JsonObject rule = rules(r.state, type).stream()
				.filter(x -> x.get(toBeans ? "show_money" : "show_bean").getAsString().equals(r.p("value")))
				.findFirst().orElse(null);
		if (rule == null) {
			return currency(101, "No such exchange", null);
		}
		long money = rule.get("show_money").getAsLong(), beans = rule.get("show_bean").getAsLong();
		synchronized (r.state) {
			long haveBeans = Long.parseLong(a.xiuBean);
			if (toBeans ? a.balance < money : haveBeans < beans) {
				return currency(102, toBeans ? "Not enough balance" : "Not enough beans", null);
			}
			a.balance += toBeans ? -money : money;
			a.xiuBean = String.valueOf(haveBeans + (toBeans ? beans : -beans));
		}
		return coins(a, type);
	}
}
