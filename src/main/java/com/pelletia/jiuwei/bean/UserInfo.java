/*
 * Maps one user's profile to a row of the ORMLite table user_info, keyed by the String userid, and
 * also carries the same data when filled from server data. Most fields are Strings kept exactly as
 * received, and balance is a long. Two fields are foreign references, emceeinfo to TelrorioInfo
 * and equipmentinfo to MyDriversInfoBean; each is loaded along with the user and created with it
 * when needed. The nested LiveInfo has no DatabaseField annotation, so rows read back from the
 * database never carry it.
 */
package com.pelletia.jiuwei.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "user_info")
public class UserInfo extends BasicBean {
	/**
	 * Primary key. createOrUpdate and queryById in BaseDao match rows by this value, so saving a
	 * second user with the same userid replaces the first row.
	 */
	@DatabaseField(id = true, columnName = "id")
	private String userid;
	@DatabaseField(columnName = "user_no")
	private String userno;
	@DatabaseField(columnName = "room_no")
	private String roomno;
	@DatabaseField(columnName = "nice_no")
	private String niceno;
	@DatabaseField(columnName = "show_room_no")
	private String showroomno;
	/**
	 * Starts as an empty string rather than null, so a new object reports a non-null type until a
	 * value is set.
	 */
	@DatabaseField(columnName = "user_type")
	private String usertype = "";
	@DatabaseField(columnName = "user_name")
	private String username;
	@DatabaseField(columnName = "nick_name")
	private String nickname;
	@DatabaseField(columnName = "vip_id")
	private String vipid;
	@DatabaseField(columnName = "user_level")
	private String userlevel;
	@DatabaseField(columnName = "small_picture")
	private String smallheadpic;
	@DatabaseField(columnName = "big_picture")
	private String bigheadpic;
	/**
	 * The column name differs from the field name. ORMLite builder calls such as
	 * BaseDao.updateColumns or setColumnValue must use is_telrorio, not isemcee.
	 */
	@DatabaseField(columnName = "is_telrorio")
	private String isemcee;
	/**
	 * The row holds only the telrorio id. foreignAutoRefresh loads the linked TelrorioInfo when a
	 * UserInfo is read. foreignAutoCreate inserts the TelrorioInfo first if its id is not yet set.
	 */
	@DatabaseField(columnName = "telrorio_id", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true, canBeNull = true)
	private TelrorioInfo emceeinfo;
	@DatabaseField(columnName = "token")
	private String token;

	@DatabaseField(columnName = "spend_money")
	private String spendmoney;
	@DatabaseField(columnName = "earn_money")
	private String earnmoney;

	@DatabaseField(columnName = "equip_number")
	private String equipnumber;
	@DatabaseField(columnName = "friend_count")
	private String friendcount;
	@DatabaseField(columnName = "sex")
	private String sex;
	@DatabaseField(columnName = "birthday")
	private String birthday;

	/**
	 * A primitive long, so it reads as 0 when never set. The String counters beside it stay null
	 * instead.
	 */
	@DatabaseField(columnName = "balance")
	private long balance;

	/**
	 * Only equip_id is stored in this row. The MyDriversInfoBean is loaded and auto-created
	 * together with the user, like the telrorio link. Unlike getEmceeinfo, its getter can return
	 * null.
	 */
	@DatabaseField(columnName = "equip_id", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true, canBeNull = true)
	private MyDriversInfoBean equipmentinfo;

	@DatabaseField(columnName = "xiu_bean")
	private String xiuBean;
	@DatabaseField(columnName = "free_gift_count")
	private String freegiftcount;

	@DatabaseField(columnName = "status")
	private String status;
	
	/**
	 * Builder-based updates must name this exact column, coutry_code, not the field name.
	 */
	@DatabaseField(columnName = "coutry_code")
	private String countrycode;

	/** Empty unless the server sends one, so the profile shows no "null". */
	@DatabaseField(columnName = "signature")
	private String signature = "";
	/** Empty or "null" means not verified. */
	@DatabaseField(columnName = "verify_info")
	private String verifyinfo = "";

	/** The streamer's live state, sent by enterToLiveRoom only; not stored. */
	private LiveInfo liveinfo;

	/**
	 * Never returns null. A missing telrorio is replaced by an empty TelrorioInfo kept in this object,
	 * so a later save passes it through the telrorio_id foreign handling.
	 */
	public TelrorioInfo getEmceeinfo() {
		if (emceeinfo == null) {
			emceeinfo = new TelrorioInfo();
		}
		return emceeinfo;
	}

	public void setEmceeinfo(TelrorioInfo emceeinfo) {
		this.emceeinfo = emceeinfo;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUserno() {
		return userno;
	}

	public void setUserno(String userno) {
		this.userno = userno;
	}

	public String getRoomno() {
		return roomno;
	}

	public void setRoomno(String roomno) {
		this.roomno = roomno;
	}

	public String getNiceno() {
		return niceno;
	}

	public void setNiceno(String niceno) {
		this.niceno = niceno;
	}

	public String getShowroomno() {
		return showroomno;
	}

	public void setShowroomno(String showroomno) {
		this.showroomno = showroomno;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getVipid() {
		return vipid;
	}

	public void setVipid(String vipid) {
		this.vipid = vipid;
	}

	public String getUserlevel() {
		return userlevel;
	}

	public void setUserlevel(String userlevel) {
		this.userlevel = userlevel;
	}

	public String getSmallheadpic() {
		return smallheadpic;
	}

	public void setSmallheadpic(String smallheadpic) {
		this.smallheadpic = smallheadpic;
	}

	public String getBigheadpic() {
		return bigheadpic;
	}

	public void setBigheadpic(String bigheadpic) {
		this.bigheadpic = bigheadpic;
	}

	/**
	 * Returns the raw String read from is_telrorio. It is not converted to a boolean here.
	 */
	public String getIsemcee() {
		return isemcee;
	}

	public void setIsemcee(String isemcee) {
		this.isemcee = isemcee;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getUsertype() {
		return usertype;
	}

	public void setUsertype(String usertype) {
		this.usertype = usertype;
	}

	public String getSpendmoney() {
		return spendmoney;
	}

	public void setSpendmoney(String spendmoney) {
		this.spendmoney = spendmoney;
	}

	public String getEarnmoney() {
		return earnmoney;
	}

	public void setEarnmoney(String earnmoney) {
		this.earnmoney = earnmoney;
	}

	public long getBalance() {
		return balance;
	}

	public void setBalance(long balance) {
		this.balance = balance;
	}

	public String getEquipnumber() {
		return equipnumber;
	}

	public void setEquipnumber(String equipnumber) {
		this.equipnumber = equipnumber;
	}

	public String getFriendcount() {
		return friendcount;
	}

	public void setFriendcount(String friendcount) {
		this.friendcount = friendcount;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public MyDriversInfoBean getEquipmentinfo() {
		return equipmentinfo;
	}

	public void setEquipmentinfo(MyDriversInfoBean equipmentinfo) {
		this.equipmentinfo = equipmentinfo;
	}

	public String getXiuBean() {
		return xiuBean;
	}

	public void setXiuBean(String xiuBean) {
		this.xiuBean = xiuBean;
	}

	public String getFreegiftcount() {
		return freegiftcount;
	}

	public void setFreegiftcount(String freegiftcount) {
		this.freegiftcount = freegiftcount;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCountrycode() {
		return countrycode;
	}

	public void setCountrycode(String countrycode) {
		this.countrycode = countrycode;
	}

	/**
	 * signature, verifyinfo and liveinfo have only getters. The shown code changes them only when
	 * their fields are filled directly, for example by ORMLite when it reads a row.
	 */
	public String getSignature() {
		return signature;
	}

	public String getVerifyInfo() {
		return verifyinfo;
	}

	/**
	 * Null unless the object was filled from data that carried a liveinfo value. ORMLite reads
	 * never set it.
	 */
	public LiveInfo getLiveInfo() {
		return liveinfo;
	}

	/** A streamer's live state: livestatus "0" is off air; streamname is the stream to play. */
	public static class LiveInfo extends BasicBean {
		/**
		 * Both fields have getters only, so they hold values only when set by field-level
		 * population of the enclosing object.
		 */
		private String livestatus;
		private String streamname;

		public String getLiveStatus() {
			return livestatus;
		}

		public String getStreamName() {
			return streamname;
		}
	}
}
