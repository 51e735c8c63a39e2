/*
 * Feeds chat messages to a ListView and builds the styled text each row shows. getView inflates or
 * reuses a row and hands it to a ChatMessageViewHolder, which reads the message list, color spans
 * and link listener held here and calls back into the helpers below. insertStatusIcons turns two
 * placeholder characters into badge and face images. linkify, applyMessageSpans and applySpans
 * attach clickable UserLinkSpans that report a user id to the LinkClickListener. Spans and icon
 * sizes are created once per adapter and shared by all rows.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.BasicBean;
import com.pelletia.jiuwei.bean.ChatMessage;
import com.pelletia.jiuwei.bean.ChatUser;
import com.pelletia.jiuwei.bean.SendMessageObject;

import java.util.List;

import app.common.ScreenUtils;

public class ChatMessageAdapter extends BaseAdapter {

    Activity activity;
    List<SendMessageObject> messages;
    /**
     * One instance of each color span is shared by all rows; within one builder a span object
     * holds only one range, so a second range needs CharacterStyle.wrap.
     */
    ForegroundColorSpan highlightSpan,accentSpan,linkSpan,textSpan;
    LinkClickListener linkListener;

    /**
     * Icon bounds in pixels, converted from dp once when the adapter is built.
     */
    private int faceWidth = ScreenUtils.dpToPx(16);
    private int faceHeight = ScreenUtils.dpToPx(15);
    private int badgeWidth = ScreenUtils.dpToPx(21);
    private int badgeHeight = ScreenUtils.dpToPx(15);

    private final int viewTypeText = 0;
    private final int viewTypeImage = 1;

    public ChatMessageAdapter(Activity ctx,List<SendMessageObject> msgs,int roomType,LinkClickListener listener) {
        activity = ctx;
        messages = msgs;
        linkListener = listener;
        highlightSpan = new ForegroundColorSpan(ctx.getResources().getColor(R.color.chat_username_color_no_moto));
        accentSpan = new ForegroundColorSpan(ctx.getResources().getColor(R.color.chat_username_color));
        linkSpan = new ForegroundColorSpan(ctx.getResources().getColor(R.color.chat_packet_color));
        textSpan = new ForegroundColorSpan(ctx.getResources().getColor(R.color.text_chat_color));


    }

    @Override
    public int getCount() {
        // A null or empty list both report zero rows.
        return (messages==null||messages.size()==0)?0:messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ChatMessageViewHolder vh;
        if(convertView==null){
            // The holder is kept in the view's tag so recycled rows skip the findViewById lookups.
            convertView = LayoutInflater.from(activity).inflate(R.layout.list_item_message, null);
            vh = new ChatMessageViewHolder(this, convertView);
            convertView.setTag(vh);
        }else {
            vh = (ChatMessageViewHolder)convertView.getTag();
        }
        // Runs for fresh and recycled rows alike, so bind must reset whatever an earlier message
        // set.
        vh.bind(position);

        return convertView;
    }



    /**
     * Places the icons on the builder's first two characters.
     */
    final SpannableStringBuilder insertStatusIcons(SpannableStringBuilder builder,String faceType, String badgeType) {
        return insertStatusIconsAt(builder, faceType, badgeType, 0);
    }

    // Puts the badge icon at start and the face icon right after it; placeholders without an icon are removed
    final SpannableStringBuilder insertStatusIconsAt(SpannableStringBuilder builder, String faceType, String badgeType, int start) {
        // faceType is compared directly and must be non-null; only "1" and "2" give a face icon,
        // any other value leaves faceSpan null.
        ImageSpan faceSpan = null;

        if (faceType.equals("1")) {
            Drawable face = activity.getResources().getDrawable(R.drawable.status_icon_man_vip);
            face.setBounds(0, 0, faceWidth, faceHeight);
            faceSpan = new ImageSpan(face,ImageSpan.ALIGN_BOTTOM);
        }else if (faceType.equals("2")) {
            Drawable face = activity.getResources().getDrawable(R.drawable.status_icon_woman_vip);
            face.setBounds(0, 0, faceWidth, faceHeight);
            faceSpan = new ImageSpan(face,ImageSpan.ALIGN_BOTTOM);
        }

        ImageSpan badgeSpan = null;
        // badgeType may be null or empty; again only "1" and "2" yield an icon.
        if (!TextUtils.isEmpty(badgeType)) {
            if (badgeType.equals("1")) {
                Drawable badge = activity.getResources().getDrawable(R.drawable.rank_page_1);
                badge.setBounds(0, 0, badgeWidth, badgeHeight);
                badgeSpan = new ImageSpan(badge, ImageSpan.ALIGN_BOTTOM);
            } else if (badgeType.equals("2")) {
                Drawable badge = activity.getResources().getDrawable(R.drawable.rank_page_2);
                badge.setBounds(0, 0, badgeWidth, badgeHeight);
                badgeSpan = new ImageSpan(badge, ImageSpan.ALIGN_BOTTOM);
            }
        }

        builder.setSpan(badgeSpan, start, start + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(faceSpan, start + 1, start + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The face slot is deleted before the badge slot so that start still points at the badge
        // character. Example with start 0 on "##Amy": no icons deletes index 1 then 0, leaving
        // "Amy"; a badge but no face leaves the badge image at 0 followed by "Amy".
        if(null==faceSpan){
            builder.delete(start+1,start+2);
        }
        if(null==badgeSpan){
            builder.delete(start,start+1);
        }
        return builder;
    }


    /**
     * Puts one UserLinkSpan over the first occurrence of name in txt, or over the whole text when
     * name is empty; txt must match the builder's current contents so offsets line up.
     * LinkMovementMethod makes the TextView route taps to the spans.
     */
    void linkify(TextView tv,SpannableStringBuilder ssb,String txt,String name,String userId){
        UserLinkSpan uls = new UserLinkSpan(this, name, userId);
        if(name.length() != 0) {
            ssb.setSpan(uls,txt.indexOf(name),txt.indexOf(name)+name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ssb.setSpan(uls,0,txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.invalidate();
    }

    /**
     * For a ChatMessage, which 0 links the receiver name and which 1 the spender name to their own
     * ids, each plus the sender's nickname, then returns. Any other value falls through to linking
     * name with the sender's id; a ChatUser also supplies its id, other bean types an empty one.
     */
    final void applyMessageSpans(TextView tv,SpannableStringBuilder ssb,String txt,String name, int position, int which) {

        String userId ="";
        try {
            BasicBean tmpBean = messages.get(position).getData();
            if (tmpBean instanceof ChatUser) {
                userId = ((ChatUser) tmpBean).getUserid();
            } else if (tmpBean instanceof ChatMessage) {
                if (which == 0) {
                    userId = ((ChatMessage) tmpBean).getUserid();
                    this.linkify(tv, ssb, txt, ((ChatMessage) tmpBean).getGotname(),((ChatMessage) tmpBean).getGotuserid());
                    this.linkify(tv, ssb, txt, ((ChatMessage) tmpBean).getNickname(), userId);
                    return;
                } else if (which == 1) {
                    userId = ((ChatMessage) tmpBean).getUserid();
                    this.linkify(tv, ssb, txt, ((ChatMessage) tmpBean).getSpentname(),((ChatMessage) tmpBean).getSpentuserid());
                    this.linkify(tv, ssb, txt, ((ChatMessage) tmpBean).getNickname(), userId);
                    return;
                }else {
                    userId = ((ChatMessage) tmpBean).getUserid();
                }
            } else {
                userId = "";
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        this.linkify(tv, ssb, txt, name, userId);


    }

    /**
     * Always takes the single-link path, as -1 matches neither branch.
     */
    void applySpans(TextView tv,SpannableStringBuilder ssb,String txt,String name, int position) {

        this.applyMessageSpans(tv,ssb,txt,name,position,-1);
    }

}
