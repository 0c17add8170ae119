/*
 * Holds one entry of a team listing as a plain bean with a getter and setter for each private
 * field and no logic between them. Most fields are strings, including flag-like ones such as
 * isdeleted, isnew and isreal, so callers compare text rather than booleans. The four int fields
 * default to 0 when no setter call or mapped value supplies them.
 */
package com.evlavik.common.base.bean;

import com.evlavik.model.response.base.ResponseBaseObject;

/**
 * Inherits the shared response fields of ResponseBaseObject and adds only the per-member fields
 * below.
 */
public class TeamListResponseParam  extends ResponseBaseObject
{
	private String id;
	private String createdate;
	private String isdeleted;
	private String nickname;
	private String phone;
	private String level;


	/**
	 * Stored as an int, so it cannot hold a fractional amount, and an unset value reads as 0
	 * rather than null.
	 */
	private int money;

	private String isnew;
	private String recid;

	/**
	 * Both password fields are held as plain strings with ordinary getters; nothing in this class
	 * masks or clears them.
	 */
	private String loginpassword;
	private String paypassword;
	private String reccode;
	private String isreal;

	/**
	 * These counts are primitives like money, so a missing value cannot be told apart from a real
	 * zero.
	 */
	private int teamNum;
	private int buyorderNum;
	private int todayBuyorderNum;

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getCreatedate()
	{
		return createdate;
	}

	public void setCreatedate(String createdate)
	{
		this.createdate = createdate;
	}

	public String getIsdeleted()
	{
		return isdeleted;
	}

	public void setIsdeleted(String isdeleted)
	{
		this.isdeleted = isdeleted;
	}

	public String getNickname()
	{
		return nickname;
	}

	public void setNickname(String nickname)
	{
		this.nickname = nickname;
	}

	public String getPhone()
	{
		return phone;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
	}

	public String getLevel()
	{
		return level;
	}

	public void setLevel(String level)
	{
		this.level = level;
	}

	public int getMoney()
	{
		return money;
	}

	public void setMoney(int money)
	{
		this.money = money;
	}

	public String getIsnew()
	{
		return isnew;
	}

	public void setIsnew(String isnew)
	{
		this.isnew = isnew;
	}

	public String getRecid()
	{
		return recid;
	}

	public void setRecid(String recid)
	{
		this.recid = recid;
	}

	public String getLoginpassword()
	{
		return loginpassword;
	}

	public void setLoginpassword(String loginpassword)
	{
		this.loginpassword = loginpassword;
	}

	public String getPaypassword()
	{
		return paypassword;
	}

	public void setPaypassword(String paypassword)
	{
		this.paypassword = paypassword;
	}

	public String getReccode()
	{
		return reccode;
	}

	public void setReccode(String reccode)
	{
		this.reccode = reccode;
	}

	public String getIsreal()
	{
		return isreal;
	}

	public void setIsreal(String isreal)
	{
		this.isreal = isreal;
	}

	public int getTeamNum()
	{
		return teamNum;
	}

	public void setTeamNum(int teamNum)
	{
		this.teamNum = teamNum;
	}

	public int getBuyorderNum()
	{
		return buyorderNum;
	}

	public void setBuyorderNum(int buyorderNum)
	{
		this.buyorderNum = buyorderNum;
	}

	public int getTodayBuyorderNum()
	{
		return todayBuyorderNum;
	}

	public void setTodayBuyorderNum(int todayBuyorderNum)
	{
		this.todayBuyorderNum = todayBuyorderNum;
	}


}
