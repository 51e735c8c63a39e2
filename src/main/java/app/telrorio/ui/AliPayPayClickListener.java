/*
 * Forwards taps on the Alipay pay button to the fragment's pay(), which checks agreement and sends
 * the order.
 */
package app.telrorio.ui;

import android.view.View;

class AliPayPayClickListener implements View.OnClickListener {
    private final AliPayChargeFragment fragment;

    AliPayPayClickListener(AliPayChargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pay();
    }
}
