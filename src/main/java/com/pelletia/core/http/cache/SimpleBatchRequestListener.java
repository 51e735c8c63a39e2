/*
 * No-op BatchRequestListener, so subclasses override only the callback they need.
 */
package com.pelletia.core.http.cache;

import java.util.Map;

public class SimpleBatchRequestListener<T> implements
		BatchRequestListener<T> {

	@Override
	public void onSingleDataArrived(int index, T data, Object cookie) {

	}

	@Override
	public void onBatchDataArrived(Map<String, T> data, Object cookie) {

	}

}
