/*
 * Lays out one child view per adapter item from left to right, moved left by scrollOffset. A
 * horizontal drag beyond the touch slop is taken from the children and changes scrollOffset, kept
 * between 0 and the content width minus the view width. A release without a drag becomes an item
 * click on the child under the finger. Each adapter change triggers rebuild, which makes the
 * children again and then asks for a new layout; onLayout records contentWidth, which the drag
 * code uses as its scroll limit.
 */
package com.pelletia.jiuwei.myview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of adapter items side by side, scrolled sideways by dragging; a tap on an item goes to the
 * item click listener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * Gives the pixels the content is shifted to the left: 0 shows the first item at the left
     * edge.
     */
    private int scrollOffset;
    /**
     * This is the total width of all children, set in onLayout. It stays 0 until the first layout,
     * so no drag can scroll before then.
     */
    private int contentWidth;
    private float downX;
    private float lastX;
    /**
     * Becomes true once the finger has moved horizontally by more than the touch slop since
     * ACTION_DOWN. A release then counts as a scroll, not a click.
     */
    private boolean dragging;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // Unregisters from the old adapter so that its later changes no longer rebuild this
            // view.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter always starts scrolled back to the first item.
        scrollOffset = 0;
        rebuild();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /** Makes one child per item, handing the old children back to the adapter for reuse. */
    private void rebuild() {
        List<View> old = new ArrayList<View>();
        for (int i = 0; i < getChildCount(); i++) {
            old.add(getChildAt(i));
        }
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Old children are handed back by position, so item i may reuse the view that was
            // child i.
            View child = adapter.getView(i, i < old.size() ? old.get(i) : null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                // A child without layout params is as wide as its content and as tall as this
                // view.
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            // Adds the child without starting a layout for each one. The single requestLayout
            // below lays them all out together.
            addViewInLayout(child, -1, params, true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getLayoutParams().width;
            // A child with a fixed positive width gets exactly that width. MATCH_PARENT or
            // WRAP_CONTENT (both negative) let it take its natural width, and its height is capped
            // at this view's height unless that height is unspecified.
            child.measure(w > 0 ? MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? heightMeasureSpec
                            : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The view takes the full width it is offered, whatever the children's total, and a height
        // that fits its tallest child.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // With widths 100 and 150 and scrollOffset 40, the children sit at -40..60 and
            // 60..210, and contentWidth becomes 250.
            child.layout(x - scrollOffset, 0, x - scrollOffset + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        contentWidth = x;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            lastX = downX;
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
        }
        // Returns true only during a drag, so a tap still reaches the children and the drag moves
        // here to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                lastX = downX;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    // With contentWidth 500 and a width of 300, the limit is 200. Content narrower
                    // than the view gives 0, so it cannot scroll.
                    int max = Math.max(0, contentWidth - getWidth());
                    // Moving the finger 30 px to the left makes lastX minus x equal 30, so the
                    // offset grows by 30 and the content follows the finger.
                    scrollOffset = Math.max(0, Math.min(max, scrollOffset + (int) (lastX - ev.getX())));
                    requestLayout();
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        // Child left and right already include the scroll offset, so the raw x of
                        // the touch can be compared directly. Child i matches adapter position i
                        // because rebuild makes one child per item in order.
                        if (ev.getX() >= child.getLeft() && ev.getX() < child.getRight()) {
                            performItemClick(child, i, adapter.getItemId(i));
                            break;
                        }
                    }
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
