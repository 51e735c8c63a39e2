package com.pelletia.jiuwei.bean;

import java.util.List;

/**
 * Answer of getFriendEmcees and getMySeeHistory.
 */
public class FocusedTelrorioBeanResult extends BasicBean {
	private int status;
	private String message;
	private List<FocusedTelrorioBean> datalist;
	private int is_end;

	/**
	 * Only status and message are set here, for an answer that is not parsed further.
	 */
	public FocusedTelrorioBeanResult(int status, String message) {
		this.status = status;
		this.message = message;
	}

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public List<FocusedTelrorioBean> getDatalist() {
		return datalist;
	}

	public int getIsEnd() {
		return is_end;
	}
}
