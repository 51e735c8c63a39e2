/*
 * Shows a countdown on a TextView. In mode 1, each tick writes the remaining time as hours,
 * minutes and seconds with localized unit strings. When the timer finishes, mode 1 restores the
 * send text, optionally recolors the layout and makes the view clickable again. Other modes leave
 * the views alone and only update the flag read by isFinished.
 */
package app.misc;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelletia.jiuwei.R;

public class SmsCountDownTimer extends CountDownTimer {

	private Context context = null;
	private RelativeLayout layout = null;
	private TextView textView = null;
	private TextView tipView = null;
	/**
	 * True until the first tick and again after onFinish; isFinished returns it.
	 */
	private Boolean over_flag = true;
	private int mode = -1;
	private String language = "vi";

	/**
	 * With this constructor, onFinish also sets the given layout's background. The other
	 * constructor leaves layout null, so that step is skipped.
	 */
	public SmsCountDownTimer(long millisInFuture, long countDownInterval, Context context,
			TextView textView, RelativeLayout layout, int mode, String language) {	
		super(millisInFuture, countDownInterval);
		this.context = context;
		this.layout = layout;
		this.textView = textView;
		this.mode = mode;
		this.language = language;
	}
	
	/**
	 * Takes a second TextView instead of a layout, so onFinish skips the background change.
	 */
	public SmsCountDownTimer(long millisInFuture, long countDownInterval, Context context,
			TextView textView, TextView tipView, int mode, String language) {	
		super(millisInFuture, countDownInterval);
		this.context = context;
		this.tipView = tipView;
		this.textView = textView;
		this.mode = mode;
		this.language = language;
	}
	
	@Override
	public void onTick(long millisUntilFinished) {
		// Example: 3725000 ms gives 3725 s. The minute is (3725 / 60) % 60 = 2, the hour is 3725 /
		// 3600 = 1, and then the second becomes 3725 % 60 = 5, shown as 1 h 2 min 5 s.
		long second = millisUntilFinished / 1000;
		long minute = (millisUntilFinished / 1000 / 60) % 60;
		long hour = millisUntilFinished / 1000 / 3600;
		second = second % 60;
		switch(mode){
			case 1:
				// For any language other than "vi", numbers and units are joined without spaces;
				// for "vi", a space separates each part.
				if(!"vi".equals(language)){
					// Zero hours, or zero hours and minutes, are left out. Minutes still appear as
					// 0 when the hour count is nonzero.
					if(hour==0){
						if(minute==0){
							textView.setText(second + context.getString(R.string.count_down_second)
									+ context.getString(R.string.count_down_later));
						}else{
							textView.setText(minute + context.getString(R.string.count_down_minute)
									+ second + context.getString(R.string.count_down_second)
									+ context.getString(R.string.count_down_later));
						}
					}else{
						textView.setText(hour + context.getString(R.string.count_down_hour) 
								+ minute + context.getString(R.string.count_down_minute)
								+ second + context.getString(R.string.count_down_second)
								+ context.getString(R.string.count_down_later));
					}
				}else{
					if(hour==0){
						if(minute==0){
							textView.setText(second + " " + context.getString(R.string.count_down_second)
									+ " "+ context.getString(R.string.count_down_later));
						}else{
							textView.setText(minute + " " + context.getString(R.string.count_down_minute) 
									+ " " + second + " " + context.getString(R.string.count_down_second)
									+ " " + context.getString(R.string.count_down_later));
						}
					}else{
						textView.setText(hour + " " + context.getString(R.string.count_down_hour)
								+ " " + minute + " " + context.getString(R.string.count_down_minute)
								+ " " + second + " " + context.getString(R.string.count_down_second)
								+ " "+ context.getString(R.string.count_down_later));
					}
				}
				break;
		}
		// Every tick marks the timer as running, whatever the mode.
		over_flag = false;
	}

	@Override
	public void onFinish() {
		switch(mode){
			case 1:
				// Resets the label to the send text and makes the view clickable again.
				textView.setText(context.getString(R.string.count_send_sms));
				if(layout!=null){
					layout.setBackgroundColor(context.getResources().getColor(R.color.release_blue));
				}
				textView.setClickable(true);
				break;
		}
		over_flag = true;
	}

	public Boolean isFinished() {
		return over_flag;
	}

}
