package com.pelletia.jiuwei.bean;

import java.util.List;

/**
 * Answer of getSaleGiftsAndBalance: the gift tabs of a room.
 */
public class GiftListResult extends BasicBean {
	private int status;
	private String message;
	private Data datalist;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public Data getDatalist() {
		return datalist;
	}

	/** The gift tabs. */
	public static class Data extends BasicBean {
		private List<GiftList> giftlist;

		public List<GiftList> getGiftList() {
			return giftlist;
		}
	}
}
