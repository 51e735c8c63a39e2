// Stand-in for the Umeng push SDK: a push message, read from the JSON the push service sends.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class UMessage {
    public String msg_id;
    /** "notification" or "custom". */
    public String display_type;
    public int builder_id;
    public String ticker;
    public String title;
    public String text;
    /** "go_app", "go_url", "go_activity" or "go_custom". */
    public String after_open;
    public String url;
    public String activity;
    public String custom;
    public Map<String, String> extra = new LinkedHashMap<>();

    /** {"msg_id", "display_type", "body": {"builder_id", "ticker", "title", "text", "after_open", "url", "activity", "custom"}, "extra": {..}} */
    public UMessage(JSONObject json) throws JSONException {
        msg_id = json.optString("msg_id");
        display_type = json.optString("display_type", "notification");
        JSONObject body = json.getJSONObject("body");
        builder_id = body.optInt("builder_id");
        ticker = body.optString("ticker");
        title = body.optString("title");
        text = body.optString("text");
        after_open = body.optString("after_open", "go_app");
        url = body.optString("url");
        activity = body.optString("activity");
        custom = body.optString("custom");
        JSONObject extras = json.optJSONObject("extra");
        if (extras != null) {
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extras.optString(key));
            }
        }
    }
}
