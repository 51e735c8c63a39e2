// Replacement of the app's API server for tests and the start command: top-up (billing: every recharge answers unpaid).
package server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * getRechargeChannels (seed "rechargeChannels"), rechbycallingcard, rechargeByBank, rechargeByVisa, rechargeByAlipay and
 * the pay page Pay/order. Billing: no card is accepted, each order's page says it is unpaid and takes no payment, the Alipay
 * order goes to the PayTask stand-in, which answers unpaid. Nothing here credits a balance; each order is kept in the
 * user's recharge records as not paid.
 */
final class RechargeRoutes {
	private final ApiServer server;
	private final AtomicLong orderNumbers = new AtomicLong(100000);
	/** orderno -> the order's record (keys of RechangeRecodDetailBean). */
	private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();

	private RechargeRoutes(ApiServer server) {
		this.server = server;
	}

	static void register(ApiServer s) {
		RechargeRoutes c = new RechargeRoutes(s);
		s.route("getRechargeChannels", r -> {
			r.user();
			return Answer.ok(s.state.seed.getAsJsonArray("rechargeChannels"));
		});
		s.route("rechbycallingcard", c::card);
		s.route("rechargeByBank", r -> c.payPage(r, "2"));
		s.route("rechargeByVisa", r -> c.payPage(r, r.p("rechargetype")));
		s.route("rechargeByAlipay", c::alipay);
		s.route("Pay/order", c::page);
	}

	/** Records the order of the request with its status ("0" not paid, "2" failed) in the user's recharge records. */
	private JsonObject order(Req r, String rechargetype, String status) {
		State.Account a = r.user();
		JsonObject o = new JsonObject();
		o.addProperty("orderno", String.valueOf(orderNumbers.incrementAndGet()));
		o.addProperty("userid", a.userid);
		o.addProperty("type", "0");
		o.addProperty("rechargetype", rechargetype);
		o.addProperty("channelid", r.p("channelid"));
		o.addProperty("sellerid", r.p("sellerid"));
		o.addProperty("amount", String.valueOf(r.p("amount")));
		o.addProperty("showamount", String.valueOf(r.p("showamount")));
		o.addProperty("rechargetime", State.time(System.currentTimeMillis()));
		o.addProperty("status", status);
		o.addProperty("devicetype", r.p("devicetype"));
		orders.put(o.get("orderno").getAsString(), o);
		r.state.recharges.computeIfAbsent(a.userid, k -> new CopyOnWriteArrayList<>()).add(0, o);
		return o;
	}

	/** No card is taken: the card is refused with the reason, the balance stays. */
	private Object card(Req r) {
		order(r, r.p("rechargetype"), "2");
		return Answer.fail(406002, "The card was refused: card top-up is not available, nothing was charged");
	}

	private Object payPage(Req r, String rechargetype) {
		JsonObject o = order(r, rechargetype, "0");
		Map<String, Object> m = Answer.ok();
		m.put("payurl", server.url() + "/Home/Pay/order?orderno=" + o.get("orderno").getAsString());
		m.put("balance", r.user().balance());
		return m;
	}

	private Object alipay(Req r) {
		JsonObject o = order(r, r.p("rechargetype"), "0");
		Map<String, Object> m = Answer.ok();
		m.put("paystring", "out_trade_no=\"" + o.get("orderno").getAsString() + "\"&subject=\"" + r.p("showamount")
				+ " coins\"&total_fee=\"" + r.p("amount") + "\"");
		return m;
	}

	/** The pay page of an order: it says the order is not paid, and takes no payment. */
	private Object page(Req r) {
		JsonObject o = orders.get(String.valueOf(r.p("orderno")));
		String text = o == null ? "No such order."
				: "Order " + o.get("orderno").getAsString() + ": " + o.get("showamount").getAsString() + " coins for "
						+ o.get("amount").getAsString() + ". Status: unpaid. This page takes no payment.";
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Payment</title></head><body><p>" + text
				+ "</p></body></html>";
	}
}
