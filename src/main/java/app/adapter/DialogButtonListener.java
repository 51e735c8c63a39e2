/*
 * Handles the button of a purchase-result dialog built by MallListAdapter.showDialog, with action
 * being that dialog's kind. Kind 7 opens ChargeActivity, and every kind, including unlisted ones
 * such as 0, ends with the dialog dismissed.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

import com.pelletia.jiuwei.ui.activity.ChargeActivity;

class DialogButtonListener implements View.OnClickListener {
    final MallListAdapter adapter;
    final int action;
    final Dialog dialog;

    DialogButtonListener(MallListAdapter adapter, int action, Dialog dialog) {
        this.adapter = adapter;
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 1://兑换成功不Finish当前页面
                dialog.dismiss();
                break;
            case 7://货币不足：去充值
                ChargeActivity.start(adapter.activity);
                break;
            case 15:
                dialog.dismiss();
                break;
        }
        dialog.dismiss();
    }
}
