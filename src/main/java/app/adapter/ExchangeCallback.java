/*
 * Receives the JSON reply to a MallListAdapter purchase request, parsed into the Type given to the
 * constructor. On error it shows the exception message in a toast. On a successful purchase it
 * stores the new balance and equipment number locally, then passes each non-null result to the
 * adapter's handleResult.
 */
package app.adapter;

import app.misc.JsonCallback;

import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.bean.BasicBean;
import com.pelletia.jiuwei.bean.CommonBean;
import com.pelletia.jiuwei.bean.MyDriversInfoBean;

import app.common.ToastUtil;

import app.data.UserManager;

import java.lang.reflect.Type;

import okhttp3.Call;

class ExchangeCallback extends JsonCallback {
    final MallListAdapter adapter;
    final BasicBean item;

    ExchangeCallback(MallListAdapter adapter, Type type, BasicBean item) {
        super(type);
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onResponse(Object response, int id) {
        // The cast relies on the request having been built with CommonBean.class as its type.
        handleResponse((CommonBean) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtil.show(e.getMessage());
    }

    public void handleResponse(CommonBean result, int id) {
        // A null result is dropped, with no local update and no dialog.
        if (result != null) {
            //兑换成功
            if (result.getStatus() == 200&&id==0) {

                // Local state changes only for status 200 with request id 0. The balance goes to
                // UserPrefs, and the equipment number goes to both UserPrefs and UserManager.
                UserPrefs.balance.set(result.getBalance());
                UserPrefs.equipNumber.set(result.getEquipnumber());
                UserManager.getInstance().setEquipnumber(result.getEquipnumber());
                MyDriversInfoBean myDriversInfoBean=UserManager.getInstance().getUserInfo().getEquipmentinfo();
                //保存车坐信息及座驾
                //当前车型空,即首次购买车型
                if (myDriversInfoBean==null){
                    // The cast requires the purchased item to be a MyDriversInfoBean.
                    UserManager.getInstance().setDriverInfo((MyDriversInfoBean) item);
                }

            }
            // Every non-null result reaches the adapter's status switch, whatever its status or
            // id.
            adapter.handleResult(result);
        }
    }
}
