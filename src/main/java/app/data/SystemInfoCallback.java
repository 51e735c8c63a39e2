/*
 * Handles one system info request for SystemInfoManager. A 200 reply that carries data updates the
 * manager's fields and its disk cache. Errors and other statuses go to retryOrFail, which may
 * repeat the request on the secondary host.
 */
package app.data;

import com.pelletia.jiuwei.bean.SystemInfoResult;

import okhttp3.Call;

import app.misc.JsonCallback;

public class SystemInfoCallback extends JsonCallback{
	final SystemInfoManager manager;
	JsonCallback<SystemInfoResult> callback;

	@Override
	public void onResponse(Object bean, int id) {
		handleResult((SystemInfoResult) bean,id);
	}

	public SystemInfoCallback(SystemInfoManager manager, JsonCallback callback) {
		super(SystemInfoResult.class);
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		manager.retryOrFail(id, callback, call, e);
	}

	public void handleResult(SystemInfoResult bean,int id) {
		if (bean != null && bean.getStatus() == 200) {
			if (bean.getDatalist() != null) {
				manager.systemInfoResult = bean;
				manager.systemInfo = bean.getDatalist();
				// 14400 seconds is four hours; this copy keeps its app version, unlike the one
				// written by SystemInfoManager.save.
				SystemInfoManager.store.put("system_info",
						manager.systemInfoResult, 14400);
			}
			// A 200 reply without a data list still reports success, but it passes the manager's
			// previous result, which may be null.
			callback.onResponse(manager.systemInfoResult, id);
		} else {
			manager.retryOrFail(id, callback, null, null);
		}
	}
}
