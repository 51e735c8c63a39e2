// Replacement of the app's API server for tests and the start command: the HTTP server, its route registry and dispatcher.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/** Serves the app's api.php / Home endpoints from an in-memory {@link State}, one route per endpoint name. */
public class ApiServer {
	/** One endpoint: takes the decoded request, returns the answer (a Map or JsonElement, sent as JSON). */
	public interface Route {
		Object answer(Req r) throws Exception;
	}

	/** The areas whose routes every server holds: one line per area. */
	private static final List<Consumer<ApiServer>> AREAS = List.of(
			SystemRoutes::register,
			AccountRoutes::register,
			LiveRoutes::register,
			ProfileRoutes::register,
			FindRoutes::register,
			MallRoutes::register,
			RechargeRoutes::register,
			MeRoutes::register,
			RoomRoutes::register,
			WebRoutes::register,
			BroadcastRoutes::register,
			GiftRoutes::register);

	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	public final State state = new State();
	/** The chat server's address that getSystemInfo hands out as nodejsPath. */
	public volatile String chatUrl;
	private final Map<String, Route> routes = new ConcurrentHashMap<>();
	private final HttpServer http;
	private final ExecutorService pool = Executors.newCachedThreadPool();

	private ApiServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.setExecutor(pool);
		chatUrl = "http://127.0.0.1:" + (port() + 1);
		AREAS.forEach(area -> area.accept(this));
	}

	/** Starts a server on 127.0.0.1; port 0 takes any free port. */
	public static ApiServer start(int port) throws IOException {
		ApiServer s = new ApiServer(port);
		s.http.start();
		return s;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public String url() {
		return "http://127.0.0.1:" + port();
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	public void route(String name, Route r) {
		routes.put(name, r);
	}

	/** "/Home/Api/x/" and "/api.php/Api/x" give "x"; "/Home/Currency/x" gives "Currency/x". */
	static String name(String path) {
		return path.replaceAll("/+$", "").replaceFirst("^/((Home|api\\.php)/)?(Api/)?", "");
	}

	private void handle(HttpExchange ex) throws IOException {
		try (ex) {
			String path = ex.getRequestURI().getPath();
			if (path.startsWith("/upload/")) {
				byte[] file = state.files.get(path);
				send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file,
						String.valueOf(URLConnection.guessContentTypeFromName(path)));
				return;
			}
			Route route = routes.get(name(path));
			Object answer;
			int code = 200;
			if (route == null) {
				answer = Answer.fail(404, "No such API: " + path);
				code = 404;
			} else {
				try {
					answer = route.answer(new Req(this, ex));
				} catch (Req.Denied d) {
					answer = Answer.fail(400001, d.getMessage());
				} catch (Exception e) {
					e.printStackTrace();
					answer = Answer.fail(500, String.valueOf(e));
					code = 500;
				}
			}
			boolean page = answer instanceof CharSequence; // a web page's HTML (WebRoutes)
			send(ex, code, (page ? answer.toString() : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8),
					page ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
		}
	}

	private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
