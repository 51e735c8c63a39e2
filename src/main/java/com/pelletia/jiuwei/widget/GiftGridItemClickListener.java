/*
 * Selects a gift on tap and announces it with a flag-3 transition message that carries the gift
 * under "para".
 */
package com.pelletia.jiuwei.widget;

import android.view.View;
import android.widget.AdapterView;

import com.pelletia.jiuwei.bean.TransitionMessage;

import app.data.TransitionManager;

class GiftGridItemClickListener implements AdapterView.OnItemClickListener {
    final GiftGridView grid;

    GiftGridItemClickListener(GiftGridView grid) {
        this.grid = grid;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Re-tapping the selected cell does nothing, so no repeat message is sent.
        if (grid.adapter.getSelectedPosition() == i) {
            return;
        }
        grid.selectedGift = grid.gifts.get(i);

        grid.message = new TransitionMessage(3);
        grid.message.put("para", grid.selectedGift);
        TransitionManager.getInstance().dispatch(grid.message);
        // If the message also reaches this grid, onTransition clears selectedGift and the adapter
        // selection, so both are set again after dispatch.
        grid.selectedGift = grid.gifts.get(i);

        grid.adapter.setSelectedPosition(i);
        grid.adapter.notifyDataSetChanged();
    }
}
