/*
 * Asks the user to type a free-text reason for a report option. setData stores the option, its row
 * and column, and a callback. InputSubmitListener reads those fields through package access when
 * the user confirms, while InputCancelListener just closes the dialog. Views are created in
 * onCreate, so the input field exists only after the dialog is first shown.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.IllegalOptionDetailBean;
import com.pelletia.jiuwei.widget.ReportOptionListener;

public class InputOtherDialog extends Dialog {
    private String TAG = "InputOtherDialog";

    public InputOtherDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Package-private so that InputSubmitListener can read the typed text and clear it.
     */
    EditText inputField;


    Context context;
    private TextView titleText, cancelButton, confirmButton;
    IllegalOptionDetailBean illegalOption;
    /**
     * Position of the option, passed back unchanged to the callback on submit.
     */
    int row, column;
    /**
     * May be null; in that case submitting closes the dialog without reporting anything.
     */
    ReportOptionListener callback;

    public InputOtherDialog(Context context) {
        super(context, R.style.DialogType1);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report_input_and_ok);
        // Not cancelable, so Back and outside taps do not close the dialog; only the two buttons
        // do.
        setCancelable(false);
        initViews();
    }

    private void initViews() {
        inputField = (EditText) findViewById(R.id.input_field);
        inputField.setHint(context.getString(R.string.reason));
        titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText(context.getString(R.string.othertIssues));
        cancelButton = (TextView) findViewById(R.id.cancel_button);
        confirmButton = (TextView) findViewById(R.id.confirm_button);
        cancelButton.setOnClickListener(new InputCancelListener(this));
        confirmButton.setOnClickListener(new InputSubmitListener(this));
    }

    /**
     * Call before the user submits. The submit handler writes the typed reason into the option and
     * then passes the option, row and column to the callback.
     */
    public void setData(IllegalOptionDetailBean option, int row, int column, ReportOptionListener callback) {
        this.illegalOption = option;
        this.row = row;
        this.column = column;
        this.callback = callback;
    }
}
