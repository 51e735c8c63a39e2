/*
 * Handles taps on the Alipay fragment's amount row by showing a picker over the fragment's amount
 * list.
 */
package app.telrorio.ui;

import android.view.View;

import app.dialog.RechargeDialog;
import app.common.ListUtil;

class AliPayChannelClickListener implements View.OnClickListener {
    final AliPayChargeFragment fragment;

    AliPayChannelClickListener(AliPayChargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!ListUtil.isEmpty(fragment.defs)) {
            // The dialog is built on the first tap and cached on the fragment, so later taps reuse
            // it; an empty amount list shows nothing.
            if (fragment.channelDialog == null) {
                fragment.channelDialog = new RechargeDialog(fragment.getActivity(), fragment.defs);
                fragment.channelDialog.setListener(new AliPayChannelSelectListener(this));
            }
            fragment.channelDialog.show();
        }
    }
}
