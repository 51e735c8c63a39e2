/*
 * Shows a list of chat users, each row an avatar and an optional VIP badge. getView inflates or
 * reuses a row, caching its two image views in an AvatarViewHolder. It then loads the avatar from
 * the server host plus the user's avatar path, with a default placeholder, and picks the badge
 * image from the user's vip id.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.ChatUser;

import java.util.List;

import app.common.ListUtil;
import app.api.ApiRequests;
import app.util.CommonUtils;
import app.imageloader.ImageLoader;

public class ChatUserAdapter extends BaseAdapter {

    private Activity activity;
    private List<ChatUser> users;

    public ChatUserAdapter(Activity activity, List<ChatUser> us) {
        this.activity = activity;
        users = us;
    }

    @Override
    public int getCount() {
        // A null or empty list both give zero rows.
        return ListUtil.isEmpty(users)?0:users.size();
    }

    @Override
    public Object getItem(int i) {
        return users.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        AvatarViewHolder vh;
        if(convertView==null){
            vh = new AvatarViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.list_item_chat_user, null);
            vh.avatar = (ImageView)convertView.findViewById(R.id.headerimg);
            vh.badge = (ImageView)convertView.findViewById(2131296567);
            convertView.setTag(vh);
        }else {
            vh = (AvatarViewHolder)convertView.getTag();
        }

        // A position past the list's end keeps whatever the recycled view last showed.
        if(i<users.size()){
            ImageLoader.loadWithPlaceholder(activity, vh.avatar, ApiRequests.getServerHost()+users.get(i).getUseravatar(), R.drawable.user_header_default);
            // Visibility is set on every path since recycled rows may carry another user's badge;
            // only a numeric "1" or "2" shows an icon, any other value hides it.
            if (CommonUtils.isNumeric(users.get(i).getVipid())) {
                vh.badge.setVisibility(View.VISIBLE);
                if ("2".equals(users.get(i).getVipid())) {
                    vh.badge.setImageResource(R.drawable.status_icon_woman_vip);
                } else if ("1".equals(users.get(i).getVipid())) {
                    vh.badge.setImageResource(R.drawable.status_icon_man_vip);
                } else {
                    vh.badge.setVisibility(View.GONE);
                }
            }else {
                vh.badge.setVisibility(View.GONE);
            }

        }

        return convertView;
    }
}
