/*
 * Callback that receives results either singly by index or together as a string-keyed map, each
 * with a cookie.
 */
package com.pelletia.core.http.cache;

import java.util.Map;

public interface BatchRequestListener<T> {
	void onSingleDataArrived(int index, T data, Object cookie);

	void onBatchDataArrived(Map<String,T> data, Object cookie);
}
