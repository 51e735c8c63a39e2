/*
 * Holds one page of mall purchase records with status and message. is_end has no setter and reads
 * 0 when the answer omits it.
 */
package com.pelletia.jiuwei.bean;

import java.util.List;

/**
 * Answer of getBuyRecord.
 */
public class MallGoodsBuyBeanResult extends BasicBean {
	private int status;
	private String message;
	private List<MallGoodsBuyBean> datalist;
	private int is_end;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public List<MallGoodsBuyBean> getDatalist() {
		return datalist;
	}

	public int getIsEnd() {
		return is_end;
	}
}
