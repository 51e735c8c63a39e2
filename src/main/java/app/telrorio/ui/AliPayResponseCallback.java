/*
 * Receives the parsed Alipay order response. On status 200 it passes the pay string to the
 * fragment to start the SDK, otherwise it toasts the server message.
 */
package app.telrorio.ui;

import app.dialog.LoadingDialog;
import app.misc.JsonCallback;
import app.common.LogUtil;
import app.common.ToastUtil;

import com.pelletia.jiuwei.bean.AlipayResult;

import java.lang.reflect.Type;

import okhttp3.Call;

class AliPayResponseCallback extends JsonCallback{
    private final AliPayChargeFragment fragment;

    AliPayResponseCallback(AliPayChargeFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResult((AlipayResult) response,id);
    }

    public void handleResult(AlipayResult response, int id) {
            // Dismissed before the body is checked, so a null response still closes the loading
            // dialog opened by pay().
            LoadingDialog.dismissSafely();
        if (response != null){
            if (response.getStatus() == 200) {
                //拿到签名字符串，开启支付
                fragment.startAliPay(response.getPaystring());
            }else{
                ToastUtil.show(response.getMessage());
            }
            LogUtil.log(fragment.logTag,"response:"+response);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The base class's error handling runs first, then the loading dialog is closed.
        super.onError(call,e,id);
        LoadingDialog.dismissSafely();
    }
}
