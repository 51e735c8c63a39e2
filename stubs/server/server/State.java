// Replacement of the app's API server for tests and the start command: the server's memory (seed settings, accounts, sessions, files).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;

/** Everything the server holds, starting from seed.json. Balances start at zero. */
public class State {
	/** An account; the fields are the keys of the app's UserInfo bean, plus the login (phoneno, countryno, password). */
	public static class Account {
		public String userid, userno, roomno, niceno = "", showroomno, usertype = "0", username, nickname,
				vipid = "0", userlevel = "1", smallheadpic = "", bigheadpic = "", isemcee = "0", emceelevel = "1",
				spendmoney = "0", earnmoney = "0", equipnumber = "0", friendcount = "0", sex = "1", birthday = "",
				xiuBean = "0", freegiftcount = "0", status = "1", countrycode = "";
		public String phoneno, countryno, password;
		/** Transient so that no seed can set it: only {@link State#credit} (test code) adds to it. */
		transient long balance;

		public long balance() {
			return balance;
		}

		/** The account's keys as the app reads them: without the login (phoneno, countryno, password). */
		public JsonObject open() {
			JsonObject o = ApiServer.GSON.toJsonTree(this).getAsJsonObject();
			o.remove("phoneno");
			o.remove("countryno");
			o.remove("password");
			return o;
		}

		/** The user object of UserInfoResult's datalist (always a JSON object), carrying the session token. */
		public JsonObject json(String token) {
			JsonObject o = open();
			JsonElement level = o.remove("emceelevel");
			if ("1".equals(isemcee)) {
				JsonObject emcee = new JsonObject();
				emcee.add("emceelevel", level);
				o.add("emceeinfo", emcee);
			}
			o.addProperty("balance", balance);
			o.addProperty("token", token);
			return o;
		}
	}

	/** One spending of a balance: by userid, to anchorid (a gift; null for a purchase), amount, time in ms. */
	public static class Spending {
		public final String userid, anchorid;
		public final long amount, time;

		public Spending(String userid, String anchorid, long amount, long time) {
			this.userid = userid;
			this.anchorid = anchorid;
			this.amount = amount;
			this.time = time;
		}
	}

	/** A live room as the lists show it: livetype ("2" = the other icon), its audience, since when (ms). */
	public static class Room {
		public String livetype = "0";
		public int audience;
		public long since = System.currentTimeMillis();
	}

	/** seed.json as loaded; areas read their catalogs from it. */
	public final JsonObject seed = loadSeed();
	/** The app version getSystemInfo offers (seed "appVersion"); tests may replace it. */
	public volatile JsonObject appVersion = seed.getAsJsonObject("appVersion");
	/** userid -> account. */
	public final Map<String, Account> accounts = new ConcurrentHashMap<>();
	/** token -> userid. */
	public final Map<String, String> sessions = new ConcurrentHashMap<>();
	/** userid -> where an anchor is: {longitude, latitude} (seed "anchorLocations"). */
	public final Map<String, double[]> locations = new ConcurrentHashMap<>();
	/** Every spending, oldest first (the rankings are computed from it). */
	public final List<Spending> spendings = new CopyOnWriteArrayList<>();
	/** userid -> the user's recharge records (keys of RechangeRecodDetailBean), newest first; billing adds none paid. */
	public final Map<String, List<JsonObject>> recharges = new ConcurrentHashMap<>();
	/** userid -> (anchor userid -> when the user last watched that anchor, ms): the watch history. */
	public final Map<String, Map<String, Long>> watched = new ConcurrentHashMap<>();
	/** userid -> the user's messages (keys of NoticeBean; "read" "0" until read), newest first. */
	public final Map<String, List<JsonObject>> messages = new ConcurrentHashMap<>();
	private final AtomicLong messageIds = new AtomicLong(1000);
	/** userid -> the cars the user bought (keys of MyDriversInfoBean), newest first. */
	public final Map<String, List<JsonObject>> equipment = new ConcurrentHashMap<>();
	/** userid -> the VIPs the user bought (keys of MyVips, plus "expires" in ms). */
	public final Map<String, List<JsonObject>> vips = new ConcurrentHashMap<>();
	/** userid -> the user's mall purchase records (keys of MallGoodsBuyBean), newest first. */
	public final Map<String, List<JsonObject>> purchases = new ConcurrentHashMap<>();
	/** userid -> the anchors the user follows, in follow order (the live lists, push tags, favourites; following changes it). */
	public final Map<String, Set<String>> follows = new ConcurrentHashMap<>();
	/** anchor userid -> the room of an anchor who is live now (the live lists; going live and ending change it). */
	public final Map<String, Room> live = new ConcurrentHashMap<>();
	/** anchor userid + "/" + userid -> until when (ms) the user is muted in that anchor's room (enterToLiveRoom's countdown). */
	public final Map<String, Long> muted = new ConcurrentHashMap<>();
	/** anchor userid -> seat number -> the holder of that sofa seat (SofaUserInfo keys, plus "expires" in ms). */
	public final Map<String, Map<String, JsonObject>> sofas = new ConcurrentHashMap<>();
	/** anchor userid -> userid -> the user's guard of that anchor (GuardUserInfo keys, plus "expires" in ms). */
	public final Map<String, Map<String, JsonObject>> guards = new ConcurrentHashMap<>();
	/** What users did in rooms, oldest first (GiftRoutes): gifts sent, kicks, reports (with the capture) and bans. */
	public final List<JsonObject> gifts = new CopyOnWriteArrayList<>(), kicks = new CopyOnWriteArrayList<>(),
			reports = new CopyOnWriteArrayList<>(), bans = new CopyOnWriteArrayList<>();
	/** The rooms shared (addSharerecord): userid, emceeuserid, sharetype, shareplat, time (ms), oldest first. */
	public final List<JsonObject> shares = new CopyOnWriteArrayList<>();
	/** path ("/upload/...") -> bytes of uploaded and seeded files, served by GET. */
	public final Map<String, byte[]> files = new ConcurrentHashMap<>();
	/** userid -> the feedback texts the user sent (addFeedback), oldest first. */
	public final Map<String, java.util.List<String>> feedback = new ConcurrentHashMap<>();
	private final SecureRandom random = new SecureRandom();

	State() {
		for (JsonElement e : seed.getAsJsonArray("accounts")) {
			Account a = ApiServer.GSON.fromJson(e, Account.class);
			accounts.put(a.userid, a);
		}
		seed.getAsJsonObject("anchorLocations").entrySet().forEach(e -> locations.put(e.getKey(),
				ApiServer.GSON.fromJson(e.getValue(), double[].class)));
		// seed "messages": userid -> the user's messages, oldest first
		seed.getAsJsonObject("messages").entrySet().forEach(e -> e.getValue().getAsJsonArray().forEach(s -> {
			JsonObject m = message(e.getKey(), s.getAsJsonObject().get("title").getAsString(),
					s.getAsJsonObject().get("content").getAsString());
			m.add("createtime", s.getAsJsonObject().get("createtime"));
			m.add("read", s.getAsJsonObject().get("read"));
		}));
		// seed "pastGifts": who sent how much to which anchor, how many days ago, oldest first
		long now = System.currentTimeMillis();
		seed.getAsJsonArray("pastGifts").forEach(e -> {
			JsonObject g = e.getAsJsonObject();
			spendings.add(new Spending(g.get("userid").getAsString(), g.get("anchorid").getAsString(),
					g.get("amount").getAsLong(), now - g.get("daysAgo").getAsLong() * 24 * 3600 * 1000));
		});
	}

	private static JsonObject loadSeed() {
		// A class-path resource when packaged beside the class, else the source file (test resources skip stubs/server).
		InputStream in = State.class.getResourceAsStream("/server/seed.json");
		try (Reader r = new InputStreamReader(in != null ? in : Files.newInputStream(Paths.get("stubs/server/server/seed.json")),
				StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(r).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException("seed.json not found", e);
		}
	}

	/** Opens a session for the account and returns its new random token. */
	public String login(Account a) {
		byte[] b = new byte[16];
		random.nextBytes(b);
		StringBuilder token = new StringBuilder();
		for (byte x : b) {
			token.append(String.format("%02x", x));
		}
		sessions.put(token.toString(), a.userid);
		return token.toString();
	}

	/** The account whose live session is this token, if the userid matches; else null. */
	public Account session(String token, String userid) {
		String id = token == null ? null : sessions.get(token);
		return id != null && id.equals(userid) ? accounts.get(id) : null;
	}

	/** Takes amount from the balance; false (and nothing taken) when the balance is short. */
	public synchronized boolean spend(Account a, long amount) {
		return spend(a, amount, null);
	}

	/** Takes amount from the balance and records it as spent on the anchor (a gift; null for a purchase). */
	public synchronized boolean spend(Account a, long amount, String anchorid) {
		if (amount < 0 || a.balance < amount) {
			return false;
		}
		a.balance -= amount;
		spendings.add(new Spending(a.userid, anchorid, amount, System.currentTimeMillis()));
		return true;
	}

	/** A time (ms) as the app's beans show it: yyyy-MM-dd HH:mm:ss. */
	public static String time(long ms) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
	}

	/** Sends the user a message (a notice) and returns it. */
	public JsonObject message(String userid, String title, String content) {
		JsonObject m = new JsonObject();
		m.addProperty("messageid", String.valueOf(messageIds.incrementAndGet()));
		m.addProperty("userid", userid);
		m.addProperty("messagetype", "0");
		m.addProperty("title", title);
		m.addProperty("content", content);
		m.addProperty("read", "0");
		m.addProperty("createtime", time(System.currentTimeMillis()));
		messages.computeIfAbsent(userid, k -> new CopyOnWriteArrayList<>()).add(0, m);
		return m;
	}

	/** The anchors the user follows, in follow order. */
	public List<String> followed(String userid) {
		return new ArrayList<>(follows.getOrDefault(userid, Set.of()));
	}

	/** The user follows (on) or unfollows the anchor. */
	public void follow(String userid, String anchorid, boolean on) {
		Set<String> mine = follows.computeIfAbsent(userid, k -> new CopyOnWriteArraySet<>());
		if (on) {
			mine.add(anchorid);
		} else {
			mine.remove(anchorid);
		}
	}

	/** How many users follow the anchor. */
	public int fans(String anchorid) {
		return (int) follows.values().stream().filter(f -> f.contains(anchorid)).count();
	}

	/** What the anchor has received in all. */
	public long received(String anchorid) {
		return spendings.stream().filter(sp -> anchorid.equals(sp.anchorid)).mapToLong(sp -> sp.amount).sum();
	}

	public boolean isLive(String anchorid) {
		return live.containsKey(anchorid);
	}

	/** TEST CODE ONLY: adds to a balance. No route, start or setting calls this (recharge answers unpaid). */
	public synchronized void credit(String userid, long amount) {
		accounts.get(userid).balance += amount;
	}
}
