/*
 * Binds NoticeBean entries to single_notice rows. Each row shows an unread marker, a title, a time
 * and content. Views are resolved once per inflated view into a NoticeViewHolder stored as the
 * tag. Each row gets a NoticeClickListener. That listener marks the bean read, opens the detail
 * screen and asks this adapter to rebind, which hides the unread marker.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.NoticeBean;

import java.util.List;

public class NoticeAdapter extends BaseAdapter{

	Context context = null;
	List<NoticeBean> notices = null;
	
	public NoticeAdapter(Context context, List<NoticeBean> notices) {
		super();
		this.context = context;
		this.notices = notices;
	}

	@Override
	public int getCount() {
		// Returns 0 for a null or empty list. The other methods assume the list is non-null.
		return (notices == null || notices.size() == 0) ? 0 : notices.size();
	}

	@Override
	public Object getItem(int position) {
		return notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The lint warning is suppressed because rows are inflated without a parent.
	 */
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		NoticeViewHolder holder = null;
		if (convertView == null) {
			holder = new NoticeViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.single_notice, null);
			holder.root = (RelativeLayout) convertView.findViewById(R.id.root);
			holder.unreadIcon = (ImageView) convertView.findViewById(R.id.iv_unread2);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
			convertView.setTag(holder);
		} else
			holder = (NoticeViewHolder) convertView.getTag();

		// Only a read value of exactly "0" shows the marker. Null or any other value hides it.
		if ("0".equals(notices.get(position).getRead())) // 1 已经读 0 未读
			holder.unreadIcon.setVisibility(View.VISIBLE);
		else
			holder.unreadIcon.setVisibility(View.GONE);
		// A null title becomes the empty string, so a recycled row never keeps the text of a
		// previous notice. The time and content lines below follow the same rule.
		holder.titleView.setText(notices.get(position).getTitle() != null ? notices.get(position).getTitle() : "");
		holder.timeView.setText(notices.get(position).getCreatetime() != null ? notices.get(position).getCreatetime()
				: "");
		holder.contentView.setText(notices.get(position).getContent() != null ? notices.get(position).getContent() : "");
		// A new listener is made per bind so it holds the row's current position.
		holder.root.setOnClickListener(new NoticeClickListener(this, position));

		return convertView;
	}

}
