/*
 * Makes a user's name in chat text tappable, passing that user's id to the owning adapter's link
 * listener, and draws the name without underline.
 */
package app.adapter;

import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.pelletia.jiuwei.R;

class UserLinkSpan extends ClickableSpan {

    final ChatMessageAdapter owner;
    final String userName;
    final String userId;

    UserLinkSpan(ChatMessageAdapter ChatMessageAdapter,String userName,String userId){
        super();
        this.owner = ChatMessageAdapter;
        this.userName = userName;
        this.userId = userId;
    }

    @Override
    public void onClick(View widget) {
        ((TextView)widget).setHighlightColor(owner.activity.getResources().getColor(android.R.color.transparent));
        // A span with an empty name, used to cover a whole line, never reports a click, and
        // nothing is reported while no listener is set.
        if(!TextUtils.isEmpty(userName) && owner.linkListener != null) {
            owner.linkListener.onLinkClick(userId);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // userName must be non-null; an empty name draws in the packet color, any other in the
        // username color.
        if(userName.length() != 0) {
            ds.setColor(owner.activity.getResources().getColor(R.color.chat_username_color_no_moto));
        } else {
            ds.setColor(owner.activity.getResources().getColor(R.color.chat_packet_color));
        }
        ds.setUnderlineText(false);
    }
}
