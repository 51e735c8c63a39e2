/*
 * Fills one chat row from the message at a position, choosing among a text layout, an image layout
 * with a caption, and an animated emoji view. bind first hides everything, then reads the message
 * type: "0" carries a ChatUser, any other type a ChatMessage, and the numeric type plus the action
 * type pick a branch. Most branches build text that starts with a two-character placeholder, let
 * the adapter swap it for status icons, snapshot the builder as a string, then use that string's
 * offsets for links and color spans. Rows whose branch shows no layout stay blank.
 */
package app.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.ChatMessage;
import com.pelletia.jiuwei.bean.ChatUser;
import com.pelletia.jiuwei.bean.SendMessageObject;
import com.pelletia.jiuwei.myview.GifMovieView;

import app.common.ScreenUtils;
import app.api.ApiRequests;
import app.imageloader.ImageLoader;
import app.data.EmojiManager;

public class ChatMessageViewHolder {

    /**
     * Source of the message list, activity, shared color spans and span helpers that bind uses.
     */
    final ChatMessageAdapter adapter;

    private RelativeLayout textLayout,imageLayout;
    private TextView contentText,imageText;
    private ImageView imageView;
    private GifMovieView gifView;

    public ChatMessageViewHolder(ChatMessageAdapter adapter,View v){
        this.adapter = adapter;

        textLayout = (RelativeLayout)v.findViewById(R.id.text_layout);
        imageLayout = (RelativeLayout)v.findViewById(R.id.image_layout);
        contentText = (TextView)v.findViewById(R.id.content_text);
        // Caps text width at the screen width; bind restores the cap each time because some
        // branches narrow it.
        contentText.setMaxWidth(ScreenUtils.getScreenWidth());
        gifView = (GifMovieView)v.findViewById(R.id.gif_view);
        imageText = (TextView)v.findViewById(R.id.image_text);
        imageText.setMaxWidth(ScreenUtils.getScreenWidth());
        imageView = (ImageView)v.findViewById(R.id.image_view);

    }


    public void bind(final int position){

        // Reset for recycled rows: each branch reveals only the layout it fills.
        textLayout.setVisibility(View.GONE);
        gifView.setVisibility(View.GONE);
        imageLayout.setVisibility(View.GONE);
        contentText.setMaxWidth(ScreenUtils.getScreenWidth());


        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String userName = "";
        ChatUser userInfo = null;
        ChatMessage chatMessage = null;
        SendMessageObject item =  (SendMessageObject)adapter.messages.get(position);

        // A "0" type leaves chatMessage null, so only case 0 may use userInfo; all other branches
        // read chatMessage. The name gets ": " appended, as in "Amy: ".
        if (item.getMsgtype().equals("0")) {
            userInfo = (ChatUser)item.getData();
            userName = userInfo.getNickname()+": ";
        } else {
            chatMessage = (ChatMessage)item.getData();
            userName = ((ChatMessage) item.getData()).getNickname()+": ";
        }

        String itemType = item.getMsgtype();
        // An empty type maps to -1 and so to the default branch.
        switch (Integer.valueOf(TextUtils.isEmpty(itemType)?"-1":itemType)) {

            case 0:
                textLayout.setVisibility(View.VISIBLE);
                // The two "#" characters are the icon slots that insertStatusIcons replaces or
                // removes.
                ssb.append("##" + userName);
                String str1 = adapter.activity.getString(R.string.chat_message_text1);
                ssb.append(str1);
                ssb = adapter.insertStatusIcons(ssb, userInfo.getVipid(), userInfo.getRankid());
                // Taken after the icons are placed so indexOf matches the builder. Example:
                // "##Amy: " with no icons becomes "Amy: ", so the name starts at 0; with both
                // icons it stays at 2 and the highlight spans 2 to 7.
                String txt = ssb.toString();


                adapter.applySpans(contentText,ssb,txt,userName,position);


                //highlight
                ssb.setSpan(adapter.highlightSpan, txt.indexOf(userName), txt.indexOf(userName) + userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //string color
                ssb.setSpan(adapter.linkSpan, txt.indexOf(str1), txt.indexOf(str1) + str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                contentText.setText(ssb);
                break;
            case 1:

                TextView tv;

                // Action "3": a gift line with its icon in the image layout.
                if("3".equals(item.getActiontype())){
                    //sss送出了一个mmm

                    imageLayout.setVisibility(View.VISIBLE);
                    String gold = "";

                    // Without gold the formatted resource receives the placeholder itself and the
                    // builder is still empty; insertStatusIcons works on offsets 0 and 1, which
                    // hold the placeholder only if the resource text begins with its first
                    // argument.
                    if (TextUtils.isEmpty(chatMessage.getGold())
                            || chatMessage.getGold().equals("0")) {
                        gold = adapter.activity.getString(R.string.chat_gift_send_message,
                                "##" + userName, chatMessage.getGiftName());
                    } else {
                        // With gold, placeholder and name come first; a missing target falls back
                        // to the anchor resource string, and only a named target adds the amount
                        // text.
                        ssb.append("##" + userName);
                        if (chatMessage.getTargetname() == null) {
                            gold = adapter.activity.getString(
                                    R.string.chat_gift_send_gold_message,
                                    adapter.activity.getString(R.string.anchor));
                        } else {
                            gold = adapter.activity.getString(
                                    R.string.chat_gift_send_gold_message,
                                    chatMessage.getTargetname())
                                    + " "
                                    + adapter.activity.getResources().getString(R.string.chat_gift_send_gold_message_text)
                                    + chatMessage.getGold();
                        }
                    }

                    tv = imageText;

                    ssb.append(gold);
                    ssb = adapter.insertStatusIcons(ssb, chatMessage.getVipid(), chatMessage.getRankid());
                    String giftTxt = ssb.toString();

                    adapter.applySpans(tv,ssb,giftTxt,userName,position);
                    //highlight
                    ssb.setSpan(adapter.highlightSpan, giftTxt.indexOf(userName),
                            giftTxt.indexOf(userName) + userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Colors the trailing gold text. The clamp serves the no-gold case, where gold
                    // holds the placeholder: a 13-character gold with no icons leaves an
                    // 11-character builder, and 11 - 13 = -2 becomes 0.
                    ssb.setSpan(adapter.accentSpan, Math.max(0, giftTxt.length() - gold.length()),
                            giftTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.setText(ssb);
                    // The caption in the image layout is kept 80dp narrower than the screen.
                    tv.setMaxWidth(ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(80));

                    // The icon path is joined to the server host.
                    ImageLoader.loadSourceOnly(adapter.activity,imageView,ApiRequests.getServerHost()+chatMessage.getGiftIcon());
                }
                else if("4".equals(item.getActiontype())){
                    // Action "4": the sender's name and a fixed resource string colored with the
                    // accent span.
                    textLayout.setVisibility(View.VISIBLE);
                    ssb.append("##" + userName);

                    String str = adapter.activity.getString(R.string.chat_text);
                    ssb.append(str);
                    ssb = adapter.insertStatusIcons(ssb, chatMessage.getVipid(), chatMessage.getRankid());
                    String txt1 = ssb.toString();
                    adapter.applySpans(contentText,ssb,txt1,userName,position);
                    //highlight
                    ssb.setSpan(adapter.highlightSpan, txt1.indexOf(userName),
                            txt1.indexOf(userName) + userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(adapter.accentSpan, txt1.indexOf(str),
                            txt1.indexOf(str) + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    contentText.setText(ssb);
                }
                else if("28".equals(item.getActiontype())){
                    //lucky gift
                    textLayout.setVisibility(View.VISIBLE);
                    // Here the placeholder sits inside the formatted text, so its offset is found
                    // first and the icons go there instead of at 0.
                    String nickName = chatMessage.getNickname();
                    String str = adapter.activity.getString(R.string.chat_room_lucky_get_gift,"##"+nickName,chatMessage.getLuckygift(),chatMessage.getLuckyreward());
                    // The builder is empty before the append, so this offset in str equals the
                    // offset in the builder.
                    int start = str.indexOf("##" + nickName);

                    ssb.append(str);
                    ssb = adapter.insertStatusIconsAt(ssb, chatMessage.getVipid(), chatMessage.getRankid(),start);
                    String txt1 = ssb.toString();
                    // The bare nickname, without ": ", is both the link and the highlighted range.
                    adapter.applySpans(contentText,ssb,txt1,nickName,position);

                    //highlight
                    ssb.setSpan(adapter.highlightSpan, txt1.indexOf(nickName),
                            txt1.indexOf(nickName) + nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The accent span covers the whole line, including the nickname range
                    // highlighted just above.
                    ssb.setSpan(adapter.accentSpan, 0,
                            txt1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    contentText.setText(ssb);
                }
                else if("23".equals(((SendMessageObject)adapter.messages.get(position)).getActiontype())){

                    // Action "23" shows nothing; every layout is already hidden by the reset at
                    // the top.
                    textLayout.setVisibility(View.GONE);

                }
                else if("36".equals(((SendMessageObject)adapter.messages.get(position)).getActiontype())){

                    imageLayout.setVisibility(View.VISIBLE);

                    ssb.append("##" + userName);

                    // The first format argument is empty because placeholder and name were
                    // appended just before.
                    String str = adapter.activity.getString(R.string.chat_gift_send_message,"",chatMessage.getCommodityName());

                    ssb.append(str);
                    ssb = adapter.insertStatusIcons(ssb, chatMessage.getVipid(), chatMessage.getRankid());
                    String txt1 = ssb.toString();
                    adapter.applySpans(imageText,ssb,txt1,userName,position);

                    //highlight
                    ssb.setSpan(adapter.highlightSpan, txt1.indexOf(userName),
                            txt1.indexOf(userName) + userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(adapter.accentSpan, txt1.indexOf(str),
                            txt1.indexOf(str) + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    imageText.setText(ssb);

                    imageText.setMaxWidth(ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(80));

                    ImageLoader.loadResultOnly(adapter.activity,imageView, ApiRequests.getServerHost()+chatMessage.getCommodityPic());
                }
                // Any other action type under type 1 leaves the row blank.
                break;
            default:

                // Name and content with no placeholder, so no icons are inserted.
                textLayout.setVisibility(View.VISIBLE);
                ssb.append(userName);
                ssb.append(chatMessage.getContent());

                //string color
                adapter.applySpans(contentText,ssb,ssb.toString(),"",position);

                // The empty name made applySpans cover the whole text with a link span that
                // ignores taps; the link color then spans the full line too.
                ssb.setSpan(adapter.linkSpan, 0, ssb.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                contentText.setText(ssb);
                break;

            // Type 6 leaves the row blank.
            case 6:
                //do nothing

                break;
            case 4:
                // Type 4 with action "0" builds a notice naming receiver and sender, each
                // highlighted and linked; an empty receiver name leaves the row blank.
                if("0".equals(item.getActiontype())){
                    if (!TextUtils.isEmpty(chatMessage.getGotname())) {
                        // The text color is not reset at the top of bind; a reused view keeps it
                        // until a branch sets another, such as the plain-content path of type 2.
                        contentText.setTextColor(adapter.activity.getResources().getColor(R.color.chat_username_color));

                        textLayout.setVisibility(View.VISIBLE);

                        String nickName = chatMessage.getNickname();
                        String sms = adapter.activity.getString(R.string.group_notice_how_much_gift_got,
                                chatMessage.getGotname(),nickName);
                        ssb.append(sms);
                        String msgs = ssb.toString();
                        ssb.setSpan(adapter.highlightSpan, msgs.indexOf(nickName), msgs.indexOf(nickName)
                                + nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The shared highlight span already covers the nickname and one span
                        // object holds one range per builder, so the receiver's range uses a
                        // wrapper.
                        ssb.setSpan(CharacterStyle.wrap(adapter.highlightSpan), msgs.indexOf(chatMessage.getGotname()),
                                msgs.indexOf(chatMessage.getGotname()) + chatMessage.getGotname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // which 0 links the receiver name to its own id and the nickname to the
                        // sender's id.
                        adapter.applyMessageSpans(contentText, ssb, msgs, nickName, position, 0);
                        contentText.setText(ssb);
                    }
                }
                else if("1".equals(item.getActiontype())){
                    // Action "1" is the same notice for a spender name, linked through which 1.
                    if (!TextUtils.isEmpty(chatMessage.getSpentname())) {
                        textLayout.setVisibility(View.VISIBLE);
                        contentText.setTextColor(adapter.activity.getResources().getColor(R.color.chat_username_color));
                        String nickName = chatMessage.getNickname();
                        String gift = adapter.activity.getString(R.string.group_notice_how_much_gift_spent,
                                chatMessage.getSpentname(),chatMessage.getNickname());

                        ssb.append(gift);
                        String msgs = ssb.toString();
                        adapter.applyMessageSpans(contentText,ssb,msgs,nickName,position,1);

                        ssb.setSpan(adapter.highlightSpan, msgs.indexOf(nickName), msgs.indexOf(nickName)
                                + nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.setSpan(CharacterStyle.wrap(adapter.highlightSpan), msgs.indexOf(chatMessage.getSpentname()),
                                msgs.indexOf(chatMessage.getSpentname()) + chatMessage.getSpentname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        contentText.setText(ssb);
                    }
                }
                break;

            case 2:
                // Type 2: a chat line with the sender's icons and link, an optional recipient,
                // then the content or an animated emoji.
                textLayout.setVisibility(View.VISIBLE);
                String nickName = chatMessage.getNickname();
                ssb.append("##" + nickName);

                ssb = adapter.insertStatusIcons(ssb, chatMessage.getVipid(), chatMessage.getRankid());
                String msgs = ssb.toString();
                // Linked directly instead of through applySpans, using the message's user id.
                adapter.linkify(contentText,ssb,msgs,nickName,chatMessage.getUserid());
                //highlight

                ssb.setSpan(adapter.highlightSpan, msgs.indexOf(nickName),
                        msgs.indexOf(nickName) + nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //user to user
                if ("1".equals(((SendMessageObject) adapter.messages
                        .get(position)).getActiontype())) {
                    // The recipient gets its own placeholder at the current end, so
                    // insertStatusIconsAt puts that user's icons there without moving earlier
                    // offsets.
                    String forToUserStr = adapter.activity.getString(R.string.chat_message_to);
                    ssb.append(forToUserStr);
                    String toUserNickName = chatMessage.getTonickname();
                    int start = ssb.length();
                    ssb.append("##" + toUserNickName);
                    ssb = adapter.insertStatusIconsAt(ssb, chatMessage.getTovipid(),
                            chatMessage.getTorankid(), start);
                    // Re-read after the deletions. indexOf takes the first match, so if the
                    // recipient's nickname equals or occurs in earlier text such as the sender's
                    // name, the highlight and link land on that earlier text.
                    msgs = ssb.toString();
                    ssb.setSpan(CharacterStyle.wrap(adapter.highlightSpan), msgs
                            .indexOf(toUserNickName), msgs
                            .indexOf(toUserNickName) + toUserNickName.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    adapter.linkify(contentText,ssb,msgs,toUserNickName,chatMessage.getTouserid());
                }
                // The separator follows the recipient part, so content comes after whichever name
                // came last.
                ssb.append(": ");
                String content = chatMessage.getContent();

                // A nonzero result is an emoji resource: the content is then not appended, and the
                // GIF view plays it while the text is narrowed by 80dp.
                int topRes = EmojiManager.getInstance().findEmojiRes(content);
                if (topRes == 0) {

                    ssb.append(content);
                    msgs = ssb.toString();
                    // Resets the text color the type 4 notices may have left on this reused view.
                    contentText.setTextColor(adapter.activity.getResources().getColor(R.color.text_chat_color));

                } else {
                    contentText.setMaxWidth(ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(80));
                    gifView.setVisibility(View.VISIBLE);
                    gifView.setMovieResource(topRes);

                }
                contentText.setText(ssb);
                break;
        }


    }
}
