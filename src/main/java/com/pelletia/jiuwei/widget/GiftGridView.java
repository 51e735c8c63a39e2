/*
 * Shows one page of gifts in a grid and tracks the gift picked on it. Each grid registers for
 * flag-3 transition messages when it is attached. A selection on any page dispatches one of these
 * messages, and every grid that receives it clears its own selection. Count and progress updates
 * go to the cell at selectedIndex, whose views are looked up lazily and then cached.
 */
package com.pelletia.jiuwei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.GiftBean;
import com.pelletia.jiuwei.bean.TransitionMessage;
import com.pelletia.jiuwei.myview.MyGridView;

import app.adapter.GiftAdapter;
import app.common.ListUtil;
import app.data.TransitionListener;
import app.data.TransitionManager;

import java.util.List;

public class GiftGridView extends RelativeLayout implements TransitionListener {

    /**
     * Package-private like the other fields here, because GiftGridItemClickListener reads and
     * writes them.
     */
    TransitionMessage message;
    TextView countText;
    ProgressView progressView;
    List<GiftBean> gifts;
    GiftBean selectedGift = null;
    GiftAdapter adapter;
    private Context context;
    private MyGridView gridView;
    /**
     * Cell that receives count and progress updates. It defaults to 0 and is set to the first gift
     * whose type is "1", or to -1 when a non-empty page has no such gift.
     */
    private int selectedIndex = 0;

    public GiftGridView(Context context) {
        super(context, null);
        this.context = context;

        initView();
    }

    public GiftGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_gift_grid_view, this, true);
        gridView = (MyGridView) findViewById(R.id.gift_grid);

        gridView.setOnItemClickListener(new GiftGridItemClickListener(this));
    }

    /**
     * The adapter is replaced even for an empty list, so the grid clears before the early return.
     */
    public void setDatas(List<GiftBean> gifts) {
        this.gifts = gifts;

        if (gridView != null) {
            adapter = new GiftAdapter(context, this.gifts);
            gridView.setAdapter(adapter);
        }

        if (ListUtil.isEmpty(this.gifts)) {
            return;
        }

        // Example: types "0","1","1" give index 1; types "0","0" leave -1, and getChildAt(-1)
        // returns null, so count and progress updates are skipped.
        selectedIndex = -1;
        for (int i = 0; i < this.gifts.size(); i++) {
            if ("1".equals(this.gifts.get(i).getGifttype())) {
                selectedIndex = i;
                View view = gridView.getChildAt(selectedIndex);
                break;
            }
        }
    }

    @Override
    public void onTransition(TransitionMessage message) {
        // Any flag-3 message clears this page's selection; the adapter is refreshed only when
        // something was selected.
        if (message.getFlag() == 3) {
            selectedGift = null;
            if (adapter != null) {
                if (-1 != adapter.getSelectedPosition()) {
                    adapter.setSelectedPosition(-1);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removal is left to unregisterTransition, which the owning pager calls.
        TransitionManager.getInstance().addListener(this, 3);
    }

    public void unregisterTransition() {
        TransitionManager.getInstance().removeListener(this);
    }

    public GiftBean getSelectedGift() {
        return selectedGift;
    }

    public void setCountText(int count) {
        if (countText != null) {
            countText.setText(count + "");
        } else {
            // Cells exist only after the grid has laid them out, so early calls find null and
            // change nothing; once found, the view is cached and reused even after setDatas.
            View view = gridView.getChildAt(selectedIndex);
            if (view != null) {
                countText = (TextView) view.findViewById(R.id.tv_gift_count);
                countText.setText(count + "");
            }
        }
    }

    public void setProgressValue(int value) {
        if (progressView != null) {
            progressView.setProgress(value);
            progressView.invalidate();
        } else {
            View view = gridView.getChildAt(selectedIndex);
            if (view != null) {
                progressView = (ProgressView) view.findViewById(R.id.progress);
                progressView.setProgress(value);
            }
        }
    }

}
