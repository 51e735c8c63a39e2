/*
 * Dismiss button for a dialog shown by FindNewActivity; a click just closes the dialog it was
 * constructed with.
 */
package com.pelletia.jiuwei.ui.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements android.view.View.OnClickListener
{
  final FindNewActivity activity;
  final Dialog dialog;
  
  DialogDismissListener(FindNewActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }
  
  @Override
  public void onClick(View v)
  {
    this.dialog.dismiss();
  }
}
