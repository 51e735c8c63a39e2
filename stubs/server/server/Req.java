// Replacement of the app's API server for tests and the start command: one decoded request (form, query, multipart, Base64 param).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The fields of a request: query string, url-encoded or multipart form, and the keys of the Base64 JSON `param` field. */
public class Req {
	/** Thrown by {@link #user()} when token and userid name no live session; answered with status 400001. */
	public static class Denied extends RuntimeException {
		Denied(String message) {
			super(message);
		}
	}

	public final ApiServer server;
	public final State state;
	public final String path;
	public final Map<String, String> params = new HashMap<>();
	/** The uploaded file of a multipart request (null if none): its form field name, file name and bytes. */
	public String fileField, fileName;
	public byte[] file;

	Req(ApiServer server, HttpExchange ex) throws IOException {
		this.server = server;
		this.state = server.state;
		this.path = ex.getRequestURI().getPath();
		form(ex.getRequestURI().getRawQuery());
		byte[] body = ex.getRequestBody().readAllBytes();
		String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
		if (type.startsWith("multipart/form-data") && boundary.find()) {
			multipart(body, ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1));
		} else {
			form(new String(body, StandardCharsets.UTF_8));
		}
		String param = params.get("param");
		if (param != null && !param.isEmpty()) {
			String json = new String(Base64.getDecoder().decode(param.trim()), StandardCharsets.UTF_8);
			for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
				JsonElement v = e.getValue();
				params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? null : v.toString());
			}
		}
	}

	private void form(String s) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			params.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
					eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	private void multipart(byte[] body, byte[] delimiter) {
		int at = indexOf(body, delimiter, 0);
		while (at >= 0) {
			int start = at + delimiter.length + 2; // past the delimiter and its CRLF ("--" marks the end)
			int next = indexOf(body, delimiter, start);
			if (next < 0) {
				break;
			}
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2); // the part ends with CRLF
			Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(head);
			Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
			if (name.find()) {
				if (filename.find()) {
					fileField = name.group(1);
					fileName = filename.group(1);
					file = content;
				} else {
					params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
				}
			}
			at = next;
		}
	}

	private static int indexOf(byte[] a, byte[] b, int from) {
		outer:
		for (int i = from; i <= a.length - b.length; i++) {
			for (int j = 0; j < b.length; j++) {
				if (a[i + j] != b[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	public String p(String key) {
		return params.get(key);
	}

	public int i(String key, int dflt) {
		try {
			return Integer.parseInt(params.get(key).trim());
		} catch (RuntimeException e) {
			return dflt;
		}
	}

	/** The account of the request's live session (its `token` and `userid`), else {@link Denied}. */
	public State.Account user() {
		State.Account a = state.session(p("token"), p("userid"));
		if (a == null) {
			throw new Denied("Your login has expired, please log in again");
		}
		return a;
	}
}
