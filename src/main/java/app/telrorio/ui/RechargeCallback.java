/*
 * Handles the reply to WebChargeFragment's recharge request. Both paths dismiss the loading
 * dialog, and errors show the load-failed state. A non-null response goes to handleRechargeResult,
 * while a null response is dropped with no message.
 */
package app.telrorio.ui;

import com.pelletia.jiuwei.bean.CommonRechargeBean;

import java.lang.reflect.Type;

import okhttp3.Call;

import app.dialog.LoadingDialog;
import app.misc.JsonCallback;

class RechargeCallback extends JsonCallback<CommonRechargeBean> {
    final WebChargeFragment fragment;

    RechargeCallback(WebChargeFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        fragment.showLoadFailed();
        LoadingDialog.dismissSafely();
    }

    @Override
    public void onResponse(CommonRechargeBean response, int id) {
        LoadingDialog.dismissSafely();
        if (response != null) {
            fragment.handleRechargeResult(response);
        }
    }
}
