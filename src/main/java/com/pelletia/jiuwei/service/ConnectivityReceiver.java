/*
 * Handles connectivity-change broadcasts for MainService. It refreshes the service's connectivity
 * manager and active network info, then dispatches a TransitionMessage with code 100 whose "para"
 * entry carries the network state.
 */
package com.pelletia.jiuwei.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.pelletia.jiuwei.bean.TransitionMessage;

import app.data.TransitionManager;

class ConnectivityReceiver extends BroadcastReceiver {

	final MainService service;

	ConnectivityReceiver(MainService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// MainService registers this receiver only for CONNECTIVITY_ACTION; the check skips any
		// other action that arrives.
		if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			// These writes go straight into MainService's package-private fields, so the service
			// always holds the state seen at the latest broadcast.
			service.connectivityManager = (ConnectivityManager) service
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			service.networkInfo = service.connectivityManager
					.getActiveNetworkInfo();

			TransitionMessage msg = new TransitionMessage(100);
			// para stays empty when there is no active network or it is unavailable.
			String para = "";
			if (service.networkInfo != null && service.networkInfo.isAvailable()) {
				// For example, a Wi-Fi network gives "WIFI".
				para = service.networkInfo.getTypeName();
				// A blank type name becomes "connected", so an available network never yields an
				// empty para.
				if (TextUtils.isEmpty(para)) {
					para = "connected";
				}
			}
			msg.put("para", para);
			TransitionManager.getInstance().dispatch(msg);
		}
	}
}
