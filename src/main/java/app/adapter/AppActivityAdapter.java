/*
 * Binds a list of AppActivity items to list rows, each row showing only the item's title. getView
 * inflates the row layout only when no recycled view is given. It then keeps the looked-up
 * TextView in an AppActivityViewHolder stored as the view's tag, and later binds fetch that holder
 * instead of searching the view again.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.AppActivity;

import java.util.List;

public class AppActivityAdapter extends BaseAdapter {
    private Activity activity;
    private List<AppActivity> list;
    public AppActivityAdapter(Activity activity,List<AppActivity> list,int index){
        this.activity=activity;
        this.list=list;
    }
    @Override
    public int getCount() {
        // A null or empty list reports zero rows, so the list draws nothing instead of failing on
        // list.size().
        if (list==null||list.size()==0) return 0;
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, so an id moves to another item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        AppActivityViewHolder viewHolder;
        if (convertView==null){
            viewHolder=new AppActivityViewHolder();
            convertView= LayoutInflater.from(activity).inflate(R.layout.listview_item_data, null);
            viewHolder.label=(TextView)convertView.findViewById(R.id.tv_listview_item_mall);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(AppActivityViewHolder)convertView.getTag();
        }

        //初始化各个控件
        viewHolder.label.setText(list.get(position).getTitle());
        return convertView;
    }
}
