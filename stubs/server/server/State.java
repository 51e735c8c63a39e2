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
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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

		/** The user object of UserInfoResult's datalist (always a JSON object), carrying the session token. */
		public JsonObject json(String token) {
			JsonObject o = ApiServer.GSON.toJsonTree(this).getAsJsonObject();
			o.remove("phoneno");
			o.remove("countryno");
			o.remove("password");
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

	/** seed.json as loaded; areas read their catalogs from it. */
	public final JsonObject seed = loadSeed();
	/** The app version getSystemInfo offers (seed "appVersion"); tests may replace it. */
	public volatile JsonObject appVersion = seed.getAsJsonObject("appVersion");
	/** userid -> account. */
	public final Map<String, Account> accounts = new ConcurrentHashMap<>();
	/** token -> userid. */
	public final Map<String, String> sessions = new ConcurrentHashMap<>();
	/** path ("/upload/...") -> bytes of uploaded and seeded files, served by GET. */
	public final Map<String, byte[]> files = new ConcurrentHashMap<>();
	private final SecureRandom random = new SecureRandom();

	State() {
		for (JsonElement e : seed.getAsJsonArray("accounts")) {
			Account a = ApiServer.GSON.fromJson(e, Account.class);
			accounts.put(a.userid, a);
		}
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
		if (amount < 0 || a.balance < amount) {
			return false;
		}
		a.balance -= amount;
		return true;
	}

	/** TEST CODE ONLY: adds to a balance. No route, start or setting calls this (recharge answers unpaid). */
	public synchronized void credit(String userid, long amount) {
		accounts.get(userid).balance += amount;
	}
}
