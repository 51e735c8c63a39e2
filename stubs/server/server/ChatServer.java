// Replacement of the app's chat server (socket.io) for tests and the start command: joins each client to its live room,
// keeps each room's user list and relays the room events the app emits to everyone in the room.
package server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * socket.io over netty-socketio. A client joins with "cnn" (its ChatUser keys plus roomno and emceeuserid; the room is
 * the anchor's userid): it gets "Conn" with the room's user list and the room gets "join" with the user. What a client
 * then emits goes to everyone in its room (itself too): "sendmsg" as "showmsg", "sendGift"/"grabSofa"/"buyGuard"/
 * "liveKickOut"/"liveShutUp" as the same name + "Msg", "dojuBaoLive" as is, each with the payload as sent;
 * "doCloseLive" {userid} as "closeLive" + userid. "leaveroom" or a disconnect takes the user off the list and the room
 * gets "onUserdisconnect". Answers carry the app's envelope {retcode, retmsg, msg: [{msgtype, actiontype, ct}]}.
 */
public class ChatServer {
	/** The events the app emits -> the event everyone in the sender's room then gets, with the same payload. */
	private static final Map<String, String> RELAYS = Map.of("sendmsg", "showmsg", "sendGift", "sendGiftMsg",
			"grabSofa", "grabSofaMsg", "buyGuard", "buyGuardMsg", "liveKickOut", "liveKickOutMsg",
			"liveShutUp", "liveShutUpMsg", "dojuBaoLive", "dojuBaoLive");

	/** room (the anchor's userid) -> userid -> the user as it joined (the "cnn" keys), in joining order. */
	public final Map<String, Map<String, Map<String, Object>>> rooms = new ConcurrentHashMap<>();
	private final SocketIOServer io;
	private final int port;

	@SuppressWarnings("unchecked")
	private ChatServer(int port) {
		this.port = port;
		Configuration config = new Configuration();
		config.setHostname("127.0.0.1");
		config.setPort(port);
		config.getSocketConfig().setReuseAddress(true);
		io = new SocketIOServer(config);
		io.addEventListener("cnn", Map.class, (client, user, ack) -> join(client, user));
		io.addEventListener("leaveroom", Object.class, (client, data, ack) -> leave(client));
		io.addDisconnectListener(this::leave);
		RELAYS.forEach((in, out) -> io.addEventListener(in, Object.class, (client, data, ack) -> {
			String room = client.get("room");
			if (room != null) {
				io.getRoomOperations(room).sendEvent(out, data);
			}
		}));
		io.addEventListener("doCloseLive", Map.class, (client, data, ack) -> {
			String room = client.get("room");
			if (room != null) {
				io.getRoomOperations(room).sendEvent("closeLive" + data.get("userid"), data);
			}
		});
	}

	/** Starts a server on 127.0.0.1; port 0 takes a free port. */
	public static ChatServer start(int port) throws IOException {
		if (port == 0) {
			try (ServerSocket free = new ServerSocket(0)) {
				port = free.getLocalPort();
			}
		}
		ChatServer s = new ChatServer(port);
		s.io.start();
		return s;
	}

	public int port() {
		return port;
	}

	public String url() {
		return "http://127.0.0.1:" + port;
	}

	public void stop() {
		io.stop();
	}

	/** Disconnects every client and empties every room (a server that keeps running for the next test). */
	public synchronized void reset() {
		io.getAllClients().forEach(SocketIOClient::disconnect);
		rooms.clear();
	}

	/** The users in the room, in joining order. */
	public synchronized List<Map<String, Object>> users(String room) {
		return new ArrayList<>(rooms.getOrDefault(room, Map.of()).values());
	}

	private synchronized void join(SocketIOClient client, Map<String, Object> cnn) {
		leave(client);
		Map<String, Object> user = new LinkedHashMap<>(cnn);
		Object anchor = user.remove("emceeuserid");
		Object roomno = user.remove("roomno");
		String room = String.valueOf(anchor != null ? anchor : roomno);
		String userid = String.valueOf(user.get("userid"));
		client.set("room", room);
		client.set("userid", userid);
		client.joinRoom(room);
		Map<String, Map<String, Object>> users = rooms.computeIfAbsent(room, r -> new LinkedHashMap<>());
		users.put(userid, user);
		client.sendEvent("Conn", envelope("1", Map.of("userlist", new ArrayList<>(users.values()))));
		io.getRoomOperations(room).sendEvent("join", envelope("1", user));
	}

	private synchronized void leave(SocketIOClient client) {
		String room = client.get("room");
		if (room == null) {
			return;
		}
		String userid = client.get("userid");
		client.del("room");
		client.leaveRoom(room);
		rooms.getOrDefault(room, new LinkedHashMap<>()).remove(userid);
		io.getRoomOperations(room).sendEvent("onUserdisconnect", envelope("000000", Map.of("userid", userid)));
	}

	/** The app's answer envelope with one message of type "0" (a user) holding ct. */
	private static Map<String, Object> envelope(String retcode, Object ct) {
		Map<String, Object> msg = new LinkedHashMap<>();
		msg.put("msgtype", "0");
		msg.put("actiontype", "0");
		msg.put("ct", ct);
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("retcode", retcode);
		m.put("retmsg", "OK");
		m.put("msg", List.of(msg));
		return m;
	}
}
