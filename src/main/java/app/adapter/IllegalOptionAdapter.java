/*
 * Shows each IllegalOptionDetailBean's value as a single text row from the
 * setting_justonestrongtext layout. The TextView is resolved once per inflated view and cached as
 * its tag in an IllegalOptionViewHolder. Text size and colour are applied on every bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.IllegalOptionDetailBean;

import java.util.List;

public class IllegalOptionAdapter extends BaseAdapter {
	Context context = null;
	private List<IllegalOptionDetailBean> options = null;

	public IllegalOptionAdapter(Context context,
			List<IllegalOptionDetailBean> options) {
		this.context = context;
		this.options = options;
	}

	@Override
	public int getCount() {
		// A null or empty list reports 0 rows. getItem and getView assume a non-null list.
		return (options == null || options.size() == 0) ? 0 : options.size();
	}

	@Override
	public Object getItem(int position) {
		return options.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IllegalOptionViewHolder holder = null;

		if (convertView == null) {
			// Gets the inflater through the system service and inflates without a parent.
			convertView = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.setting_justonestrongtext, null);

			holder = new IllegalOptionViewHolder();
			holder.labelView = (TextView) convertView
					.findViewById(R.id.tv_justone);

			convertView.setTag(holder);
		} else
			holder = (IllegalOptionViewHolder) convertView.getTag();

		// Size and colour are set on every bind, not only at inflation, so recycled rows always
		// carry the same style. The size is 14 in scaled pixels.
		holder.labelView.setTextSize(14f);
		holder.labelView.setTextColor(context.getResources().getColor(
				R.color.color_text_weight));
		holder.labelView.setText(options.get(position).getValue());

		return convertView;
	}
}
