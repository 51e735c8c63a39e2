/*
 * Lists countries for picking a dialing code and marks the one whose number equals the code passed
 * in. Each row shows the country name, its code in brackets and its number; the icon appears only
 * on the match. Every time a row is bound, a new CountryClickListener holding this adapter and the
 * row position is set on the row's root, replacing the listener from any earlier position.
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

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.CountryCode;

import java.util.List;

public class CountryCodeAdapter extends BaseAdapter {

    Activity activity;
    /**
     * Compared with each country's number; equals is called on it, so it must be non-null.
     */
    private String selectedCode;
    List<CountryCode> countries;

    public CountryCodeAdapter(Activity ctx,List<CountryCode> co,String code){
        activity = ctx;
        countries = co;
        selectedCode = code;
    }

    @Override
    public int getCount() {
        // A null or empty list both give zero rows.
        return (countries==null||countries.size()==0)?0:countries.size();
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SimpleItemViewHolder holder;
        if(convertView==null){
            holder = new SimpleItemViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.list_item_content_simple, null);
            holder.root = (RelativeLayout)convertView.findViewById(R.id.root);
            holder.titleView = (TextView)convertView.findViewById(R.id.content_item_title);
            holder.subtitleView = (TextView)convertView.findViewById(R.id.subtitle);
            holder.valueView = (TextView)convertView.findViewById(R.id.content_item_value);
            holder.iconView = (ImageView)convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        }else {
            holder = (SimpleItemViewHolder) convertView.getTag();
        }

        // Icon visibility is set both ways because rows are recycled.
        if(selectedCode.equals(countries.get(position).getCountryno())){
            holder.iconView.setVisibility(View.VISIBLE);
        }else{
            holder.iconView.setVisibility(View.GONE);
        }
        holder.titleView.setText(countries.get(position).getCountryname());
        holder.subtitleView.setText("["+countries.get(position).getCountrycode()+"]");
        holder.valueView.setText(countries.get(position).getCountryno());
        holder.root.setOnClickListener(new CountryClickListener(this,position));

        return convertView;
    }
}
