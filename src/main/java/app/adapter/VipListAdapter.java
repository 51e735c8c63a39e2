/*
 * Lists the user's VIP memberships from MyVips records. Each row shows the logo loaded from the
 * server host plus the logo path, the VIP name, and the expire_date label followed by the expiry
 * time. Rows are recycled through a VipViewHolder stored in the view tag.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ApiRequests;
import app.imageloader.ImageLoader;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.MyVips;

import java.util.List;

public class VipListAdapter extends BaseAdapter {
    private Activity activity;
    private List<MyVips> list;

    public VipListAdapter(Activity activity,List<MyVips> list){
        this.activity=activity;
        this.list=list;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows instead of an exception.
        if (list==null||list.size()==0) return 0;
        else return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VipViewHolder viewHolder;
        if (convertView==null){
            viewHolder=new VipViewHolder(this);
            // Inflating with a null parent means the root layout parameters from the row XML are
            // not applied.
            convertView= LayoutInflater.from(activity).inflate(R.layout.listview_item_mall, null);
            viewHolder.root=(RelativeLayout)convertView.findViewById(R.id.v_icon_container);
            viewHolder.avatar=(ImageView)convertView.findViewById(R.id.iv_mall_icon);
            viewHolder.title=(TextView)convertView.findViewById(R.id.tv_mall_title);
            viewHolder.subtitle=(TextView)convertView.findViewById(R.id.tv_mall_subtitle);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(VipViewHolder)convertView.getTag();
        }

        //初始化各个控件
        ImageLoader.load(activity,viewHolder.avatar, ApiRequests.getServerHost()+list.get(position).getAppsmallviplogo());
        viewHolder.title.setText(list.get(position).getVipname());
        // The label and the expiry time are joined directly, with no separator added here.
        viewHolder.subtitle.setText(activity.getResources().getString(R.string.expire_date)+list.get(position).getExpiretime());
        return convertView;
    }
}
