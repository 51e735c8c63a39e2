/*
 * Lists MyDriversInfoBean entries in single_driver rows. Each row shows an avatar from the server,
 * a name, an expiry time and a selected or unselected status icon. Binding a row whose isused is
 * "1" records its position in selectedPosition and stores that bean in UserManager. A tap sends
 * selectedPosition and the tapped position to the activity through DriverClickListener. So the
 * selection is known only after the in-use row has been bound by getView.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ApiRequests;
import app.data.UserManager;
import app.imageloader.ImageLoader;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.MyDriversInfoBean;
import com.pelletia.jiuwei.ui.activity.MyDrivesActivity;

import java.util.List;

public class MyDrivesAdapter extends BaseAdapter {

	MyDrivesActivity activity = null;
	private List<MyDriversInfoBean> drivers = null;
	private int maxHeight = 300;
	/**
	 * Stays -1 until a bound row has isused "1" or setSelectedPosition is called.
	 * DriverClickListener reads this field directly.
	 */
	int selectedPosition = -1;

	public MyDrivesAdapter(MyDrivesActivity activity, List<MyDriversInfoBean> drivers) {
		this.activity = activity;
		this.drivers = drivers;
	}

	/**
	 * Only stores the value. No rebind is requested, so icons change only when the list next
	 * redraws.
	 */
	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}

	@Override
	public int getCount() {
		return (drivers == null || drivers.size() == 0) ? 0 : drivers.size();
	}

	@Override
	public Object getItem(int position) {
		return drivers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DriverViewHolder holder = null;

		if (convertView == null) {
			holder = new DriverViewHolder();

			convertView = LayoutInflater.from(activity).inflate(R.layout.single_driver, null);

			holder.root = (RelativeLayout) convertView.findViewById(R.id.root);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.infoView = (TextView) convertView.findViewById(R.id.tv_info);
			holder.statusView = (ImageView) convertView.findViewById(R.id.iv_status);

			convertView.setTag(holder);
		} else
			holder = (DriverViewHolder) convertView.getTag();

		ImageLoader.load(activity, holder.avatarView, ApiRequests.getServerHost() + drivers.get(position).getAppbigpic());

		// This check runs on every bind. A row that is never bound, such as one scrolled off
		// screen, does not update selectedPosition or UserManager. If several beans have isused
		// "1", the last one bound wins.
		if ("1".equals(drivers.get(position).getIsused())) {
			this.selectedPosition = position;
			holder.statusView.setImageResource(R.drawable.icon_driver_selected);
			UserManager.getInstance().setDriverInfo(drivers.get(position));
		} else
			holder.statusView.setImageResource(R.drawable.icon_driver_notselected);

		holder.nameView.setText(drivers.get(position).getCommodityname());
		holder.infoView.setText(drivers.get(position).getExpiretime());

		// A new listener is made each bind so it captures the row's current position.
		holder.root.setOnClickListener(new DriverClickListener(this, position));

		return convertView;
	}

}
