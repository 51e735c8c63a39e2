package com.pelletia.jiuwei.ui.activity;

import android.app.Dialog;
import android.view.View;

class DialogConfirmListener implements android.view.View.OnClickListener
{
  final FindNewActivity activity;
  final Dialog dialog;
  
  DialogConfirmListener(FindNewActivity paramFindNewActivity, Dialog paramDialog)
  {
    this.activity = paramFindNewActivity;
    this.dialog = paramDialog;
  }
  
  /**
   * Opens app settings first, then dismisses the dialog.
   */
  @Override
  public void onClick(View paramView)
  {
    this.activity.openAppSettings();
    this.dialog.dismiss();
  }
}
