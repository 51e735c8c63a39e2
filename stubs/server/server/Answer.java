// Replacement of the app's API server for tests and the start command: the answer envelope (status, message, datalist, is_end).
package server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Answers as the app's result beans read them: status (200 = OK), message, datalist, is_end (1 = last page). */
public final class Answer {
	private Answer() {
	}

	public static Map<String, Object> ok() {
		return fail(200, "OK");
	}

	public static Map<String, Object> ok(Object datalist) {
		Map<String, Object> m = ok();
		m.put("datalist", datalist);
		return m;
	}

	/** An answer without datalist (the user callbacks fail on a datalist that is not an object). */
	public static Map<String, Object> fail(int status, String message) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("status", status);
		m.put("message", message);
		return m;
	}

	/** Page `pageno` (from 0) of `pagesize` (default 10) items of the list, with is_end 1 on the last page. */
	public static Map<String, Object> page(List<?> all, Req r) {
		int size = Math.max(1, r.i("pagesize", 10));
		int from = Math.min(all.size(), Math.max(0, r.i("pageno", 0)) * size);
		int to = Math.min(all.size(), from + size);
		Map<String, Object> m = ok(all.subList(from, to));
		m.put("is_end", to >= all.size() ? 1 : 0);
		return m;
	}
}
