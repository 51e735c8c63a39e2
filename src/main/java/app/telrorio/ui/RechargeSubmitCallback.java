/*
 * Handles the reply to RechargeFragment.submit. Both paths dismiss the loading dialog, and errors
 * show the load-failed state. A non-null response goes to handleResult, while a null response is
 * dropped silently.
 */
package app.telrorio.ui;

import com.pelletia.jiuwei.bean.CommonRechargeBean;

import java.lang.reflect.Type;

import okhttp3.Call;

import app.dialog.LoadingDialog;
import app.misc.JsonCallback;

class RechargeSubmitCallback extends JsonCallback<CommonRechargeBean> {
    final RechargeFragment fragment;

    RechargeSubmitCallback(RechargeFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LoadingDialog.dismissSafely();
        fragment.showLoadFailed();
    }

    @Override
    public void onResponse(CommonRechargeBean response, int id) {
        LoadingDialog.dismissSafely();
        if (response != null) {
            fragment.handleResult(response);
        }
    }
}
