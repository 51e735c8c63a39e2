/*
 * Background job that hands the order's pay string to the Alipay SDK and posts the raw result
 * string to the fragment's payHandler as a PAY_RESULT_WHAT message.
 */
package app.telrorio.ui;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AliPayTaskRunnable implements Runnable {
    private final AliPayChargeFragment fragment;
    private final String url;

    AliPayTaskRunnable(AliPayChargeFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void run() {
        PayTask aliPay = new PayTask(fragment.getActivity());
        // Passed to the SDK's pay call as its dialog flag.
        boolean showDialog = true;
        String result = aliPay.pay(url, showDialog);

        Message msg = new Message();
        msg.what = AliPayChargeFragment.PAY_RESULT_WHAT;
        msg.obj = result;
        // Posting is needed because this runs on a pool thread, and the handler processes the
        // result on the thread it belongs to.
        fragment.payHandler.sendMessage(msg);
    }
}
