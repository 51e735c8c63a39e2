/*
 * Handles the recharge button of WebChargeFragment. requestRecharge runs only when the host
 * activity, cast to ChargeActivity, reports isAgreed, so the host must be a ChargeActivity.
 */
package app.telrorio.ui;

import android.view.View;

import com.pelletia.jiuwei.ui.activity.ChargeActivity;

class ChargeClickListener implements View.OnClickListener {
    final WebChargeFragment fragment;

    ChargeClickListener(WebChargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (((ChargeActivity) fragment.getActivity()).isAgreed()) {
            fragment.requestRecharge();
        }
    }
}
