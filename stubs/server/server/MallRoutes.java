// Replacement of the app's API server for tests and the start command: the mall (goods, buying, privileges, purchase records).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * getMallInformation (seed "mall": cars 1000, VIP 1001, nice numbers 1002, guards 1004), buyEquipment, buyVip, buyNiceno,
 * getPrivileges (seed "mallPrivileges") and getBuyRecord. A purchase costs price x duration from the balance (State.spend):
 * a car goes into the buyer's equipment, a VIP is held until its expiry, a nice number becomes the buyer's; each goes into
 * the purchase records. A short balance is refused with 405001 and changes nothing; a taken number is refused with 405002.
 */
final class MallRoutes {
	private static final long DAY = 24L * 60 * 60 * 1000;
	private final State state;

	private MallRoutes(State state) {
		this.state = state;
	}

	static void register(ApiServer s) {
		MallRoutes m = new MallRoutes(s.state);
		s.route("getMallInformation", m::goods);
		s.route("buyEquipment", r -> m.buy(r, "1000", "comid", "commodityid"));
		s.route("buyVip", r -> m.buy(r, "1001", "vipid", "vipid"));
		s.route("buyNiceno", r -> m.buy(r, "1002", "niceno", "niceno"));
		s.route("getPrivileges", m::privileges);
		s.route("getBuyRecord", r -> Answer.page(s.state.purchases.getOrDefault(r.user().userid, List.of()), r));
	}

	/** The goods of a category still for sale (a nice number some account holds is not). */
	private List<JsonObject> forSale(String cateid) {
		List<JsonObject> goods = new ArrayList<>();
		for (JsonElement e : state.seed.getAsJsonObject("mall").getAsJsonObject(cateid).getAsJsonArray("goods")) {
			JsonObject g = e.getAsJsonObject();
			if (!"1002".equals(cateid) || holder(g.get("niceno").getAsString()) == null) {
				goods.add(g);
			}
		}
		return goods;
	}

	private State.Account holder(String niceno) {
		for (State.Account a : state.accounts.values()) {
			if (niceno.equals(a.niceno)) {
				return a;
			}
		}
		return null;
	}

	/** One page of a category as MallListFragment reads it: datalist {cateid, catename, numdesc, is_end, mallcontens}. */
	private Object goods(Req r) {
		String cateid = String.valueOf(r.p("cateid"));
		JsonObject cate = state.seed.getAsJsonObject("mall").getAsJsonObject(cateid);
		if (cate == null) {
			return Answer.fail(405003, "No such category");
		}
		Map<String, Object> page = Answer.page(forSale(cateid), r);
		JsonObject data = new JsonObject();
		data.addProperty("cateid", cateid);
		data.addProperty("catename", cate.get("catename").getAsString());
		data.addProperty("numdesc", cate.has("numdesc") ? cate.get("numdesc").getAsString() : "");
		data.addProperty("is_end", (Integer) page.get("is_end"));
		data.add("mallcontens", ApiServer.GSON.toJsonTree(page.get("datalist")));
		State.Account a = state.session(r.p("token"), r.p("userid"));
		Map<String, Object> m = Answer.ok(data);
		m.put("balance", a == null ? 0 : a.balance());
		return m;
	}

	private Object buy(Req r, String cateid, String param, String key) {
		State.Account a = r.user();
		String id = String.valueOf(r.p(param));
		JsonObject item = null;
		for (JsonObject g : forSale(cateid)) {
			if (id.equals(g.get(key).getAsString())) {
				item = g;
			}
		}
		if (item == null) {
			return "1002".equals(cateid) && holder(id) != null ? Answer.fail(405002, "This number is taken, pick another")
					: Answer.fail(405003, "No such goods");
		}
		int duration = Math.max(1, r.i("duration", 1));
		String price = item.get(Map.of("1000", "commodityprice", "1001", "vipprice", "1002", "price").get(cateid)).getAsString();
		long cost = Long.parseLong(price) * duration;
		long time = System.currentTimeMillis();
		String name;
		String type;
		synchronized (state) {
			if (!state.spend(a, cost)) {
				return Answer.fail(405001, "Your balance is not enough, please top up");
			}
			a.spendmoney = String.valueOf(Long.parseLong(a.spendmoney) + cost);
			if ("1000".equals(cateid)) {
				List<JsonObject> cars = state.equipment.computeIfAbsent(a.userid, k -> new CopyOnWriteArrayList<>());
				JsonObject car = item.deepCopy();
				car.addProperty("equipid", a.userid + "-" + time);
				car.addProperty("speendmoney", String.valueOf(cost));
				car.addProperty("expiretime", State.time(time + duration * 30 * DAY));
				car.addProperty("createtime", State.time(time));
				car.addProperty("isused", cars.isEmpty() ? "1" : "0");
				cars.add(0, car);
				a.equipnumber = String.valueOf(cars.size());
				name = item.get("commodityname").getAsString();
				type = "2";
			} else if ("1001".equals(cateid)) {
				vip(a, item, duration * 30 * DAY, time);
				name = item.get("vipname").getAsString();
				type = "6";
			} else {
				a.niceno = id;
				a.showroomno = id;
				name = id;
				type = "3";
			}
		}
		JsonObject record = new JsonObject();
		record.addProperty("giftname", name);
		record.addProperty("spendamount", String.valueOf(cost));
		record.addProperty("status", "1");
		record.addProperty("tradetime", State.time(time));
		record.addProperty("type", type);
		state.purchases.computeIfAbsent(a.userid, k -> new CopyOnWriteArrayList<>()).add(0, record);
		Map<String, Object> m = Answer.ok();
		m.put("balance", a.balance());
		m.put("equipnumber", a.equipnumber);
		return m;
	}

	/** Holds the VIP for the time more, from its current expiry when still held; it becomes the user's VIP. */
	private void vip(State.Account a, JsonObject item, long more, long time) {
		List<JsonObject> vips = state.vips.computeIfAbsent(a.userid, k -> new CopyOnWriteArrayList<>());
		JsonObject held = null;
		for (JsonObject v : vips) {
			if (v.get("vipid").getAsString().equals(item.get("vipid").getAsString())) {
				held = v;
			}
		}
		if (held == null) {
			held = new JsonObject();
			for (String k : new String[] {"vipid", "vipname", "appsmallviplogo", "appbigviplogo"}) {
				held.add(k, item.get(k));
			}
			held.addProperty("expires", time);
			vips.add(held);
		}
		long expires = Math.max(time, held.get("expires").getAsLong()) + more;
		held.addProperty("expires", expires);
		held.addProperty("expiretime", State.time(expires));
		a.vipid = item.get("vipid").getAsString();
	}

	/** The privileges of a VIP (type 0) or guard (type 1) by ownerid, and the VIPs the user holds (userid, no token). */
	private Object privileges(Req r) {
		JsonObject of = state.seed.getAsJsonObject("mallPrivileges").getAsJsonObject("1".equals(r.p("type")) ? "1" : "0");
		JsonArray list = of.getAsJsonArray(String.valueOf(r.p("ownerid")));
		Map<String, Object> m = Answer.ok();
		m.put("privileges", list == null ? new JsonArray() : list);
		List<JsonObject> mine = new ArrayList<>();
		for (JsonObject v : state.vips.getOrDefault(String.valueOf(r.p("userid")), List.of())) {
			if (v.get("expires").getAsLong() > System.currentTimeMillis()) {
				mine.add(v);
			}
		}
		m.put("myvips", mine);
		return m;
	}
}
