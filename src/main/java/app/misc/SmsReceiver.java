/*
 * Broadcast receiver for incoming SMS. It rebuilds each message from the intent's PDUs. For
 * senders whose display address is 12 to 15 characters long, it hands the body to a listener
 * shared by all instances. It then aborts the ordered broadcast so that lower-priority receivers
 * do not get the message.
 */
package app.misc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SmsReceiver extends BroadcastReceiver {
	public static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
	/**
	 * Static, so calling setListener on any instance, including one created by the system, sets
	 * the listener that every receiver uses.
	 */
	private static SmsListener listener;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(SMS_RECEIVED_ACTION)) {
			Bundle bundle = intent.getExtras();
			// Each element of the pdus extra is one raw PDU byte array. Parts are handled one by
			// one, so the listener may be called once per part.
			Object[] obj = (Object[]) bundle.get("pdus");
			for (Object element : obj) {
				byte[] smsByte = (byte[]) element;
				SmsMessage currentSms = SmsMessage.createFromPdu(smsByte);
				String sender = currentSms.getDisplayOriginatingAddress();
				String msg_body = currentSms.getDisplayMessageBody();
				long time = currentSms.getTimestampMillis();
				Date date = new Date(time);
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				String smsTime = simpleDateFormat.format(date);
				// Example: a 13-character sender, such as a plus sign followed by 12 digits,
				// passes; a 5-digit short code does not.
				if (sender.length() == 12 || sender.length() == 13 ||
						sender.length() == 14 || sender.length() == 15 ) {
					listener.onMessage(msg_body);
					this.abortBroadcast();
				}
			}
		}
	}

	public void setListener(SmsListener callback) {
		listener = callback;
	}
}
