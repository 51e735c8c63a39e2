/*
 * Shows a fixed set of three indicator images. It marks the image at selectedPosition as selected.
 * Callers change the selection with setSelectedPosition, which triggers a rebind so each row's
 * selected state follows the new index.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelletia.jiuwei.R;

public class IndicatorAdapter extends BaseAdapter {

	private Context context = null;
	/**
	 * The row count comes from this array, so the indicator always has three items.
	 */
	private int[] imageResIds = { R.drawable.guide_bottom, R.drawable.guide_bottom_index, R.drawable.guide_freedom };

	/**
	 * Index of the highlighted image. It starts at 0. A value outside 0 to 2 leaves no row
	 * selected.
	 */
	private int selectedPosition = 0;

	public IndicatorAdapter(Context context) {
		super();
		this.context = context;
	}

	@Override
	public int getCount() {
		return imageResIds.length;
	}

	@Override
	public Object getItem(int position) {
		return imageResIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		IndicatorViewHolder holder = null;

		if (convertView == null) {
			holder = new IndicatorViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.single_img_intro, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_guide_bottom);
			convertView.setTag(holder);
		} else
			holder = (IndicatorViewHolder) convertView.getTag();

		holder.imageView.setImageDrawable(context.getResources().getDrawable(imageResIds[position]));

		// Both branches set the state, so a recycled view never keeps a stale highlight.
		if (position == selectedPosition)
			holder.imageView.setSelected(true);
		else
			holder.imageView.setSelected(false);

		return convertView;
	}

	/**
	 * Stores the index, then calls notifyDataSetChanged so getView runs again and updates every
	 * row's selected state.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

}
