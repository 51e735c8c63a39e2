/*
 * Lists RechangeRecodDetailBean entries in singleitem_two_cloumn rows. Each row shows the recharge
 * time and a status line. The status text and colour are chosen from the record's status code.
 * Views are resolved once per inflated view into a RechargeRecordViewHolder kept as the tag. Each
 * bind attaches a RechargeRecordClickListener that carries only the adapter.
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
import com.pelletia.jiuwei.bean.RechangeRecodDetailBean;

import java.util.List;

public class RechargeRecordAdapter extends BaseAdapter{
	
	private Context context = null;
	private List<RechangeRecodDetailBean> records = null;

	public RechargeRecordAdapter(Context context, List<RechangeRecodDetailBean> records) {
		super();
		this.context = context;
		this.records = records;
	}
	
	@Override
	public int getCount() {
		// Returns 0 for a null or empty list. getItem and getView assume a non-null list.
		return (records == null || records.size() == 0) ? 0 : records.size(); 
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		RechargeRecordViewHolder holder = null;
		if (convertView == null) {
			holder = new RechargeRecordViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.singleitem_two_cloumn, null);
			holder.root = (RelativeLayout) convertView.findViewById(R.id.root);
			holder.contentView = (TextView) convertView.findViewById(R.id.tv_record_content);
			// dateView is bound to the view with id tv_emceename in this layout.
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_emceename);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_record_title);
			holder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
			convertView.setTag(holder);
		}
		else
			holder = (RechargeRecordViewHolder) convertView.getTag();
		
		// The title line shows the record's recharge time.
		holder.titleView.setText(records.get(position).getRechargetime());
		// The status code picks one of three cases. "0" shows the dealing6 string in dark yellow.
		// "1" shows the record's showamount in orange. Any other value, including null, shows the
		// dealing string in dark red. Each case sets both the text and the colour, so a recycled
		// row never keeps the previous record's style.
		if("0".equals(records.get(position).getStatus())){
			holder.statusView.setText(context.getResources().getString(R.string.str_recharge_comment_dealing6));
			holder.statusView.setTextColor(context.getResources().getColor(R.color.color_text_dark_yellow));
		}else if("1".equals(records.get(position).getStatus())){
			holder.statusView.setText(records.get(position).getShowamount());
			holder.statusView.setTextColor(context.getResources().getColor(R.color.color_text_orange));
		}else {
			holder.statusView.setText(context.getResources().getString(R.string.str_recharge_comment_dealing));
			holder.statusView.setTextColor(context.getResources().getColor(R.color.color_text_dark_red));
		}
			
		
		
		// The listener receives no position, so a tap cannot identify its record.
		holder.root.setOnClickListener(new RechargeRecordClickListener(this));

		return convertView;
	}

}
