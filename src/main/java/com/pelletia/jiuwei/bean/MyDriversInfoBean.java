/*
 * ORMLite entity for one driver record, mapped to the equip_info table, with every column held as
 * a String. equipid is the id column, so ORMLite uses it as the row's primary key, and each other
 * field maps to the column named in its annotation rather than to the field name. The class
 * declares no constructor, so it keeps the implicit no-argument one that ORMLite needs to build
 * rows; adding a constructor with arguments would also require adding a no-argument constructor
 * back.
 */
package com.pelletia.jiuwei.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * vip套装信息实体
 */
@DatabaseTable(tableName = "equip_info")
public class MyDriversInfoBean extends BasicBean {

	/**
	 * 驱动记录id
	 */
	@DatabaseField(columnName = "equip_id", id = true)
	private String equipid;

	/**
	 * 驱动表记录id
	 */
	@DatabaseField(columnName = "commodity_id")
	private String commodityid;

	/**
	 * 购买价格
	 */
	@DatabaseField(columnName = "spend_money")
	private String speendmoney;

	/**
	 * 有效时长
	 */
	@DatabaseField(columnName = "expire_time")
	private String expiretime;

	/**
	 * 是否使用中
	 */
	@DatabaseField(columnName = "isused")
	private String isused;

	/**
	 * 驱动类型
	 */
	@DatabaseField(columnName = "commodity_type")
	private String commoditytype;

	/**
	 * 驱动名称
	 */
	@DatabaseField(columnName = "commodity_name")
	private String commodityname;

	/**
	 * APP大图
	 */
	@DatabaseField(columnName = "app_bigpic")
	private String appbigpic;

	/**
	 * APP小图
	 */
	@DatabaseField(columnName = "app_smallpic")
	private String appsmallpic;

	/**
	 * 驱动描述
	 */
	@DatabaseField(columnName = "commodity_desc")
	private String commoditydesc;

	/**
	 * 驱动价格
	 */
	@DatabaseField(columnName = "commodity_price")
	private String commodityprice;

	/**
	 * 是否热门
	 */
	@DatabaseField(columnName = "ishot")
	private String ishot;

	/**
	 * 创建时间
	 */
	@DatabaseField(columnName = "create_time")
	private String createtime;

	/**
	 * 驱动闪存
	 */
	@DatabaseField(columnName = "commodity_flashid")
	private String commodityflashid;

	/**
	 * 驱动swf
	 */
	@DatabaseField(columnName = "commodity_swf")
	private String commodityswf;

	/**
	 * 顺序
	 */
	@DatabaseField(columnName = "sort")
	private String sort;

	/**
	 * PC小图
	 */
	@DatabaseField(columnName = "pc_smallpic")
	private String pcsmallpic;

	/**
	 * equipid carries id = true, so two objects with the same equipid refer to one row; saving the
	 * second overwrites the first instead of adding a new row.
	 */
	public String getEquipid() {
		return equipid;
	}

	public void setEquipid(String equipid) {
		this.equipid = equipid;
	}

	public String getCommodityid() {
		return commodityid;
	}

	public void setCommodityid(String commodityid) {
		this.commodityid = commodityid;
	}

	/**
	 * The expiry value is stored and returned as raw text; nothing in this class parses it or
	 * compares it with the current time.
	 */
	public String getExpiretime() {
		return expiretime;
	}

	public void setExpiretime(String expiretime) {
		this.expiretime = expiretime;
	}

	/**
	 * The in-use flag is a String column, so a check such as "is this driver active" has to
	 * compare text values.
	 */
	public String getIsused() {
		return isused;
	}

	public void setIsused(String isused) {
		this.isused = isused;
	}

	/**
	 * The field and accessors are spelled speendmoney, but the database column is spend_money.
	 * Renaming the field leaves the column unchanged, while changing columnName would point the
	 * field at a different column.
	 */
	public String getSpeendmoney() {
		return speendmoney;
	}

	public void setSpeendmoney(String speendmoney) {
		this.speendmoney = speendmoney;
	}

	public String getCommoditytype() {
		return commoditytype;
	}

	public void setCommoditytype(String commoditytype) {
		this.commoditytype = commoditytype;
	}

	public String getCommodityname() {
		return commodityname;
	}

	public void setCommodityname(String commodityname) {
		this.commodityname = commodityname;
	}

	public String getCommoditydesc() {
		return commoditydesc;
	}

	public void setCommoditydesc(String commoditydesc) {
		this.commoditydesc = commoditydesc;
	}

	public String getCommodityprice() {
		return commodityprice;
	}

	public void setCommodityprice(String commodityprice) {
		this.commodityprice = commodityprice;
	}

	public String getAppsmallpic() {
		return appsmallpic;
	}

	public void setAppsmallpic(String appsmallpic) {
		this.appsmallpic = appsmallpic;
	}

	public String getAppbigpic() {
		return appbigpic;
	}

	public void setAppbigpic(String appbigpic) {
		this.appbigpic = appbigpic;
	}

	public String getIshot() {
		return ishot;
	}

	public void setIshot(String ishot) {
		this.ishot = ishot;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getCommodityflashid() {
		return commodityflashid;
	}

	public void setCommodityflashid(String commodityflashid) {
		this.commodityflashid = commodityflashid;
	}

	public String getCommodityswf() {
		return commodityswf;
	}

	public void setCommodityswf(String commodityswf) {
		this.commodityswf = commodityswf;
	}

	/**
	 * sort is a String column, so ordering on it compares text: "10" comes before "9". Numeric
	 * ordering needs a conversion first.
	 */
	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getPcsmallpic() {
		return pcsmallpic;
	}

	public void setPcsmallpic(String pcsmallpic) {
		this.pcsmallpic = pcsmallpic;
	}

}
