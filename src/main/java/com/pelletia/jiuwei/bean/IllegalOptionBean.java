/*
 * Holds one report or ban category that also records the user's choice. name and list come from
 * the parsed answer, while the two setters store the picked option on the same object.
 */
package com.pelletia.jiuwei.bean;

import java.util.List;

/**
 * One report/ban category with its options; reasonleveltype and contentDetail hold the option
 * picked.
 */
public class IllegalOptionBean extends BasicBean {
	private String name;
	private String reasonleveltype;
	private String contentDetail;
	private List<IllegalOptionDetailBean> list;

	public String getName() {
		return name;
	}

	public String getReasonleveltype() {
		return reasonleveltype;
	}

	/**
	 * Stores the picked option's level type on the category itself, so later reads of this object
	 * see the choice.
	 */
	public void setReasonleveltype(String reasonleveltype) {
		this.reasonleveltype = reasonleveltype;
	}

	public String getContentDetail() {
		return contentDetail;
	}

	/**
	 * Stores the text of the picked option; nothing here checks it against list.
	 */
	public void setContentDetail(String contentDetail) {
		this.contentDetail = contentDetail;
	}

	public List<IllegalOptionDetailBean> getList() {
		return list;
	}
}
