/*
 * Receives the raw Alipay SDK result that AliPayTaskRunnable posts from its pool thread, parses
 * it, and reports the outcome with a toast. On success it also adds the purchased amount to the
 * locally stored balance.
 */
package app.telrorio.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.util.ParseUtil;
import app.common.ToastUtil;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.UserPrefs;

class AliPayResultHandler extends Handler {
    private final AliPayChargeFragment fragment;

    AliPayResultHandler(AliPayChargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case AliPayChargeFragment.PAY_RESULT_WHAT:{
                String resultInfo = (String) msg.obj;
                // The raw result string is parsed, and only its resultStatus decides what happens
                // next.
                PayResultParser parser = new PayResultParser(fragment,resultInfo);
                parser.parse();
                String resultStatus = parser.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 判断resultStatus 为9000则代表支付成功
                    ToastUtil.show(R.string.pay_success);
                    // The balance stored in UserPrefs grows by selectedType read as an int, e.g.
                    // selectedType "60" on a balance of 100 gives 160.
                    int price = ParseUtil.parseIntSafe(fragment.selectedType);
                    long curBalance = UserPrefs.balance.get();
                    curBalance += price;
                    UserPrefs.balance.set(curBalance);

                } else {
                    // Status "8000" shows no toast, and any other status shows the not-done
                    // message; neither branch changes the balance.
                    if (TextUtils.equals(resultStatus, "8000")) {
                    } else {
                        ToastUtil.show(R.string.pay_not_done);
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
