package com.pelletia.jiuwei.bean;

/**
 * One purchase of the mall purchase history. status "1" is a paid purchase.
 */
public class MallGoodsBuyBean extends BasicBean {
	private String giftname;
	private String spendamount;
	private String status;
	private String tradetime;
	private String type;

	public String getGiftname() {
		return giftname;
	}

	public String getSpendamount() {
		return spendamount;
	}

	public String getStatus() {
		return status;
	}

	public String getTradetime() {
		return tradetime;
	}

	public String getType() {
		return type;
	}
}
