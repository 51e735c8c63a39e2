/*
 * Shows a bottom popup that lists report options. show stores the options and type, builds a fresh
 * IllegalOptionAdapter and dims the window. ReportItemClickListener and ReportCancelListener read
 * the package-private fields to act on a choice and dismiss the popup, and
 * ReportPopupDismissListener restores the window alpha.
 */
package com.pelletia.jiuwei.widget;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelletia.jiuwei.bean.IllegalOptionDetailBean;

import app.adapter.IllegalOptionAdapter;
import app.dialog.InputOtherDialog;

import java.util.List;

public class ReportPopup
{
  /**
   * Package-private, as are activity, listener and reportType, so the listener classes can read
   * them; set by show.
   */
  List<IllegalOptionDetailBean> reportOptions;
  Activity activity;
  private ListView optionList;
  private IllegalOptionAdapter adapter;
  private TextView cancelButton;
  private PopupWindow popup;
  private InputOtherDialog dialog;
  ReportOptionListener listener;
  int reportType;
  private String tag = "PopWindow_Report";
  private String reportTargetName;
  private String reportTargetId;
  
  public ReportPopup(Activity activity)
  {
    this.activity = activity;
    initView();
  }
  
  public void setListener(ReportOptionListener listener){
	  this.listener = listener;
  }
  
  private void initView()
  {
    View view = this.activity.getLayoutInflater().inflate(2130903199, null);
    this.cancelButton = ((TextView)view.findViewById(2131296639));
    this.cancelButton.setOnClickListener(new ReportCancelListener(this));
    this.optionList = ((ListView)view.findViewById(2131296840));
    this.optionList.setOnItemClickListener(new ReportItemClickListener(this));
    // Full width (-1), content height (-2), focusable.
    this.popup = new PopupWindow(view, -1, -2, true);
    this.popup.setAnimationStyle(2131493024);
    this.popup.setTouchable(true);
    this.popup.setOutsideTouchable(true);
    this.popup.setBackgroundDrawable(this.activity.getResources().getDrawable(2130838046));
    this.popup.setOnDismissListener(new ReportPopupDismissListener(this));
  }
  
  public void dismiss()
  {
    if (this.popup != null) {
      this.popup.dismiss();
    }
  }
  
  /**
   * The dialog is built and given data on the first call only. Later calls show that same dialog
   * with the first option, index, type and listener it received.
   */
  void showReportDialog(int index){
    if (this.dialog == null)
    {
      this.dialog = new InputOtherDialog(this.activity);
      this.dialog.setData((IllegalOptionDetailBean)this.reportOptions.get(index), index, this.reportType, this.listener);
    }
    this.dialog.show();
  }
  
  /**
   * Replaces the options and type on each call; with type 0, the last option becomes the
   * custom-input entry.
   */
  public void show(View parent, List<IllegalOptionDetailBean> options, int type){
    this.reportOptions = options;
    this.reportType = type;
    this.adapter = new IllegalOptionAdapter(this.activity, this.reportOptions);
    this.optionList.setAdapter(this.adapter);
    // Dims the window to 0.7 alpha until the popup is dismissed.
    WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
    lp.alpha = 0.7F;
    this.activity.getWindow().setAttributes(lp);
    this.popup.setFocusable(true);
    this.popup.setOutsideTouchable(true);
    this.popup.setTouchable(true);
    this.popup.setSoftInputMode(1);
    this.popup.setSoftInputMode(16);
    // 80 is Gravity.BOTTOM.
    this.popup.showAtLocation(parent, 80, 0, 0);
  }
}
