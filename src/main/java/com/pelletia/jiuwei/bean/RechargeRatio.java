package com.pelletia.jiuwei.bean;

public class RechargeRatio extends BasicBean {
	
	/**
	 * 汇率id
	 */
	private String ratioid;
	/**
	 * 汇率
	 */
	private String rechratio;
	/**
	 * 汇率说明
	 */
	private String rechratiodesc;
	/**
	 * 更新时间
	 */
	private String createtime;
	/**
	 * 汇率id
	 */
	private String rechratioid;
	/**
	 * @return the ratioid
	 */
	public String getRatioid() {
		return ratioid;
	}
	/**
	 * @param ratioid the ratioid to set
	 */
	public void setRatioid(String ratioid) {
		this.ratioid = ratioid;
	}
	/**
	 * @return the rechratio
	 */
	public String getRechratio() {
		// rechratio is the rate as text; parse it before use, since nothing here converts it.
		return rechratio;
	}
	/**
	 * @param rechratio the rechratio to set
	 */
	public void setRechratio(String rechratio) {
		this.rechratio = rechratio;
	}
	/**
	 * @return the rechratiodesc
	 */
	public String getRechratiodesc() {
		return rechratiodesc;
	}
	/**
	 * @param rechratiodesc the rechratiodesc to set
	 */
	public void setRechratiodesc(String rechratiodesc) {
		this.rechratiodesc = rechratiodesc;
	}
	/**
	 * @return the createtime
	 */
	public String getCreatetime() {
		return createtime;
	}
	/**
	 * @param createtime the createtime to set
	 */
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	/**
	 * @return the rechratioid
	 */
	public String getRechratioid() {
		// ratioid and rechratioid both hold ratio ids and are stored independently. Setting one
		// never updates the other.
		return rechratioid;
	}
	/**
	 * @param rechratioid the rechratioid to set
	 */
	public void setRechratioid(String rechratioid) {
		this.rechratioid = rechratioid;
	}
	
}
