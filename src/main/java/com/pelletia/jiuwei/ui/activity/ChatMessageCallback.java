/*
 * Parses each chat socket event and dispatches it by message type and action type to the live
 * activity. A payload whose retcode is not "1" only shows retmsg as a toast. Otherwise the first
 * msg entry becomes a SendMessageObject and its ct field a ChatMessage, the spend money is added
 * to the activity's coins, and the pair is routed to gift, notice, join, kick, mute or warning
 * handling. Dialog and animation work is posted to the main handler through small runnables. Cases
 * that do not return early end in showSendMessage, except type 8; any exception is printed and the
 * event dropped.
 */
package com.pelletia.jiuwei.ui.activity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.ChatMessage;
import com.pelletia.jiuwei.bean.SendMessageObject;
import com.pelletia.jiuwei.application.UserPrefs;

import org.json.JSONArray;
import org.json.JSONObject;

import app.common.ToastUtil;
import app.core.AppContext;
import app.socket.SocketEventListener;
import app.util.ParseUtil;

class ChatMessageCallback implements SocketEventListener {

    final BaseLiveActivity activity;

    ChatMessageCallback(BaseLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object... args) {
        try {
            Gson gson = new Gson();
            // Only the first argument is read; it is expected to be JSON text with retcode, retmsg
            // and a msg array.
            JSONObject jsonObject = new JSONObject(args[0].toString());
            String retCode = jsonObject.optString("retcode");
            if (!retCode.equals("1")) {
                String message = jsonObject.optString("retmsg");
                ToastUtil.show(message);
                return;
            }
            JSONArray array = jsonObject.optJSONArray("msg");
            JSONObject msgObject = array.optJSONObject(0);
            SendMessageObject sendMessageObject = SendMessageObject.fromJson(msgObject);
            // Type "0" messages are dropped before ct is parsed or any coins are added.
            if (sendMessageObject.getMsgtype().equals("0")) {
                return;
            }

            String contentPath = "ct";
            ChatMessage chatMessage = gson.fromJson(msgObject.optString(contentPath), ChatMessage.class);

        	// Coins are added for every message that gets past the type "0" check, before any
        	// routing.
        	this.activity.addCoins(chatMessage.getSpendmoney());
            sendMessageObject.setMessage(chatMessage);
            if (sendMessageObject.getMsgtype().equals("1")) {
                if (sendMessageObject.getActiontype().equals("3")) {
                    if (!TextUtils.isEmpty(chatMessage.getGiftEffect())) {
                        // Gifts with an effect play the like animation instead of going through
                        // addChatMessage, but still reach showSendMessage below.
                        this.activity.showLikeAnimation(chatMessage.getGiftId());
                    } else {
                        // Gift messages: the first five and then every fifth one go on to the message list
                        this.activity.addChatMessage(chatMessage);
                         // Example: counts 1 to 5, 10 and 15 fall through to showSendMessage;
                         // count 7 returns here, so only addChatMessage has seen it.
                         int count = ParseUtil.parseIntSafe(chatMessage.getGiftCount());
                         if (count > 5) {
                         if (count % 5 != 0) {
                         return;
                         }
                         }
                    }
                } else if (sendMessageObject.getActiontype().equals("4")) {
                    this.activity.addMessageToUi(chatMessage);
                } else if (sendMessageObject.getActiontype().equals("28")) {
                    this.activity.addNoticeMessage(chatMessage);
                } else if (sendMessageObject.getActiontype().equals("36")) {
                    // Action "36" is posted so the animation layout is touched on the main thread.
                    AppContext.getInstance().getMainHandler().post(new ChatMessageRunnable(this, chatMessage));
                }

            } else if (sendMessageObject.getMsgtype().equals("2")) {
                if (sendMessageObject.getActiontype().equals("4")) {
                    // 公聊加入消息
                    this.activity.showJoinMessage(chatMessage.getMessage());
                    // Join notices return here and never reach showSendMessage.
                    return;
                }

            } else if (sendMessageObject.getMsgtype().equals("4")) {
                if (sendMessageObject.getActiontype().equals("0")) {
                    // The kicked user is removed from the list on every client; only the kicked
                    // user also gets the dialog below.
                    this.activity
                            .removeChatUser(chatMessage.getKickeduserid());
                    // 直播间，被踢出直播间
                    if (UserPrefs.userId.get().equals(chatMessage.getKickeduserid())) {
                        String message = this.activity.getString(R.string.user_kicked_message, chatMessage
                                .getNickname());
                        // The dialog finishes the activity once confirmed, and the return keeps
                        // the kick out of showSendMessage for that user.
                        AppContext.getInstance().getMainHandler().post(new ShowDialogRunnable(this, message));

                        return;
                    }
                } else if (sendMessageObject.getActiontype().equals("1")) {
                    // 禁言
                    if (UserPrefs.userId.get().equals(chatMessage.getShuteduserid())) {
                        String message = this.activity.getString(R.string.speak_banned, chatMessage.getNickname());
                        // The muted user sees the ban text while the chat button is disabled; see
                        // DisableButtonRunnable.
                        AppContext.getInstance().getMainHandler().post(new DisableButtonRunnable(this, message));

                        return;
                    }
                }
            }
            // Type 8 messages only show a dialog, and only to users other than the sender; every
            // other type that reaches here ends in showSendMessage.
            if (sendMessageObject.getMsgtype().equals("8")) {
                if (sendMessageObject.getActiontype().equals("2")) {
                    if (!chatMessage.getUserid().equals(UserPrefs.userId.get())) {
                        AppContext.getInstance()
                                .getMainHandler()
                                .post(new ShowToastRunnable(this));
                    }
                } else if (sendMessageObject.getActiontype().equals("3")) {
                    if (!chatMessage.getUserid().equals(UserPrefs.userId.get())) {
                        AppContext.getInstance().getMainHandler().post(new ShowWarningRunnable(this));
                    }
                }
            } else {
                this.activity.showSendMessage(sendMessageObject);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
