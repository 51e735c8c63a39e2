/*
 * A Binder that lets in-process clients reach the bound MainService instance directly.
 */
package com.pelletia.jiuwei.service;

import android.os.Binder;

public class ServiceBinder extends Binder {
	final MainService service;

	public ServiceBinder(MainService service) {
		this.service = service;
	}

	public MainService getService() {
		return service;
	}
}
