// Replacement of the app's API server for tests and the start command: the web pages the app opens in its web views.
package server;

import java.util.Map;

/**
 * The pages of getSystemInfo's paths (about, charge help, activity, web rules) and of a shared room's link, as HTML.
 * An activity page (banners and live-room activities link to it) offers a share button where the app gives the page
 * its "android" interface (WebViewJSActivity).
 */
final class WebRoutes {
	private static final Map<String, String> PAGES = Map.of(
			"about", "About us: live shows, gifts and friends in one app.",
			"chargeHelp", "How to top up: pick a channel and an amount, then pay on the channel's page.",
			"activity", "This week's event: send gifts and win rewards.",
			"web", "Levels and rules: every gift you send raises your level.",
			"room", "A live room shared with you: open it in the app to watch.");

	private WebRoutes() {
	}

	static void register(ApiServer s) {
		PAGES.forEach((name, text) -> s.route("Page/" + name, r -> page(name, text, r.p("id"))));
	}

	private static String page(String name, String text, String id) {
		String share = !"activity".equals(name) ? "" : "<button id=\"share\" style=\"display:none\" onclick=\""
				+ "android.parseShareParams(JSON.stringify({sharetype:'activity',success:'shared',fail:'notShared',"
				+ "bigheaderpic:'/upload/banner/" + (id == null ? "1" : id) + ".png'}))\">Share</button><p id=\"result\"></p>"
				+ "<script>if(window.android)document.getElementById('share').style.display='';"
				+ "function shared(){document.getElementById('result').textContent='Shared, thank you!';}"
				+ "function notShared(){document.getElementById('result').textContent='Not shared.';}</script>";
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><p>" + text
				+ "</p>" + share + "</body></html>";
	}
}
