/*
 * Displays a grid of emoji cells, one per string in the list, each sized to a quarter of the
 * screen width. For each string, EmojiManager supplies the animated resource and a placeholder
 * drawable id, and ImageLoader draws them into the cell's ImageView.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.pelletia.jiuwei.R;

import app.common.ScreenUtils;
import app.data.EmojiManager;
import app.imageloader.ImageLoader;

import java.util.List;

/**
 * 图片列表适配器
 * 
 */
public class ImageArrayAdapter extends ArrayAdapter<String> {

	private Context context;
	/**
	 * Holds only the ImageView of the most recently bound cell; getView looks it up again on every
	 * call.
	 */
	ImageView iconView;

	public ImageArrayAdapter(Context context, int textViewResourceId,
			List<String> list) {
		super(context, textViewResourceId, list);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView,
                        ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.item_smile, null);
			iconView = (ImageView) convertView
					.findViewById(R.id.icon_view);
			// Square cell of screen width divided by 4; for example, a 1080 px wide screen gives
			// 270 by 270.
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ScreenUtils.getScreenWidth()/4, ScreenUtils.getScreenWidth()/4);
			iconView.setLayoutParams(layoutParams);
		} else {
			iconView = (ImageView) convertView
					.findViewById(R.id.icon_view);
		}
		

		String smileText = getItem(position);
		int id = EmojiManager.getInstance().getEmojiRes(smileText);
		
		ImageLoader.loadGifWithPlaceholder(convertView.getContext(), iconView, id,  EmojiManager.getInstance().getEmojiDrawableId(smileText, context));

		return convertView;
	}
}
