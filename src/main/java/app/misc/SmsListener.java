package app.misc;

/**
 * Receives the body text of each SMS that SmsReceiver accepts.
 */
public interface SmsListener {
	public void onMessage(String smsMessages);
}
