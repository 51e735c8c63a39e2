/*
 * Wraps a caller's listener for the primary button of DialogHelper's custom dialog: it dismisses
 * currentDialog first, then calls the listener when one was given.
 */
package app.dialog;

import android.view.View;

  final class PrimaryClickListener implements View.OnClickListener {
	  final View.OnClickListener listener;
	  
	  PrimaryClickListener(View.OnClickListener onClickListener) {
		  listener = onClickListener;
	  }
	  
	  @Override
      public void onClick(View view)
      {
        DialogHelper.currentDialog.dismiss();
        if (listener != null)
        	listener.onClick(view);
      }
  }
