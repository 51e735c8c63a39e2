/*
 * Lists exchange rules, drawing each row from an XiuExchangeRule according to its type string.
 * Type "1" rows show a rule icon, the money figure as title, and the bean figure plus the
 * R.string.xb text below. Type "2" rows show a history icon, swap the two figures, and append the
 * R.string.timestamp text. Row views are recycled through an ExchangeRuleViewHolder kept in each
 * view's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.XiuExchangeRule;

import java.util.List;

public class ExchangeRuleAdapter extends BaseAdapter {
    private Context context;
    private List<XiuExchangeRule> list;

    public ExchangeRuleAdapter(Context context,List<XiuExchangeRule> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        // The list is not null-checked, so the constructor must receive a non-null list.
        return list.size();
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
    public View getView(int position, View convertView, final ViewGroup parent) {
        ExchangeRuleViewHolder viewHolder;
        if(convertView==null){
            viewHolder=new ExchangeRuleViewHolder(this);
            convertView= LayoutInflater.from(context).inflate(R.layout.listview_item_exchangerule, null);
            viewHolder.icon=(ImageView)convertView.findViewById(R.id.iv_exchange_item);
            viewHolder.title=(TextView)convertView.findViewById(R.id.tv_exchange_item_title);
            viewHolder.description=(TextView)convertView.findViewById(R.id.tv_exchange_item_subtitle);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ExchangeRuleViewHolder)convertView.getTag();
        }

        //初始化各个控件
        String text=list.get(position).getType();
        // A type other than "1" or "2", including null, leaves a recycled row's icon and texts as
        // they were for its previous item.
        if ("1".equals(text)){
            viewHolder.icon.setImageResource(R.drawable.xiu_rule);
            viewHolder.title.setText(list.get(position).getShowMoney());
            viewHolder.description.setText(list.get(position).getShowBean()+context.getResources().getString(R.string.xb));
        }else if ("2".equals(text)){
            viewHolder.icon.setImageResource(R.drawable.xiu_history);
            viewHolder.title.setText(list.get(position).getShowBean());
            viewHolder.description.setText(list.get(position).getShowMoney()+context.getResources().getString(R.string.timestamp));
        }
        return convertView;
    }
}
