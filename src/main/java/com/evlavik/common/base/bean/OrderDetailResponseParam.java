/*
 * Holds the detail of a single order: amounts, fee and voucher data, account and contact data,
 * shipping and refund data, timestamps, state codes and the nested goods record. It has no logic.
 * Every private field has a plain getter and setter, while mangheImg, goods, goodsstate, isExpire,
 * sellStatus, sell and from are public and are read or written directly. Nothing links related
 * fields, so a raw amount and its display string, such as price and showPrice, change only when
 * each is set on its own.
 */
package com.evlavik.common.base.bean;

import com.evlavik.model.response.base.ResponseBaseObject;

public class OrderDetailResponseParam extends ResponseBaseObject {
	private String id;
	private String createdate;
	private String isdeleted;
	/**
	 * price is an int while showPrice is a String, and neither setter touches the other. After
	 * setPrice(5000), showPrice still holds whatever text was set before.
	 */
	private int price;
	private String showPrice;	//  折扣价格
	private String goodsid;	//  商品id
	private String goodsname;	//  商品名称
	private String goodsimgurl;	//  商品图片
	private String categoryid;	//  商品栏目id
	private String categoryName;  // 栏目名称
	private String buyuserid;	//  买家id
	/**
	 * status, paytype and type are Strings, so the codes in their comments are held as text.
	 * Checks must use string equality against values such as "1" rather than == or int comparison.
	 */
	private String status;	//  订单状态 0待支付 1已支付待确认 2已失效取消 3担保成功待打款 4已完成
	private String paytype;	//  买家支付方式 0支付宝 1微信 2银行卡
	private String type;	//  支付类型 0自由 1担保
	/**
	 * poundage is an int here, but OrderListResponseParam keeps its poundage as a String. Values
	 * moved between the two classes need converting.
	 */
	private int poundage;	//  手续费
	private String  showPoundage;	//  手续费(rmb元)
	private String  paydate;	//  订单支付时间
	private String  payimg;	//  付款截图
	private String rate;	//  费率选择
	private String poundageRate;
	private String vouid;	//  抵用券id
	private String vouMoney;	//  抵用券选择金额

	private String sellname;
	private String selluserid;
	private String bankname;
	private String bankno;
	private String bankusername;
	private String wximg;
	private String alipayimg;
	/**
	 * Public with no getter or setter; it is read and written directly as a field.
	 */
	public String mangheImg;
	private String agreetime;
	private String refusetime;
	private String refuseinfo;
	private String tkinfo;//退款信息
	private String zmdate;
	private String fhdate;
	private String wcdate;
	private String kdcode;
	private String tkdate;
	private int kcmoney; //当超过两小时 此部分单独保存；不包含在realmoney中
	/** 显示的款项内容 */
	private String showKcmoney;
	/**
	 * jyMoney and vouMoney are Strings, unlike the int amounts. Arithmetic needs parsing first,
	 * and Integer.parseInt throws NumberFormatException on null or non-numeric text.
	 */
	private String jyMoney; // 解约费用
	private String linkname;
	private String linkphone;
	private String addr;
	private String thkdcode;//退货快递编号
	private String thkdname;//退货快递公司
	/**
	 * Like the other primitive fields, isold reads 0 until set, which is also its listed normal
	 * code.
	 */
	private int isold;//是否是转卖易：0正常 1转卖

	/** 商品信息 */
	public GoodsListResponseParam goods;

	private String buyrealname;	// 买家名称
	private String buyphone;	// 保留，买家手机号
	/**
	 * goodsstate, isExpire, sellStatus and sell are public ints with no accessors. When never set
	 * they stay at 0, which is one of the listed codes for each of them, so an absent value cannot
	 * be told apart from code 0.
	 */
	public int goodsstate;	// 商品发布状态0待上架1已上架2已下架

	/** 订单过期状态 1：过期（解约也算）  0：未过期 主要用于下架判断 */
	public int isExpire;

	/** 当ordertype  0：转卖易 1:个人转卖易  当sellStatus 判断订单状态 0:未担保  1:已担保  2:要货 */
	public int sellStatus;
	/** 卖家看到的状态 木嘎0   已上架1   已下架2 */
	public int sell;
	/** 到货时间 （秒）*/
	private long syTime;
	
	
	
	/** 超时自动收获时间戳(秒) （任务标记方式） */
	private long autoShTime;
	/** 预估到货时间 */
	private String ycddate;
	
	/** 自动取消时间戳 （任务标记方式） */
	private long autoCancelTime;
	
	
	/** 本次要货的时效 单位（分钟） */
	private long autoShTimes;
	

	/** 上架时间戳 */
	private long sjTime;
	

	private String sellphone;
	
	/** 自动打款时间（30分钟内打款） */
	private long autoConfigTime;
	
	/** 上架时间 */
	private String sjtime;
	
	/** 订单完成时间 */
	private String completedate;
	/** 订单取消时间 */
	private String canceldate;


	private String ycdcommitdate;
	/**  打款金额：交易金额为k币显示 */
	private Long realmoney;	// 自动计算
	/**
	 * Like realmoney, this is only what its setter stored; the class computes neither value from
	 * anything.
	 */
	private String showRealmoney;	// 自动计算
	/**
	 * from is public and reads 0 until set, a value outside its listed codes 1 to 3.
	 */
	public int from; // 1主动要货  2推送订单  3在线订单


	private String membername;
	/**
	 * categoryname and categoryName, declared further up, are separate fields with separate
	 * accessors, getCategoryname and getCategoryName. Setting one leaves the other unchanged.
	 */
	private String categoryname;
	private String buyorderid;

	
	public int getIsold() {
		return isold;
	}
	public void setIsold(int isold) {
		this.isold = isold;
	}
	public String getRefuseinfo() {
		return refuseinfo;
	}
	public void setRefuseinfo(String refuseinfo) {
		this.refuseinfo = refuseinfo;
	}
	public String getThkdname() {
		return thkdname;
	}
	public void setThkdname(String thkdname) {
		this.thkdname = thkdname;
	}
	public String getTkinfo() {
		return tkinfo;
	}
	public void setTkinfo(String tkinfo) {
		this.tkinfo = tkinfo;
	}
	public String getThkdcode() {
		return thkdcode;
	}
	public void setThkdcode(String thkdcode) {
		this.thkdcode = thkdcode;
	}
	public String getRefusetime() {
		return refusetime;
	}
	public void setRefusetime(String refusetime) {
		this.refusetime = refusetime;
	}
	public String getAgreetime() {
		return agreetime;
	}
	public void setAgreetime(String agreetime) {
		this.agreetime = agreetime;
	}
	public long getAutoShTime() {
		return autoShTime;
	}
	public void setAutoShTime(long autoShTime) {
		this.autoShTime = autoShTime;
	}
	public long getAutoCancelTime() {
		return autoCancelTime;
	}
	public void setAutoCancelTime(long autoCancelTime) {
		this.autoCancelTime = autoCancelTime;
	}
	public String getTkdate() {
		return tkdate;
	}
	public void setTkdate(String tkdate) {
		this.tkdate = tkdate;
	}
	public String getKdcode() {
		return kdcode;
	}
	public void setKdcode(String kdcode) {
		this.kdcode = kdcode;
	}
	public String getWcdate() {
		return wcdate;
	}
	public void setWcdate(String wcdate) {
		this.wcdate = wcdate;
	}
	public String getFhdate() {
		return fhdate;
	}
	public void setFhdate(String fhdate) {
		this.fhdate = fhdate;
	}
	public String getAddr() {
		return addr;
	}
	public void setAddr(String addr) {
		this.addr = addr;
	}
	public String getLinkphone() {
		return linkphone;
	}
	public void setLinkphone(String linkphone) {
		this.linkphone = linkphone;
	}
	public String getLinkname() {
		return linkname;
	}
	public void setLinkname(String linkname) {
		this.linkname = linkname;
	}
	/**
	 * autoShTimes counts minutes while syTime and autoShTime are in seconds. A 30-minute value
	 * equals 30 × 60 = 1800 seconds before it can be compared with either of them.
	 */
	public long getAutoShTimes() {
		return autoShTimes;
	}
	public void setAutoShTimes(long autoShTimes) {
		this.autoShTimes = autoShTimes;
	}
	/**
	 * getSjtime returns the String sjtime, while getSjTime returns the separate long sjTime; the
	 * two names differ only in the case of one letter.
	 */
	public String getSjtime() {
		return sjtime;
	}
	public void setSjtime(String sjtime) {
		this.sjtime = sjtime;
	}
	public String getBuyrealname() {
		return buyrealname;
	}
	public void setBuyrealname(String buyrealname) {
		this.buyrealname = buyrealname;
	}
	public String getBuyphone() {
		return buyphone;
	}
	public void setBuyphone(String buyphone) {
		this.buyphone = buyphone;
	}
	public String getSellname() {
		return sellname;
	}
	public void setSellname(String sellname) {
		this.sellname = sellname;
	}
	public String getPoundageRate() {
		return poundageRate;
	}
	public void setPoundageRate(String poundageRate) {
		this.poundageRate = poundageRate;
	}
	/**
	 * realmoney is a Long, not a long, so this returns null when it was never set. Unboxing that
	 * null into a long throws NullPointerException.
	 */
	public Long getRealmoney() {
		return realmoney;
	}
	public void setRealmoney(Long realmoney) {
		this.realmoney = realmoney;
	}
	public String getShowRealmoney() {
		return showRealmoney;
	}
	public void setShowRealmoney(String showRealmoney) {
		this.showRealmoney = showRealmoney;
	}
	public String getYcdcommitdate() {
		return ycdcommitdate;
	}
	public void setYcdcommitdate(String ycdcommitdate) {
		this.ycdcommitdate = ycdcommitdate;
	}
	public String getMembername() {
		return membername;
	}
	public void setMembername(String membername) {
		this.membername = membername;
	}
	public String getCategoryname() {
		return categoryname;
	}
	public void setCategoryname(String categoryname) {
		this.categoryname = categoryname;
	}
	public String getBuyorderid() {
		return buyorderid;
	}
	public void setBuyorderid(String buyorderid) {
		this.buyorderid = buyorderid;
	}
	public String getSelluserid() {
		return selluserid;
	}
	public void setSelluserid(String selluserid) {
		this.selluserid = selluserid;
	}


	/**
	 * Returns the long sjTime, which reads 0 when unset; the String form lives in sjtime.
	 */
	public long getSjTime() {
		return sjTime;
	}
	public void setSjTime(long sjTime) {
		this.sjTime = sjTime;
	}
	public String getSellphone() {
		return sellphone;
	}
	public void setSellphone(String sellphone) {
		this.sellphone = sellphone;
	}
	public long getAutoConfigTime() {
		return autoConfigTime;
	}
	public void setAutoConfigTime(long autoConfigTime) {
		this.autoConfigTime = autoConfigTime;
	}

	public String getAlipayimg() {
		return alipayimg;
	}
	public void setAlipayimg(String alipayimg) {
		this.alipayimg = alipayimg;
	}

	public String getWximg() {
		return wximg;
	}
	public void setWximg(String wximg) {
		this.wximg = wximg;
	}


	public String getBankname() {
		return bankname;
	}

	public void setBankname(String bankname) {
		this.bankname = bankname;
	}

	public String getBankno() {
		return bankno;
	}

	public void setBankno(String bankno) {
		this.bankno = bankno;
	}

	public String getBankusername() {
		return bankusername;
	}

	public void setBankusername(String bankusername) {
		this.bankusername = bankusername;
	}

	public long getSyTime() {
		return syTime;
	}
	public void setSyTime(long syTime) {
		this.syTime = syTime;
	}

	public String getYcddate() {
		return ycddate;
	}
	public void setYcddate(String ycddate) {
		this.ycddate = ycddate;
	}

	public String getCompletedate() {
		return completedate;
	}
	public void setCompletedate(String completedate) {
		this.completedate = completedate;
	}
	public String getCanceldate() {
		return canceldate;
	}
	public void setCanceldate(String canceldate) {
		this.canceldate = canceldate;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getCreatedate() {
		return createdate;
	}
	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}
	public String getIsdeleted() {
		return isdeleted;
	}
	public void setIsdeleted(String isdeleted) {
		this.isdeleted = isdeleted;
	}
	public int getPrice() {
		return price;
	}
	public void setPrice(int price) {
		this.price = price;
	}

	public String getShowPrice() {
		return showPrice;
	}

	public void setShowPrice(String showPrice) {
		this.showPrice = showPrice;
	}

	public String getGoodsid() {
		return goodsid;
	}
	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}
	public String getGoodsname() {
		return goodsname;
	}
	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}
	public String getGoodsimgurl() {
		return goodsimgurl;
	}
	public void setGoodsimgurl(String goodsimgurl) {
		this.goodsimgurl = goodsimgurl;
	}
	public String getCategoryid() {
		return categoryid;
	}
	public void setCategoryid(String categoryid) {
		this.categoryid = categoryid;
	}
	
	
	public String getCategoryName() {
		return categoryName;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	public String getBuyuserid() {
		return buyuserid;
	}
	public void setBuyuserid(String buyuserid) {
		this.buyuserid = buyuserid;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getPaytype() {
		return paytype;
	}
	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public int getPoundage() {
		return poundage;
	}
	public void setPoundage(int poundage) {
		this.poundage = poundage;
	}
	
	
	public String getShowPoundage() {
		return showPoundage;
	}
	public void setShowPoundage(String showPoundage) {
		this.showPoundage = showPoundage;
	}
	public String getPaydate() {
		return paydate;
	}
	public void setPaydate(String paydate) {
		this.paydate = paydate;
	}
	public String getPayimg() {
		return payimg;
	}
	public void setPayimg(String payimg) {
		this.payimg = payimg;
	}
	public String getRate() {
		return rate;
	}
	public void setRate(String rate) {
		this.rate = rate;
	}
	public String getVouid() {
		return vouid;
	}
	public void setVouid(String vouid) {
		this.vouid = vouid;
	}
	public String getVouMoney() {
		return vouMoney;
	}
	public void setVouMoney(String vouMoney) {
		this.vouMoney = vouMoney;
	}
	public String getZmdate() {
		return zmdate;
	}
	public void setZmdate(String zmdate) {
		this.zmdate = zmdate;
	}
	public String getJyMoney() {
		return jyMoney;
	}
	public void setJyMoney(String jyMoney) {
		this.jyMoney = jyMoney;
	}


	/**
	 * An int, so it reads 0 when unset, whereas getRealmoney returns null in the same case.
	 */
	public int getKcmoney() {
		return kcmoney;
	}

	public void setKcmoney(int kcmoney) {
		this.kcmoney = kcmoney;
	}

    /**
     * Returns only what setShowKcmoney stored; it is not formatted from kcmoney here.
     */
    public String getShowKcmoney() {
        return showKcmoney;
    }

    public void setShowKcmoney(String showKcmoney) {
        this.showKcmoney = showKcmoney;
    }
}
