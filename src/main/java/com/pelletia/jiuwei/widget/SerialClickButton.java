/*
 * Combo-send button that shows itself when a countdown starts and hides again on stop. startTimer
 * cancels any running countdown, makes the button visible and starts a new
 * SerialClickCountDownTimer of 3 seconds with 100 ms ticks. Clicks go to a
 * SerialClickButtonListener bound to this view. The child layout is inflated in onFinishInflate,
 * so button stays null until then, and start2 and stop need the view to have been inflated from
 * XML.
 */
package com.pelletia.jiuwei.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.pelletia.jiuwei.R;

/**
 * 连击送礼按钮
 */
public class SerialClickButton extends RelativeLayout{

    Button button;
    private Context context;

    String label = "";
    SerialClickCallback buttonClickListener;

    View.OnClickListener clickHandler = new SerialClickButtonListener(this);

    CountDownTimer countDownTimer = null;
    /**
     * Countdown length and tick interval in milliseconds, passed to each new timer.
     */
    private final int holdDuration = 3 * 1000; // 3S
    private final int tickInterval = 100; // 0.1S

    public SerialClickButton(Context c){
        super(c);
        context = c;
    }

    public SerialClickButton(Context c, AttributeSet attrs) {
        super(c, attrs);
        context = c;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with this view as root attaches the child layout before the button is looked
        // up in it.
        View v = LayoutInflater.from(context).inflate(2130903221 , this);
        bindView(v);
        label = context.getString(2131100264);
    }

    private void bindView(View v){
        button = (Button)v.findViewById(R.id.serial_button);
        button.setOnClickListener(clickHandler);
        // The button stays hidden until a countdown starts.
        button.setVisibility(GONE);
    }

    public void start2(){
        startTimer();
    }

    public void stop(){
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        button.setVisibility(GONE);
    }

    /**
     * Cancelling first makes a restart begin a fresh 3-second window instead of leaving two timers
     * running.
     */
    final void startTimer(){
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        countDownTimer = null;
        button.setVisibility(VISIBLE);
        countDownTimer = new SerialClickCountDownTimer(this, holdDuration, tickInterval);
        countDownTimer.start();
    }

    public void setOnButtonClickListener(SerialClickCallback callback){
        this.buttonClickListener = callback;
    }
}
