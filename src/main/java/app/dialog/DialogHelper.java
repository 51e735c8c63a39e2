/*
 * Static helpers that show alert, message and single-choice dialogs. showCustomDialog is the core:
 * it closes any earlier custom dialog, inflates the layout, fills in the title, message and two
 * buttons, and keeps the dialog in the static currentDialog field. PrimaryClickListener and
 * SecondaryClickListener dismiss currentDialog before calling the caller's listener. The
 * showMessage variants only choose which texts, labels and listeners reach it. Because the views
 * and currentDialog are static, only one custom dialog is tracked at a time.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelletia.jiuwei.application.MyApplication;

public class DialogHelper
{
	/**
	 * Holds only the alert most recently built by showAlert.
	 */
	private static AlertDialog alertDialog = null;
	private static TextView primaryButton;
	private static TextView secondaryButton;
	private static TextView messageView;
	private static TextView titleView;
	/**
	 * Package-visible so the button wrappers can dismiss it; replaced on every showCustomDialog
	 * call.
	 */
	static Dialog currentDialog = null;
	
	public static void showAlert(Activity activity, String title, String message)
	{
		// Any exception while building or showing is printed and swallowed, so the caller never
		// sees a failure.
		try{
			alertDialog = new AlertDialog.Builder(activity)
					.setTitle(title)
					.setMessage(message).setIcon(2130837593)
					.setPositiveButton(android.R.string.ok, new OkClickListener()).create();
			
			alertDialog.setTitle(title);
			alertDialog.setMessage(message);

			if (!alertDialog.isShowing())
				alertDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
  
	public static void showCustomDialog(Context context, boolean cancelable, String title, String message, String secondaryText, String primaryText, View.OnClickListener secondaryListener, View.OnClickListener primaryListener) {
	    // Closing the previous dialog first keeps the static fields pointing at a single live
	    // dialog.
	    dismissCurrent();
	    currentDialog = new Dialog(context, 2131493020);
	    currentDialog.setContentView(2130903113);
	    titleView = (TextView)currentDialog.getWindow().findViewById(2131296394);
	    messageView = (TextView)currentDialog.getWindow().findViewById(2131296637);
	    secondaryButton = (TextView)currentDialog.getWindow().findViewById(2131296638);
	    primaryButton = (TextView)currentDialog.getWindow().findViewById(2131296639);
	    currentDialog.setCancelable(cancelable);
	    messageView.setText(message);
	    // Without a title, the title view is hidden and the message gets a different gravity; with
	    // a title, the title is shown and the message gravity is switched back.
	    if (TextUtils.isEmpty(title)) {
	    	messageView.setGravity(17);
	    	titleView.setVisibility(8);
	    } else {
	    	titleView.setVisibility(0);
	    	titleView.setText(title);
	    	messageView.setGravity(3);
	    }
	    
	    // A null or empty secondaryText hides the second button, which gives a one-button dialog.
	    if (TextUtils.isEmpty(secondaryText)) {
	    	secondaryButton.setVisibility(8);
	    } else {
	    	secondaryButton.setVisibility(0);
	    	secondaryButton.setText(secondaryText);
	    }
	    primaryButton.setText(primaryText);
	    // Both buttons dismiss currentDialog before calling their listener; a null listener means
	    // the tap only closes the dialog.
	    secondaryButton.setOnClickListener(new SecondaryClickListener(secondaryListener));
	    primaryButton.setOnClickListener(new PrimaryClickListener(primaryListener));
	    try {
	    	currentDialog.show();
	    } catch(Exception e) {
	    	e.printStackTrace();
	    }
	  }
	  
  	public static void showCustomDialogWithoutTitle(Context context, boolean cancelable, String message, String secondaryText, String primaryText, View.OnClickListener secondaryListener, View.OnClickListener primaryListener) {
	    DialogHelper.showCustomDialog(context, cancelable, null, message, secondaryText, primaryText, secondaryListener, primaryListener);
	}
  
  public static void showMessage(Context context, String message) {
    // A single primary button with a fixed label and no listener, so tapping it only closes the
    // dialog.
    showCustomDialogWithoutTitle(context, true, message, null, MyApplication.getContext().getString(2131100071), null, null);
  }
  
  public static void showMessageWithListener(Context context, String message, View.OnClickListener listener) {
    // The given listener goes on the primary button; the secondary button gets a fixed label and
    // no action.
    showMessageWithButtonText(context, message, listener, MyApplication.getContext().getString(2131100072));
  }
  
  public static void showMessageWithButton(Context context, String title, String message) {
    // Empty secondary text leaves only an OK button, which just closes the dialog.
    DialogHelper.showCustomDialog(context, true, title, message, "", MyApplication.getContext().getString(android.R.string.ok), null, null);
  }
  
  public static void showMessageWithButtonText(Context context, String message, View.OnClickListener listener, String secondaryText) {
    DialogHelper.showCustomDialogWithoutTitle(context, true, message, secondaryText, MyApplication.getContext().getString(2131100071), null, listener);
  }
  
  public static void showMessageWithOkListener(Context context, String message, String primaryText, View.OnClickListener listener) {
    // The secondary button uses a fixed label and only closes; primaryText and the listener go on
    // the primary button.
    DialogHelper.showCustomDialogWithoutTitle(context, true, message, MyApplication.getContext().getString(2131100072), primaryText, null, listener);
  }
  
  public static void showMessageWithCancelable(Context context, boolean cancelable, String message, String primaryText, View.OnClickListener listener) {
    // Single-button variant whose back-key cancelling is controlled by cancelable.
    DialogHelper.showCustomDialogWithoutTitle(context, cancelable, message, "", primaryText, null, listener);
  }

	private static void dismissCurrent() {
		try {
			// A dismiss failure is printed rather than thrown, so a new dialog can still be shown
			// afterwards.
			if ((currentDialog != null) && (currentDialog.isShowing()))
				currentDialog.dismiss();
			return ;
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
  
	public static Dialog showSingleChoice(Context context, String title, String[] list, int defaultSelect, DialogInterface.OnClickListener onClickListener) {
		// A null context yields null instead of a dialog, so callers must check the result.
		if(context == null)
			return null;
		// Each row tap goes through DismissOnClickListener, which is given the caller's listener.
		AlertDialog dialog = new AlertDialog.Builder(context)
        .setSingleChoiceItems(list, defaultSelect, new DismissOnClickListener(onClickListener))
        .setTitle(title).setCancelable(true).create();
		// The back key still cancels, but touches outside the dialog do not.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	    return dialog;
	}
}
