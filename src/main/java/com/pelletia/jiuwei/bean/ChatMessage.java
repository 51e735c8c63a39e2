/*
 * Carries every field any kind of chat message can have, all as strings, so most fields of a given
 * message stay null. A message this app sends starts from the sender constructor or from empty(),
 * then setTo adds a recipient and the setters fill in the gift, seat, guard, kick or shut-up
 * fields. Fields that have only getters are filled solely from a received message. toSofaUserInfo
 * and toGuardUserInfo turn a grab-sofa or buy-guard message into the seat-holder records the seat
 * lists use.
 */
package com.pelletia.jiuwei.bean;

/**
 * The content of a live-room chat message (SendMessageObject.getData for every type but "0"): the
 * sender, the text, and the fields of gift, prop, sofa, guard, kick and shut-up messages.
 */
public class ChatMessage extends BasicBean {
	private String userid;
	private String nickname;
	/**
	 * The sender's identity; in the sender constructor rankid is taken from UserInfo.getUserlevel,
	 * not from a rank field.
	 */
	private String vipid;
	private String rankid;
	private String content;
	/**
	 * Separate from content and with no setter, so only a received message fills it.
	 */
	private String message;
	private String roomno;
	private String useravatar;
	private String spendmoney;
	/**
	 * Set together by setTo; all four stay null unless the message is private.
	 */
	private String touserid;
	private String tonickname;
	private String tovipid;
	private String torankid;
	private String giftid;
	private String giftname;
	private String giftcount;
	private String giftnum;
	private String gifticon;
	private String giftprice;
	private String giftdescription;
	private String gifteffect;
	/**
	 * gold, luckygift, luckyreward and the got/spent names have only getters, so they are read
	 * from received messages and never set here.
	 */
	private String gold;
	private String targetname;
	private String luckygift;
	private String luckyreward;
	private String commodityid;
	private String commodityname;
	private String commoditypic;
	private String commodityswf;
	private String gotname;
	private String gotuserid;
	private String spentname;
	private String spentuserid;
	private String grabsofa;
	private String seatcount;
	private String seatid;
	private String seatseqid;
	private String seatprice;
	private String curseatuserid;
	private String guardid;
	private String gdname;
	private String guardseqid;
	private String gdduration;
	private String remaindays;
	private String expiretime;
	private String kickeduserid;
	private String kickednickname;
	private String shuteduserid;
	private String shutedusername;

	/**
	 * Leaves every field null; empty() starts from it.
	 */
	ChatMessage() {
	}

	/** A message of sender with this text, in room roomNo of the streamer named targetname. */
	ChatMessage(UserInfo sender, String content, String roomNo, String targetname) {
		// sender must not be null, since this line dereferences it at once.
		userid = sender.getUserid();
		nickname = sender.getNickname();
		vipid = sender.getVipid();
		rankid = sender.getUserlevel();
		this.content = content;
		roomno = roomNo;
		// SendMessageObject's private-message path passes null here, so a private message has no
		// targetname.
		this.targetname = targetname;
	}

	/** A message without sender: empty name and text. */
	static ChatMessage empty() {
		ChatMessage message = new ChatMessage();
		// Only these two fields are set to "" instead of null, so readers of an empty message get
		// empty text rather than null for the name and content.
		message.nickname = "";
		message.content = "";
		return message;
	}

	/** Makes this a private message to user. */
	void setTo(ChatUser user) {
		// user must not be null; calling this again replaces the earlier recipient. tovipid and
		// torankid come from the ChatUser's vipid and rankid.
		touserid = user.getUserid();
		tonickname = user.getNickname();
		tovipid = user.getVipid();
		torankid = user.getRankid();
	}

	public String getUserid() {
		return userid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getVipid() {
		return vipid;
	}

	public String getRankid() {
		return rankid;
	}

	public String getContent() {
		return content;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * There is no getter; the avatar reaches the seat records as smallheadpic through
	 * toSofaUserInfo and toGuardUserInfo.
	 */
	public void setUseravatar(String useravatar) {
		this.useravatar = useravatar;
	}

	public String getSpendmoney() {
		return spendmoney;
	}

	/**
	 * spendmoney also becomes the seat price in toSofaUserInfo.
	 */
	public void setSpendmoney(String spendmoney) {
		this.spendmoney = spendmoney;
	}

	public String getTouserid() {
		return touserid;
	}

	public String getTonickname() {
		return tonickname;
	}

	public String getTovipid() {
		return tovipid;
	}

	public String getTorankid() {
		return torankid;
	}

	public String getGiftId() {
		return giftid;
	}

	public void setGiftId(String giftid) {
		this.giftid = giftid;
	}

	public String getGiftName() {
		return giftname;
	}

	public void setGiftName(String giftname) {
		this.giftname = giftname;
	}

	public String getGiftCount() {
		return giftcount;
	}

	public void setGiftCount(String giftcount) {
		this.giftcount = giftcount;
	}

	/**
	 * giftnum is a field distinct from giftcount and has no getter.
	 */
	public void setGiftNum(String giftnum) {
		this.giftnum = giftnum;
	}

	public String getGiftIcon() {
		return gifticon;
	}

	public void setGiftIcon(String gifticon) {
		this.gifticon = gifticon;
	}

	public void setGiftPrice(String giftprice) {
		this.giftprice = giftprice;
	}

	public void setGiftDescription(String giftdescription) {
		this.giftdescription = giftdescription;
	}

	public String getGiftEffect() {
		return gifteffect;
	}

	public void setGiftEffect(String gifteffect) {
		this.gifteffect = gifteffect;
	}

	public String getGold() {
		return gold;
	}

	public String getTargetname() {
		return targetname;
	}

	public String getLuckygift() {
		return luckygift;
	}

	public String getLuckyreward() {
		return luckyreward;
	}

	public String getCommodityid() {
		return commodityid;
	}

	public void setCommodityid(String commodityid) {
		this.commodityid = commodityid;
	}

	public String getCommodityName() {
		return commodityname;
	}

	public void setCommodityName(String commodityname) {
		this.commodityname = commodityname;
	}

	public String getCommodityPic() {
		return commoditypic;
	}

	public void setCommodityPic(String commoditypic) {
		this.commoditypic = commoditypic;
	}

	public void setCommoditySwf(String commodityswf) {
		this.commodityswf = commodityswf;
	}

	public String getGotname() {
		return gotname;
	}

	public String getGotuserid() {
		return gotuserid;
	}

	public String getSpentname() {
		return spentname;
	}

	public String getSpentuserid() {
		return spentuserid;
	}

	public void setGrabsofa(String grabsofa) {
		this.grabsofa = grabsofa;
	}

	public void setSeatcount(String seatcount) {
		this.seatcount = seatcount;
	}

	/**
	 * seatid and seatseqid are copied into the SofaUserInfo by toSofaUserInfo.
	 */
	public void setSeatId(String seatid) {
		this.seatid = seatid;
	}

	public void setSeatseqid(String seatseqid) {
		this.seatseqid = seatseqid;
	}

	public void setSeatPrice(String seatprice) {
		this.seatprice = seatprice;
	}

	public String getCurseatuserid() {
		return curseatuserid;
	}

	public void setCurseatuserid(String curseatuserid) {
		this.curseatuserid = curseatuserid;
	}

	public void setGuardid(String guardid) {
		this.guardid = guardid;
	}

	public void setGdname(String gdname) {
		this.gdname = gdname;
	}

	public void setGuardseqid(String guardseqid) {
		this.guardseqid = guardseqid;
	}

	public void setGdduration(String gdduration) {
		this.gdduration = gdduration;
	}

	public void setRemaindays(String remaindays) {
		this.remaindays = remaindays;
	}

	/**
	 * Only toGuardUserInfo passes expiretime on; a sofa record always gets null.
	 */
	public void setExpiretime(String expiretime) {
		this.expiretime = expiretime;
	}

	public String getKickeduserid() {
		return kickeduserid;
	}

	public void setKickeduserid(String kickeduserid) {
		this.kickeduserid = kickeduserid;
	}

	public void setKickednickname(String kickednickname) {
		this.kickednickname = kickednickname;
	}

	public String getShuteduserid() {
		return shuteduserid;
	}

	public void setShuteduserid(String shuteduserid) {
		this.shuteduserid = shuteduserid;
	}

	public void setShutedusername(String shutedusername) {
		this.shutedusername = shutedusername;
	}

	/** The sofa seat this grab-sofa message gives to its sender; user adds the sender's numbers when known. */
	public SofaUserInfo toSofaUserInfo(ChatUser user, String roomNo) {
		// The arguments are positional. spendmoney becomes price, useravatar becomes smallheadpic
		// and rankid becomes userlevel. With user null, niceno is null, while roomNo still fills
		// roomno.
		return new SofaUserInfo(userid, seatid, seatseqid, spendmoney, useravatar, nickname, rankid, vipid,
				user == null ? null : user.getNiceno(), roomNo);
	}

	/** The guard this buy-guard message makes of its sender; user adds the sender's numbers when known. */
	public GuardUserInfo toGuardUserInfo(ChatUser user, String roomNo) {
		// The same mapping as for a sofa seat, without seat or price fields. With user null,
		// niceno is null; expiretime comes from this message.
		return new GuardUserInfo(userid, guardid, useravatar, nickname, rankid, vipid,
				user == null ? null : user.getNiceno(), roomNo, expiretime);
	}
}
