/*
 * Confirm button of a dialog shown by FindNewActivity: it opens the app settings through the
 * activity, then dismisses the dialog it was built with.
 */
package com.pelletia.jiuwei.ui.activity;

import android.app.Dialog;
import android.view.View;

class DialogConfirmListener implements android.view.View.OnClickListener
{
  final FindNewActivity activity;
  final Dialog dialog;
  
  DialogConfirmListener(FindNewActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }
  
  @Override
  public void onClick(View v)
  {
    this.activity.openAppSettings();
    this.dialog.dismiss();
  }
}
