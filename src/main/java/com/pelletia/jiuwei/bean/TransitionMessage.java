package com.pelletia.jiuwei.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * A message of TransitionManager: listeners registered for its flag receive it, with named
 * parameters (e.g. "action", "value", "para").
 */
public class TransitionMessage {
	private final int flag;
	private final Map<String, Object> params = new HashMap<String, Object>();

	public TransitionMessage(int flag) {
		this.flag = flag;
	}

	public int getFlag() {
		return flag;
	}

	public void put(String key, Object value) {
		params.put(key, value);
	}

	/**
	 * The parameter put under key, as the type the caller reads it as; null when absent.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getParam(String key) {
		return (T) params.get(key);
	}
}
