/*
 * Receives the server reply to BuySofaDialog's seat purchase, already parsed into a CommonBean.
 * Status 200 updates level experience from the returned balance and the bid amount, then sends the
 * grab-sofa message. Other statuses toast the server's message, and network errors toast the
 * exception message.
 */
package app.dialog;

import com.pelletia.jiuwei.bean.CommonBean;

import java.lang.reflect.Type;

import okhttp3.Call;

import app.common.ToastUtil;
import app.data.UserManager;
import app.misc.JsonCallback;

class PurchaseCallback extends JsonCallback {
	  final BuySofaDialog owner;
	
	  PurchaseCallback(BuySofaDialog dialog, Type type) {
		super(type);
		owner = dialog;
	  }
	  
	  @Override
	  public void onResponse(Object response, int id) {
		CommonBean commonBean = (CommonBean)response;
		handlePurchaseResult(commonBean, id);
	  }
	  
	  @Override
	  public void onError(Call call, Exception e, int id) {
		String msg = e.getMessage();
		ToastUtil.show(msg);
	  }
		
	  public void handlePurchaseResult(CommonBean commonBean, int id) {
		  // A null bean is ignored without any feedback to the user.
		  if (commonBean != null) {
			  if (commonBean.getStatus() == 200) {
				  UserManager.getInstance().addLevelExp(commonBean.getBalance(), owner.amount);
				  owner.sendGiftMessage();
			  } else {
				  ToastUtil.show(commonBean.getMessage());
			  }
		  }
	  }
}
