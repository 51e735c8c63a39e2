/*
 * Binds a list of FocusedTelrorioBean entries to rows built from single_telrorio. Each row shows a
 * head picture loaded from the server, a level icon chosen by name, the nickname and a follow
 * toggle. getView inflates a row only when no recycled view is given, resolves its views into a
 * TelrorioViewHolder kept as the tag, and rebinds all content on every call. Taps are handled by
 * two per-row listeners. TelrorioItemClickListener forwards the row's identifiers to
 * onTelrorioClick. FollowClickListener flips the bean's isfriend value and reports the change
 * through the OnFollowChangedListener given to the constructor.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ApiRequests;
import app.util.CommonUtils;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.FocusedTelrorioBean;
import app.level.IconNameList;
import app.common.ScreenUtils;
import app.imageloader.ImageLoader;

import java.util.List;

public class FocusedTelrorioAdapter extends TelrorioBaseAdapter {

	Context context = null;
	List<FocusedTelrorioBean> emcees = null;
	/**
	 * Size applied to each row's root. Its height is also the base for the inner item height.
	 */
	private LinearLayout.LayoutParams itemParams = null;
	private IconNameList helper = null;
	private List<String> levelNames = null;
	/**
	 * Receives every follow toggle made by FollowClickListener. It is read directly from that
	 * listener, so it must not be null when rows are tapped.
	 */
	OnFollowChangedListener listener = null;

	public FocusedTelrorioAdapter(Context context, List<FocusedTelrorioBean> emcees,
			LinearLayout.LayoutParams itemParams, OnFollowChangedListener listener) {
		super();
		this.context = context;
		this.emcees = emcees;
		 helper= new IconNameList();
		this.levelNames = helper.getLevelNames();
		this.itemParams = itemParams;
		this.listener=listener;
	}

	@Override
	public int getCount() {
		// Returns 0 for a null list. After that, getItem and getView index emcees without bounds
		// checks.
		return (emcees == null || emcees.size() == 0) ? 0 : emcees.size();
	}

	@Override
	public Object getItem(int position) {
		return emcees.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TelrorioViewHolder holder = null;
		if (convertView == null) {
			holder = new TelrorioViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.single_telrorio, null);
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_layout);
			holder.root = (RelativeLayout) convertView.findViewById(R.id.root);
			holder.telrorioItem = (LinearLayout) convertView
					.findViewById(R.id.ll_telrorio_item);
			holder.logoView = (ImageView) convertView
					.findViewById(R.id.iv_logo);
			holder.levelView = (ImageView) convertView
					.findViewById(R.id.iv_emceeleve_item);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_emceename);
			holder.followView = (ImageView) convertView.findViewById(R.id.iv_isfriend_item);
			// Height is set only at inflation. Recycled rows keep the size computed when they were
			// created.
			holder.root.setLayoutParams(itemParams);
			LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) holder.telrorioItem
					.getLayoutParams();
			// Adds a tenth of a 320-unit-wide screen. For example, with a screen width of 720, 720
			// * 10 / 320 is 22 in integer division, so the item is 22 pixels taller than
			// itemParams.height.
			lparams.height = itemParams.height
					+ ScreenUtils.getScreenWidth() * 10 / 320;
			holder.telrorioItem.setLayoutParams(lparams);
			convertView.setTag(holder);
		} else {
			holder = (TelrorioViewHolder) convertView.getTag();
		}

		ImageLoader.load(context, holder.logoView, ApiRequests.getServerHost()
				+ emcees.get(position).getBigheadpic());

		// The last row gets the single-texture background and every other row the repeating one.
		// Both branches set a background, so a recycled row never keeps the wrong one.
		if (position == (emcees.size() - 1))
			holder.telrorioItem.setBackgroundResource(R.drawable.seamless_knitted_texture_blue_single);
		else
			holder.telrorioItem.setBackgroundResource(R.drawable.seamless_knitted_texture_blue);

		// Falls back to the resource name "0" when emceelevel is not numeric.
		String telrorioLeveName = "0";
		if (CommonUtils.isNumeric(emcees.get(position).getEmceelevel())) {
			int emceLevel = Integer.valueOf(emcees.get(position)
					.getEmceelevel());
			// Levels above 30 are capped at index 30. For example, "45" uses levelNames.get(30)
			// and "7" uses levelNames.get(7).
			telrorioLeveName = emceLevel > 30 ? levelNames.get(30) : levelNames
					.get(Integer.valueOf(emcees.get(position).getEmceelevel()));
		}

		Resources resource = context.getResources();
		// Looks up the drawable id by resource name in this package. getIdentifier returns 0 when
		// no drawable has that name.
		int eleve = resource.getIdentifier(telrorioLeveName, "drawable",
				context.getPackageName());
		holder.levelView.setImageResource(eleve);

		holder.nameView.setText(emcees.get(position).getNickname());
		// A new listener is made on every bind so it captures the current position, because
		// recycled views are reused for other positions.
		holder.itemLayout.setOnClickListener(new TelrorioItemClickListener(this, position));

		// Every bind resets the icon to followed. A toggle made in FollowClickListener is shown
		// only until the row is bound again.
		holder.followView.setImageResource(R.drawable.followed);
		holder.followView.setOnClickListener(new FollowClickListener(this, position));

		return convertView;
	}
}
