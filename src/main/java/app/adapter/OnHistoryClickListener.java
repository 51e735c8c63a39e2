package app.adapter;

import android.view.View;

/**
 * 搜索历史项点击监听器
 * 
 */
public interface OnHistoryClickListener {
	/**
	 * 在某项被点击时调用
	 * 
	 * @param v
	 *            View
	 * @param keyword
	 *            关键词
	 */
	void onHistoryClick(View v, String keyword);
}
