/*
 * Shows a ball picture and a hint text in a themed dialog. The layout is inflated and the views
 * are found in onCreate, which runs when the dialog is first shown. For that reason, showBall must
 * be called after show(), once the image and text views exist.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelletia.jiuwei.R;

public class BallHintDialog extends Dialog {
    private String TAG = "InputOtherDialog";

    public BallHintDialog(Context context, int theme) {
        super(context, theme);
    }

    private ImageView ballImage, closeButton;

    private TextView hintText;
    private Context context;

    public BallHintDialog(Context context) {
        super(context, R.style.DialogType1);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ball_hint);

        initViews();
    }

    private void initViews() {
        // The close button's listener holds a reference to this dialog so that it can dismiss it.
        ballImage = (ImageView) findViewById(R.id.ball_image);
        closeButton = (ImageView) findViewById(R.id.ball_close_button);
        hintText = (TextView) findViewById(R.id.hint_text);
        closeButton.setOnClickListener(new BallCloseListener(this));
    }

    /**
     * Needs the context set by the single-argument constructor, because the drawable is looked up
     * through that context.
     */
    public void showBall(String ball, String hint) {
        // The drawable name is built from the ball argument; for example, ball "7" looks up a
        // drawable called "ball_7".
        String rs = "ball_" + ball;
        // Resources.getIdentifier returns 0 when no drawable has that name, so an unknown ball
        // gives a resource id of 0.
        int resId = context.getResources().getIdentifier(rs, "drawable", context.getPackageName());
        ballImage.setImageResource(resId);
        hintText.setText(hint);
    }
}
