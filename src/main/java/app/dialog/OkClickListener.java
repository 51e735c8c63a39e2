/*
 * Closes the alert built by showAlert when its positive button is tapped.
 */
package app.dialog;

import android.content.DialogInterface;

  final class OkClickListener
    implements DialogInterface.OnClickListener {
	  @Override
      public void onClick(DialogInterface dialogInterface, int which)
      {
        dialogInterface.dismiss();
      }
}
