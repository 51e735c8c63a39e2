package com.pelletia.jiuwei.bean;

import java.util.List;

/**
 * Answer of getIndexEmcees and getNearbyEmcces; is_end 1 marks the last page.
 */
public class BaseTelrorioList extends BasicBean {
	private int status;
	private String message;
	private List<BaseTelrorio> datalist;
	private int is_end;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public List<BaseTelrorio> getDatalist() {
		return datalist;
	}

	public int getIsEnd() {
		return is_end;
	}
}
