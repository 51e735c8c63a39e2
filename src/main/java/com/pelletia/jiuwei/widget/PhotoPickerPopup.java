/*
 * Offers camera, album and cancel choices in a bottom popup over a dimmed activity window, then
 * starts PhotoActivity with the chosen source. show() records the pick mode and dims the window to
 * alpha 0.7, and the dismiss listener restores it. The pick mode from the latest show() is passed
 * to PhotoActivity unchanged.
 */
package com.pelletia.jiuwei.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.ui.activity.PhotoActivity;

public class PhotoPickerPopup implements View.OnClickListener {

    public static final int MODE_FIRST = 0;
    public static final int MODE_SECOND = 1;

    private int pickMode;
    private PopupWindow popupWindow;
    Activity activity;
    private PhotoPopupListener listener;

    TextView cameraButton;
    TextView albumButton;
    TextView cancelButton;

    public PhotoPickerPopup(Activity activity) {
        this.activity = activity;
        initView();
    }

    private void initView() {
        View view = activity.getLayoutInflater().inflate(R.layout.popup_photo_pick, null);

        // The true argument makes the popup focusable, so it receives key events such as Back.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.PhotoPopAnim);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.transparent_bg));
        popupWindow.setOnDismissListener(new PhotoPopupDismissListener(this));

        cameraButton = (TextView) view.findViewById(R.id.camera_button);
        cameraButton.setOnClickListener(this);
        albumButton = (TextView) view.findViewById(R.id.album_button);
        albumButton.setOnClickListener(this);
        cancelButton = (TextView) view.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(this);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();;
        }
    }

    public void setListener(PhotoPopupListener listener) {
        this.listener = listener;
    }

    public void show(View view, int pickMode) {
        this.pickMode = pickMode;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        // 设置此项属性popupWindow就不会被输入法遮挡了
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {
        // The buttons are told apart by identity, because this one listener serves all three.
        if (view == cameraButton) {
            // Only the camera path notifies the listener; the album path starts PhotoActivity
            // without it, and 2001 versus 2002 is the only other difference between the two.
            if (listener != null) {
                listener.onCameraClick();
            }
            PhotoActivity.start(activity, 2001, pickMode);
            // Each choice closes the popup, which runs the dismiss listener and restores the
            // window alpha.
            dismiss();
        } else if (view == albumButton) {
            PhotoActivity.start(activity, 2002, pickMode);
            dismiss();
        } else if (view == cancelButton) {
            dismiss();
        }
    }

}
