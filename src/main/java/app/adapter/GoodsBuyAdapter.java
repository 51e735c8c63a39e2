/*
 * Shows purchase records from MallGoodsBuyBean items as list rows. Each row's label is picked from
 * the record's type code, and the gift name and trade time are copied as they are. The amount
 * shows either a minus-prefixed spend in one colour or a fixed text in another, depending on the
 * status. Row views are inflated once, then recycled through a GoodsViewHolder kept in the view
 * tag, and each bind sets a fresh GoodsItemClickListener on the row container.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.MallGoodsBuyBean;

import java.util.List;

public class GoodsBuyAdapter extends BaseAdapter {
    private Context context;
    private List<MallGoodsBuyBean> list;
    public GoodsBuyAdapter(Context context,List<MallGoodsBuyBean> list){
        this.context=context;
        this.list=list;
    }
    @Override
    public int getCount() {
        // A null or empty list yields zero rows rather than an exception.
        if (list==null||list.size()==0) return 0;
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
        GoodsViewHolder viewHolder;
        if (convertView==null){
            viewHolder=new GoodsViewHolder(this);
            convertView= LayoutInflater.from(context).inflate(R.layout.listview_item_buy_goods, null);
            viewHolder.root=(RelativeLayout)convertView.findViewById(R.id.v_icon_container);
            viewHolder.status=(TextView)convertView.findViewById(R.id.tv_mall_status);
            viewHolder.name=(TextView)convertView.findViewById(R.id.tv_mall_title);
            viewHolder.time=(TextView)convertView.findViewById(R.id.tv_mall_time);
            viewHolder.amount=(TextView)convertView.findViewById(R.id.tv_mall_money);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(GoodsViewHolder)convertView.getTag();
        }

        //初始化各个控件
        if ("2".equals(list.get(position).getType())){
            viewHolder.status.setText(context.getString(R.string.mall_goods_drivers));
        }else if ("6".equals(list.get(position).getType())){
            viewHolder.status.setText(context.getString(R.string.mall_goods_vip));
        }else if ("7".equals(list.get(position).getType())){
            viewHolder.status.setText(context.getString(R.string.mall_goods_ciphet));
        }else{
            viewHolder.status.setText(context.getString(R.string.mall_goods_num));
        }
        viewHolder.name.setText(list.get(position).getGiftname());
        viewHolder.time.setText(list.get(position).getTradetime());
        // Status "1" renders, for example, spend amount 50 as "-50"; any other status shows the
        // mall_goods_equal text in the matching colour instead of a number.
        if ("1".equals(list.get(position).getStatus())){
            viewHolder.amount.setText("-"+list.get(position).getSpendamount());
            viewHolder.amount.setTextColor(context.getResources().getColor(R.color.mall_goods_reduce));
        }else{
            viewHolder.amount.setText(context.getResources().getString(R.string.mall_goods_equal));
            viewHolder.amount.setTextColor(context.getResources().getColor(R.color.mall_goods_equal));
        }
        // A new listener is created on every bind and replaces the one set when the view was last
        // used.
        viewHolder.root.setOnClickListener(new GoodsItemClickListener(this));
        return convertView;
    }
}
