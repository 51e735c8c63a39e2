package com.pelletia.jiuwei.ui.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements android.view.View.OnClickListener
{
  final FindNewActivity activity;
  final Dialog dialog;
  
  DialogDismissListener(FindNewActivity paramFindNewActivity, Dialog paramDialog)
  {
    this.activity = paramFindNewActivity;
    this.dialog = paramDialog;
  }
  
  /**
   * Only dismisses; the activity reference is not used.
   */
  @Override
  public void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
}
