package app.util;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TextView;

import com.pelletia.jiuwei.ui.activity.PersonalCenterActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a birthday as "yyyy-MM-dd" into a text view; the profile screen then saves it if it
 * changed.
 */
public class BirthdayPicker implements DatePickerDialog.OnDateSetListener {
	private final PersonalCenterActivity activity;
	private final String initDate;
	private TextView target;

	/**
	 * An empty initDate starts the picker at the date the text view shows, or today.
	 */
	public BirthdayPicker(PersonalCenterActivity activity, String initDate) {
		this.activity = activity;
		this.initDate = initDate;
	}

	public void showDatePickerDialog(TextView target) {
		this.target = target;
		String date = TextUtils.isEmpty(initDate) ? target.getText().toString() : initDate;
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
		} catch (ParseException e) {
			// not a date: start at today
		}
		new DatePickerDialog(activity, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH)).show();
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		target.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
		activity.checkPhoneChanged();
	}
}
