// Replacement of the app's API server for tests and the start command: sign-in, registration, password reset, country codes.
package server;

import cn.smssdk.SMSSDK;

import com.google.gson.JsonElement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * getCountryno (seed "countries"), dologin, thirdPartyLogin, checkUsernameRegister (400002 registered, 400004 free),
 * sendVietnamSms, doregister and forgetPassword over the accounts of {@link State}. Verification codes come from the one
 * SMS service stand-in, cn.smssdk.SMSSDK: this server issues the +84 codes through it and checks every code with it.
 */
final class AccountRoutes {
	private final State state;
	/** "thirdparty tpuserid" -> userid of the account made at that platform user's first sign-in. */
	private final Map<String, String> thirdParty = new ConcurrentHashMap<>();

	private AccountRoutes(State state) {
		this.state = state;
	}

	static void register(ApiServer s) {
		AccountRoutes a = new AccountRoutes(s.state);
		s.route("getCountryno", r -> Answer.ok(s.state.seed.getAsJsonArray("countries")));
		s.route("dologin", a::login);
		s.route("thirdPartyLogin", a::thirdPartyLogin);
		s.route("checkUsernameRegister", r -> a.find(r) == null ? Answer.fail(400004, "This phone number is not registered")
				: Answer.fail(400002, "This phone number is already registered"));
		s.route("sendVietnamSms", a::sendSms);
		s.route("doregister", a::register);
		s.route("forgetPassword", a::resetPassword);
	}

	/** The national number without its trunk prefix: 0912345678 and 912345678 are one number. */
	private static String number(Req r) {
		return String.valueOf(r.p("phoneno")).trim().replaceFirst("^0+", "");
	}

	private State.Account find(Req r) {
		for (State.Account a : state.accounts.values()) {
			if (a.phoneno != null && a.phoneno.equals(number(r)) && a.countryno.equals(r.p("countryno"))) {
				return a;
			}
		}
		return null;
	}

	private Object login(Req r) {
		State.Account a = find(r);
		if (a == null) {
			return Answer.fail(400004, "This phone number is not registered");
		}
		if (!a.password.equals(r.p("password"))) {
			return Answer.fail(400003, "Wrong password");
		}
		return Answer.ok(a.json(state.login(a)));
	}

	/** The first sign-in of a platform user makes an account for it; later ones sign in to that account. */
	private Object thirdPartyLogin(Req r) {
		if (r.p("tpuserid") == null || r.p("tpuserid").isEmpty()) {
			return Answer.fail(400005, "Sign-in with this account failed");
		}
		String key = r.p("thirdparty") + " " + r.p("tpuserid");
		State.Account a;
		synchronized (this) {
			String id = thirdParty.get(key);
			a = id == null ? create(r.p("tpusername"), "") : state.accounts.get(id);
			if (r.p("smallheadpic") != null) {
				a.smallheadpic = a.bigheadpic = r.p("smallheadpic");
			}
			thirdParty.put(key, a.userid);
		}
		return Answer.ok(a.json(state.login(a)));
	}

	/** The SMS of the Vietnamese gateway: a code for a +84 number, sent through the SMS service. */
	private Object sendSms(Req r) {
		if (!"84".equals(r.p("countryno")) || SMSSDK.sendCode(r.p("countryno"), r.p("phoneno")) == null) {
			return Answer.fail(400008, "The code could not be sent to this number");
		}
		return Answer.fail(200, "The verification code has been sent");
	}

	private synchronized Object register(Req r) {
		if (find(r) != null) {
			return Answer.fail(400002, "This phone number is already registered");
		}
		if (!SMSSDK.verifyCode(r.p("countryno"), r.p("phoneno"), r.p("verifycode"))) {
			return Answer.fail(400006, "Wrong verification code");
		}
		State.Account a = create(null, r.p("countryno"));
		a.phoneno = number(r);
		a.password = r.p("password");
		a.username = a.countryno + a.phoneno;
		return Answer.ok(a.json(state.login(a)));
	}

	private Object resetPassword(Req r) {
		State.Account a = find(r);
		if (a == null) {
			return Answer.fail(400004, "This phone number is not registered");
		}
		if (!SMSSDK.verifyCode(r.p("countryno"), r.p("phoneno"), r.p("verifycode"))) {
			return Answer.fail(400006, "Wrong verification code");
		}
		a.password = r.p("password");
		return Answer.ok();
	}

	/** A new account with the next free user id; countryno "" for a third-party account. */
	private synchronized State.Account create(String nickname, String countryno) {
		State.Account a = new State.Account();
		int id = 30001;
		while (state.accounts.containsKey(String.valueOf(id))) {
			id++;
		}
		a.userid = a.userno = a.roomno = a.showroomno = a.username = String.valueOf(id);
		a.nickname = nickname == null || nickname.isEmpty() ? "User" + id : nickname;
		a.countryno = countryno;
		for (JsonElement c : state.seed.getAsJsonArray("countries")) {
			if (c.getAsJsonObject().get("countryno").getAsString().equals(countryno)) {
				a.countrycode = c.getAsJsonObject().get("countrycode").getAsString();
			}
		}
		state.accounts.put(a.userid, a);
		return a;
	}
}
