/*
 * Loads the system info result in three tiers: the copy in memory, then a CacheStore kept under
 * the app's files directory, then a network request to the home host with id 10. A failure on id
 * 10 retries once on the secondary host with id 11, and a failure there reaches the caller.
 * SystemInfoCallback writes each result back into this object's fields and the store.
 * getSystemInfo falls back to a new SystemInfo when no result has been loaded.
 */
package app.data;

import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.SystemInfo;
import com.pelletia.jiuwei.bean.SystemInfoResult;

import okhttp3.Call;

import app.api.ApiRequests;
import app.cache.CacheStore;
import app.misc.JsonCallback;

public class SystemInfoManager {
	private static final String TAG = "SystemInfoManager";
	private static SystemInfoManager instance;

	private static final int EXPIRE_SECONDS = 4 * 60 * 60;

	SystemInfo systemInfo;
	SystemInfoResult systemInfoResult;
	static CacheStore store;
	private static final String CACHE_KEY = "system_info";

	public static SystemInfoManager getInstance() {
		if (instance == null) {
			instance = new SystemInfoManager();
			store = CacheStore.getInstance(MyApplication.getContext(),
					MyApplication.getContext().getFilesDir());
		}
		return instance;
	}

	public synchronized SystemInfo getSystemInfo() {
		if (systemInfo == null) {
			if (systemInfoResult == null) {
				systemInfo = new SystemInfo();
			} else {
				systemInfo = systemInfoResult.getDatalist();
			}
		}
		return systemInfo;
	}

	public synchronized void save() {
		// Nothing is held when both hosts failed or load never ran.
		if (systemInfoResult == null) return;
		// This clears the app version on the in-memory object too. After save, both the memory
		// copy and the stored copy fail load's app-version test, and the next load goes to the
		// network.
		systemInfoResult.setAppVersion(null);
		store.put(CACHE_KEY, systemInfoResult, EXPIRE_SECONDS);
	}

	public void load(JsonCallback<SystemInfoResult> callback) {
		// A result counts as usable only when it carries an app version. load relies on this to
		// tell a fresh reply apart from one written by save.
		if (systemInfoResult != null && systemInfoResult.getAppVersion() != null) {
			callback.onResponse(systemInfoResult, 0);
		} else {
			Object data = store.get(CACHE_KEY);
			if (data != null && data instanceof SystemInfoResult) {
				systemInfoResult = (SystemInfoResult) data;
				if (systemInfoResult.getAppVersion() != null) {
					callback.onResponse(systemInfoResult, 0);
					return;
				}
			}
			// Id 10 marks the first attempt, and retryOrFail reads it to decide whether to retry.
			ApiRequests.getSystemInfo(ApiRequests.getHomeHost(), 10)
					.execute(new SystemInfoCallback(this, callback));
		}
	}

	final void retryOrFail(int id, JsonCallback<SystemInfoResult> callback,
			Call call, Exception ex) {
		// Example: a failure with id 10 issues a new request with id 11. If that one fails too, id
		// 11 takes the else branch and the caller's onError runs with the last call and exception.
		// Both are null when the failure was a non-200 reply.
		if (id == 10) {
			ApiRequests.getSystemInfo(ApiRequests.getSecondaryHost(),
					11).execute(new SystemInfoCallback(this, callback));
		} else {
			callback.onError(call, ex, id);
		}
	}

}
