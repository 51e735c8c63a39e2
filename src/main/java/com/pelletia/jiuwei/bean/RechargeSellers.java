package com.pelletia.jiuwei.bean;

/**
 * One seller listed under a RechargeChannelsBean. Every field is text passed through unchanged.
 */
public class RechargeSellers extends BasicBean {
	
	/**
	 * 卖家id
	 */
	private String sellerid;
	/**
	 * 卖家名称
	 */
	private String sellername;
	/**
	 * 卖家描述
	 */
	private String sellerdesc;
	/**
	 * app logo地址
	 */
	private String applogopath;
	/**
	 * pc logo地址
	 */
	private String pclogopath;
	/**
	 * @return the sellerid
	 */
	public String getSellerid() {
		return sellerid;
	}
	/**
	 * @param sellerid the sellerid to set
	 */
	public void setSellerid(String sellerid) {
		this.sellerid = sellerid;
	}
	/**
	 * @return the sellername
	 */
	public String getSellername() {
		return sellername;
	}
	/**
	 * @param sellername the sellername to set
	 */
	public void setSellername(String sellername) {
		this.sellername = sellername;
	}
	/**
	 * @return the applogopath
	 */
	public String getApplogopath() {
		// App and PC logo paths are separate fields. Setting one leaves the other as it was,
		// possibly null.
		return applogopath;
	}
	/**
	 * @param applogopath the applogopath to set
	 */
	public void setApplogopath(String applogopath) {
		this.applogopath = applogopath;
	}
	/**
	 * @return the pclogopath
	 */
	public String getPclogopath() {
		return pclogopath;
	}
	/**
	 * @param pclogopath the pclogopath to set
	 */
	public void setPclogopath(String pclogopath) {
		this.pclogopath = pclogopath;
	}
	public String getSellerdesc() {
		return sellerdesc;
	}
	public void setSellerdesc(String sellerdesc) {
		this.sellerdesc = sellerdesc;
	}
	
	
}
