/*
 * Pairs a String key with a value of any type.
 */
package com.pelletia.jiuwei.bean;

/**
 * 参数对象
 */
public class ParamBean extends BasicBean {
	
	private String keyStr;//键值
	private Object valueStr;//定义不同的实体值
	
	public String getKeyStr() {
		return keyStr;
	}
	
	public void setKeyStr(String keyStr) {
		this.keyStr = keyStr;
	}
	
	public Object getValueStr() {
		return valueStr;
	}
	
	public void setValueStr(Object valueStr) {
		this.valueStr = valueStr;
	}
	
	/**
	 * This is the only constructor, so the class has no no-argument constructor and every instance
	 * must be given a key and a value up front.
	 */
	public ParamBean(String keyStr, Object valueStr) {
		this.keyStr = keyStr;
		this.valueStr = valueStr;
	}

}
