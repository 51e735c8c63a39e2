package com.pelletia.jiuwei;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URISyntaxException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.socket.client.IO;
import io.socket.client.Socket;

/** Another user's chat client in an anchor's room, joined as the app joins ("cnn"): records the events it hears. */
public class ChatPeer implements AutoCloseable {
    /** The events heard, oldest first: name and first argument as text. */
    public final List<String[]> heard = new CopyOnWriteArrayList<>();
    private final Socket socket;

    public ChatPeer(String url, String userid, String nickname, String anchorId, String... events)
            throws URISyntaxException, JSONException {
        IO.Options options = new IO.Options();
        options.forceNew = true;
        socket = IO.socket(url, options);
        for (String event : events) {
            socket.on(event, args -> heard.add(new String[] {event, args.length == 0 ? "" : String.valueOf(args[0])}));
        }
        socket.connect();
        emit("cnn", new JSONObject().put("userid", userid).put("nickname", nickname).put("vipid", "0")
                .put("roomno", "").put("emceeuserid", anchorId));
    }

    public void emit(String event, JSONObject payload) {
        socket.emit(event, payload);
    }

    /** A chat line as a client sends it ("sendmsg" with the app's MessageObject). */
    public static JSONObject line(String userid, String nickname, String text) throws JSONException {
        JSONObject ct = new JSONObject().put("userid", userid).put("nickname", nickname).put("vipid", "0")
                .put("rankid", "1").put("content", text);
        JSONObject msg = new JSONObject().put("msgtype", "2").put("actiontype", "0").put("ct", ct);
        return new JSONObject().put("retcode", "1").put("retmsg", "OK").put("msg", new JSONArray().put(msg));
    }

    /** Whether an event of that name was heard whose payload contains the text. */
    public boolean heard(String event, String text) {
        return heard.stream().anyMatch(e -> e[0].equals(event) && e[1].contains(text));
    }

    @Override
    public void close() {
        socket.disconnect();
    }
}
