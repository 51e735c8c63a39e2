/*
 * Lists PrivilegeInfoBean entries in singleitem_double_line rows. Each row shows an icon from the
 * server, the privilege name and its valuedesc4app text. Row views are resolved once per inflated
 * view into a PrivilegeViewHolder kept as the tag. Each bind attaches a PrivilegeClickListener
 * that carries only the adapter.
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
import com.pelletia.jiuwei.bean.PrivilegeInfoBean;

import java.util.List;

public class PrivilegeAdapter extends BaseAdapter {

	private Activity activity;
	private List<PrivilegeInfoBean> privileges = null;

	public PrivilegeAdapter(Activity activity, List<PrivilegeInfoBean> privileges) {
		super();
		this.activity = activity;
		this.privileges = privileges;
	}

	@Override
	public int getCount() {
		// Returns 0 for a null or empty list. getItem and getView index the list without checks.
		return (privileges == null || privileges.size() == 0) ? 0 : privileges.size();
	}

	@Override
	public Object getItem(int position) {
		return privileges.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PrivilegeViewHolder holder = null;

		if (convertView == null) {
			holder = new PrivilegeViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.singleitem_double_line, null);

			holder.root = (RelativeLayout) convertView.findViewById(R.id.root);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
			// The title is bound to the view with id tv_emceename in this layout.
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_emceename);
			holder.descView = (TextView) convertView.findViewById(R.id.tv_description);
			convertView.setTag(holder);
		} else
			holder = (PrivilegeViewHolder) convertView.getTag();

		// The icon URL is built by concatenating the server host and the bean's iconpath. A null
		// iconpath is appended as the text "null".
		ImageLoader.load(activity, holder.iconView, ApiRequests.getServerHost() + privileges.get(position).getIconpath());

		holder.titleView.setText(privileges.get(position).getPrivilegename());
		holder.descView.setText(privileges.get(position).getValuedesc4app());

		// The listener is given no position, so it cannot tell which row was tapped.
		holder.root.setOnClickListener(new PrivilegeClickListener(this));

		return convertView;
	}

}
