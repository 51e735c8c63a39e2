/*
 * Puts the keyword of the tapped search history entry into the search field; the position indexes
 * historyList directly.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.pelletia.jiuwei.bean.SearchHistory;

// 搜索历史项点击监听器
class SearchHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchHistoryItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String clickedKeyword = ((SearchHistory) activity.historyList.get(position)).getKeyword();
        // Concatenating with "" makes a null keyword appear as the text "null".
        activity.searchEdit.setText(clickedKeyword + "");
    }
}
