/*
 * Lists report options as two lines of text, a name and a content detail, inflated from
 * public_report_form_second_button and reused through a TextViewHolder tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.IllegalOptionBean;

import java.util.List;

public class IllegalOptionAdapter2 extends BaseAdapter {

	private Context context;
	List<IllegalOptionBean> optionList;
	private LinearLayout.LayoutParams itemParams;

	public IllegalOptionAdapter2(Context context, List<IllegalOptionBean> optionList) {
		this.context = context;
		this.optionList = optionList;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so the list view requests no items from it.
		return optionList == null ? 0 : optionList.size();
	}

	@Override
	public Object getItem(int position) {
		return optionList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextViewHolder holder;
		if (convertView == null) {
			holder = new TextViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.public_report_form_second_button, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.top_item_name);
			holder.contentView = (TextView) convertView.findViewById(R.id.top_item_content);
			convertView.setTag(holder);
		} else {
			holder = (TextViewHolder) convertView.getTag();
		}
		String name = optionList.get(position).getName();
		// Concatenating with the empty string turns a null name into the text "null" rather than
		// passing null to setText; the content line below works the same way.
		holder.nameView.setText("" + name);
		String content = optionList.get(position).getContentDetail();
		holder.contentView.setText("" + content);
		return convertView;
	}

}
