/*
 * Handles the response to the SMS fragment's rechargeByVisa request by closing the loading dialog
 * and passing a non-null body to handleRechargeResult.
 */
package app.telrorio.ui;

import app.dialog.LoadingDialog;
import app.misc.JsonCallback;

import com.pelletia.jiuwei.bean.CommonRechargeBean;

import java.lang.reflect.Type;

import okhttp3.Call;

class SmsChargeCallback extends JsonCallback {
    final SmsChargeFragment fragment;

    SmsChargeCallback(SmsChargeFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((CommonRechargeBean) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The base onError is not called here; the fragment's showLoadFailed runs and the dialog
        // is closed.
        fragment.showLoadFailed();
        LoadingDialog.dismissSafely();
    }

    public void handleResponse(CommonRechargeBean response, int id) {
            LoadingDialog.dismissSafely();
            // A null body only closes the dialog, with no toast.
            if (response != null) {
                fragment.handleRechargeResult(response);
            }
    }

}
