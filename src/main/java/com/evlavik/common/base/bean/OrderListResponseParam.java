/*
 * Holds one row of an order list, a smaller set of order fields than OrderDetailResponseParam. It
 * has the same plain getters and setters, plus several public fields that are read directly. Some
 * names match the detail class but differ: poundage is a String here and an int there, and the
 * goodsstate and kcmoney comments here describe other codes and meanings. Field declarations are
 * spread through the class, with isold and poundage declared after other accessors.
 */
package com.evlavik.common.base.bean;

import com.evlavik.model.response.base.ResponseBaseObject;

public class OrderListResponseParam extends ResponseBaseObject {
	private String id;
	private String createdate;
	private String isdeleted;
	/**
	 * price is an int and showPrice a String; neither setter updates the other.
	 */
	private int price;
	private String showPrice;
	private String goodsid;
	private String goodsname;
	private String goodsimgurl;
	private String categoryid;
	private String buyuserid;
	/**
	 * Held as text, so status codes are compared with string equality, not ==.
	 */
	private String status;
	private String zmdate;
	private String fhdate;
	private String wcdate;
	private String kdcode;
	private String linkname;	//  联系人
	private String linkphone;
	private String addr;
	private int num;	// 该商品下面的担保数量
	private String sellorderid;
	private String ycddate;    // 预估到货时间
	private String vouid;    // 抵用券id
	private String completedate;    // 完成时间
	private String type;    // 支付类型
	private String  paytype;
	private String  paydate;
	private String  payimg;
	private String  rate;    // 费率
	/**
	 * sellStatus, sell, goodsstate, isExpire, fleagoodsstatus, goods and mangheImg are public with
	 * no accessors. The int ones read 0 until set.
	 */
	public int sellStatus;
	/**（ 转卖易列表）下架  0:未担保  1:已担保  （个人转卖易）1：未提交  2:已提交 */
	public int sell;

	/**
	 * waitTime, sjTime and autoConfigTime are longs and read 0 until set.
	 */
	private long waitTime;	// 等待时间
	private long sjTime;
	private long autoConfigTime;
	
	
	/**
	 * These accessors come before the isold field they use; Java resolves a field declared
	 * anywhere in the class body.
	 */
	public int getIsold() {
		return isold;
	}
	public void setIsold(int isold) {
		this.isold = isold;
	}
	private int isold;//是否是转卖易：0正常 1转卖
	/** 1等待 2送货 3到货 4确认 5打款  */
	public int goodsstate;


	/** 订单过期状态 1：过期（解约也算）  0：未过期  主要用于下架判断 */
	public int isExpire;


	/**
	 * Has no accessor and no code list in this class; it is only set and read directly.
	 */
	public int fleagoodsstatus;
	/** 商品信息 */
	public GoodsListResponseParam goods;
	
	
	/** 木嘎图片 */
	public String mangheImg;
	

	private String sellphone;

	/**  金额(K币) (扣除手续费之后的金额)：实际交易的总金额 */
	private int kcmoney;	// 自动计算
	

	
	/**
	 * kcmoney is an int and reads 0 when unset. Its comment here describes the amount after fees,
	 * whereas the field of the same name in OrderDetailResponseParam is documented as kept apart
	 * from realmoney.
	 */
	public int getKcmoney() {
		return kcmoney;
	}
	public void setKcmoney(int kcmoney) {
		this.kcmoney = kcmoney;
	}
	public String getZmdate() {
		return zmdate;
	}
	public void setZmdate(String zmdate) {
		this.zmdate = zmdate;
	}
	public String getFhdate() {
		return fhdate;
	}
	public void setFhdate(String fhdate) {
		this.fhdate = fhdate;
	}
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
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
	public String getSellphone() {
		return sellphone;
	}
	public void setSellphone(String sellphone) {
		this.sellphone = sellphone;
	}
	public long getWaitTime() {
		return waitTime;
	}
	public void setWaitTime(long waitTime) {
		this.waitTime = waitTime;
	}
	public String getSellorderid() {
		return sellorderid;
	}
	public void setSellorderid(String sellorderid) {
		this.sellorderid = sellorderid;
	}
	public String getYcddate() {
		return ycddate;
	}
	public void setYcddate(String ycddate) {
		this.ycddate = ycddate;
	}
	public String getVouid() {
		return vouid;
	}
	public void setVouid(String vouid) {
		this.vouid = vouid;
	}
	public String getCompletedate() {
		return completedate;
	}
	public void setCompletedate(String completedate) {
		this.completedate = completedate;
	}
	public String getRate() {
		return rate;
	}
	public void setRate(String rate) {
		this.rate = rate;
	}
	public String getPayimg() {
		return payimg;
	}
	public void setPayimg(String payimg) {
		this.payimg = payimg;
	}
	public String getPaydate() {
		return paydate;
	}
	public void setPaydate(String paydate) {
		this.paydate = paydate;
	}
	/**
	 * Returns a String, unlike OrderDetailResponseParam.getPoundage, which returns an int.
	 * Integer.parseInt turns "200" into 200 but throws NumberFormatException on null or
	 * non-numeric text.
	 */
	public String getPoundage() {
		return poundage;
	}
	public void setPoundage(String poundage) {
		this.poundage = poundage;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getPaytype() {
		return paytype;
	}
	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}
	public long getSjTime() {
		return sjTime;
	}
	public void setSjTime(long sjTime) {
		this.sjTime = sjTime;
	}
	public long getAutoConfigTime() {
		return autoConfigTime;
	}
	public void setAutoConfigTime(long autoConfigTime) {
		this.autoConfigTime = autoConfigTime;
	}
	private String poundage;
	
	
	
	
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
	
	
}
