/*
 * Builds a full-width popup listing AppActivity entries and shows it centred over a dimmed
 * activity window. The constructor inflates the layout and wires the list, the empty view and the
 * close button. show() sets the window alpha to 0.7 and opens the popup. Every way of closing it
 * ends in the PopupWindow dismiss listener, which restores alpha 1.0. The helper listener classes
 * read activity, listener and activities through package-private fields.
 */
package com.pelletia.jiuwei.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.AppActivity;

import app.adapter.AppActivityAdapter;

import java.util.List;

public class AppActivityPopup {

    private PopupWindow popupWindow;
    Activity activity;
    AppActivityPopupListener listener;
    AppActivityAdapter adapter;

    ImageView closeButton;
    RelativeLayout emptyView;
    ListView listView;

    List<AppActivity> activities;

    public AppActivityPopup(Activity activity, List<AppActivity> activities) {
        this.activity = activity;
        this.activities = activities;
        initView();
    }

    private void initView() {
        View view = activity.getLayoutInflater().inflate(R.layout.app_activity_popup, null);

        // The true argument makes the popup focusable, so it takes key events such as Back.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.PhotoPopAnim);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // On older Android versions, outside-touch dismissal works only when a background drawable
        // is set.
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.transparent_bg));
        popupWindow.setOnDismissListener(new AppActivityPopupDismissListener(this));

        closeButton = (ImageView) view.findViewById(R.id.popup_close_button);
        emptyView = (RelativeLayout) view.findViewById(R.id.empty_view);
        listView = (ListView) view.findViewById(R.id.app_activity_list);

        // A null or empty list shows the empty view and gives the list no adapter, so it has no
        // rows and the item listener never fires.
        if (activities == null || activities.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            adapter = new AppActivityAdapter(activity, activities, 1);
            listView.setAdapter(adapter);
        }

        listView.setOnItemClickListener(new AppActivityItemClickListener(this));

        closeButton.setOnClickListener(new AppActivityCloseListener(this));

    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();;
        }
    }

    public void show(View view) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Dims the whole activity window behind the popup until the dismiss listener resets it.
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        // 设置此项属性popupWindow就不会被输入法遮挡了
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void setListener(AppActivityPopupListener listener) {
        this.listener = listener;
    }

}
