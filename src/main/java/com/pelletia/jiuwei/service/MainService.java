/*
 * An Android service that ties the ConnectivityReceiver's lifetime to its own. It registers the
 * receiver for connectivity changes in onCreate and unregisters it in onDestroy. Binding returns a
 * ServiceBinder that hands back this instance. The receiver writes the connectivityManager and
 * networkInfo fields on each broadcast.
 */
package com.pelletia.jiuwei.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import app.common.LogUtil;

public class MainService extends Service {
	private static final String TAG = "MainService";

	private IBinder binder;
	/**
	 * The field initializer runs at construction, so the receiver exists before onCreate registers
	 * it.
	 */
	private BroadcastReceiver networkReceiver = new ConnectivityReceiver(this);
	/**
	 * stopSelf leads to onDestroy, which unregisters the receiver.
	 */
	public void shutdownService() {
		stopSelf();
	}

	/**
	 * Both fields are null until the first connectivity broadcast arrives; ConnectivityReceiver is
	 * the only code shown that sets them.
	 */
	ConnectivityManager connectivityManager;
	NetworkInfo networkInfo;

	@Override
	public void onCreate() {
		super.onCreate();
		// The binder is built here; Android calls onCreate before onBind, so onBind never returns
		// null.
		binder = new ServiceBinder(this);

		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(networkReceiver, filter);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtil.log(TAG, "onStartCommand intent: " + intent);
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.log(TAG, "onDestroy");
		// This pairs with the registerReceiver call in onCreate.
		unregisterReceiver(networkReceiver);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
}
