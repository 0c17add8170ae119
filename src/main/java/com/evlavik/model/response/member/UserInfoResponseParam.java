/*
 * Carries one member's profile to the client as a plain serializable bean: login and refresh
 * tokens, identity and contact fields, role and permission flags, counters, honor data and chat
 * labels. The object has no behaviour of its own; a caller fills it through the setters and a
 * serializer reads it back through the getters. Yes/no flags are held as the strings "1" and "0"
 * rather than booleans, and the public constants give those strings names. Instances are also
 * nested inside article notice entries, so a field change here also changes those responses.
 */
package com.evlavik.model.response.member;

import com.evlavik.model.response.courseComment.HonorResponseParam;
import com.evlavik.model.response.courseComment.HonorValResponseParam;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, Java serialization writes every non-static, non-transient
 * field, so any new field must itself be of a serializable type or writing an instance will throw.
 */
public class UserInfoResponseParam implements  Serializable{



	/**
	 * Fixed version number that is checked when an instance is deserialized; changing it makes
	 * bytes written under the old value fail to read with an InvalidClassException.
	 */
	private static final long serialVersionUID = -6070509963794231490L;
	
	/**
	 * Every flag constant below is a one-character string, "1" or "0", so comparisons need equals,
	 * and a flag field that was never set is null and matches neither.
	 */
	public static final String ISDESIGN_Y = "1";//扫描二维码关注
	public static final String ISDESIGN_N = "0";//自己点击关注
	/**
	 * These two match the 0/1 coding documented on the isManager field.
	 */
	public static final String IS_MANAGER_YES = "1"; // 是经理
	public static final String IS_MANAGER_NO = "0";//不是经理
    public static final String ISFRIENDS_Y = "1";//我关注别人
    public static final String ISFRIENDS_N = "0";//我未关注
    /**
     * Same coding as the isPublishGg field comment gives, 0 for no right to publish and 1 for the
     * right.
     */
    public static final String ISPUBLISH_Y = "1";//用户发布公告
    public static final String ISPUBLISH_N = "0";//无权发布公告

    /**
     * The isSetPay field has no default, so it stays null until set rather than reading as "0".
     */
    public static final String ISSETPAY_YES = "1";//已设置支付密码
    public static final String ISSETPAY_NO= "0";//未设置支付密码

    /**
     * Values for haveCases, whose field comment lists the same two options.
     */
    public static final String HAVE_CASE_Y = "1";//已有作品
    public static final String HAVE_CASE_N = "0";//暂无作品

        /**登陆令牌**/
	    private  String  token;
        /**刷新令牌**/
	    private  String  rtoken;
        /**用户ID**/
        private String memberId;
        /**头像*/
	    private String imgurl;
	    /**姓名**/
	    private String realname;
        /**级别名称**/
        private String levelName;
        /**类型(0普通会员/1特约技师/2设计师/3造型师）**/
        private String  type;
        /**积分值**/
        private int integral;
        /**经验值**/
        private int empiricValue;
        /**性别**/
        private String sex;
        /**生日**/
        private String birthday;
        /**简介**/
        private String info;

        /**用户所在城市id**/
        private String cityId;

        /**用户所在城市名称**/
        private String cityName;
        /**如果是经理+1对应门店id**/
        private String shopId;
        /**如果是经理+1对应门店名称**/
        private String shopName;
        /**如果是经理+1或者特约技师，对应所属部门**/
        private String departId;
        /**如果是经理+1或者特约技师，对应所属部门**/
        private String departName;
        /**电话号码*/
        private String phone;
        /**
         * 是否有作品，判断此用户是否要展示作品列表
         * <option value="0">无</option>
         <option value="1">有</option>
         * */
        private String haveCases;
        /**
         * 是否是经理
         * 0-否 1-是
         * */
    private String isManager;
        /**
         * 是否已设置支付密码
         **/
        private String isSetPay;

    /**
     * 品牌（只有经理+1用户拥有）
     * **/
    private List<String> brands;


    /**
     * 关注数量
     * **/
    private int guanzhuNum;

    /**
     * 粉丝数量
     * **/
    private int fansNum;

    /**
     * 荣耀展示（普通用户返回即可）
     * */
    private HonorValResponseParam honorVal;
    /**
     * 荣誉展示（设计经理+1用判断）
     * 0-全国-青岛 1-北方青岛 2-全国青岛 3-北方青岛 4-青岛 5-荣耀称谓
     * */
    private List<HonorResponseParam> honorList;
    /**
     * 标签
     * */
    private List<String> chatLabels;
    /**
     * 是否判断是否发布公告权限（添加特约技师时，显示添加设计师是否发布公告，默认是）
     * 0-无权发布 1-有权发布
     * */
    private String isPublishGg;

    /**
     * Returns the literal "0", the same string as ISSETPAY_NO, and reads no instance state, so it
     * gives the same result however any object's isSetPay is set.
     */
    public static String getIssetpayNo(){//未设置支付密码
        return "0";
    }
    /**
     * 判断当前我有没有设计师  扫描二维码进入 成为他的特约设计师
     * 0-否   1-是
     */
    private String isDesign;
    
    /**
     * 判断当前我的特约技师是否关注我(作用于关注粉丝中的关注)
     * 0-否  1-是
     * */
    private String isFocus;
    
    /**
     * 判断当前用户是否已关注我
     * 0-否   1-是
     * */
    private String isFriends;
    
    /**
     * Returns the list object given to setHonorList, not a copy, so a caller that adds or removes
     * entries changes this response; it is null until set.
     */
    public List<HonorResponseParam> getHonorList() {
		return honorList;
	}
	public void setHonorList(List<HonorResponseParam> honorList) {
		this.honorList = honorList;
	}
	public String getMemberId() {
		return memberId;
	}
	/**
	 * The login token is held beside rtoken as a plain string; nothing here checks, expires or
	 * refreshes it.
	 */
	public String getToken() {
		return token;
	}
	public String getImgurl() {
		return imgurl;
	}
	public String getRealname() {
		return realname;
	}
	public String getLevelName() {
		return levelName;
	}
	public String getType() {
		return type;
	}
	/**
	 * Integral and empiricValue are primitive ints that default to 0, so an unset score cannot be
	 * told apart from a real zero, unlike the String fields, which stay null.
	 */
	public int getIntegral() {
		return integral;
	}
	public int getEmpiricValue() {
		return empiricValue;
	}
	public String getInfo() {
		return info;
	}
	public String getSex() {
		return sex;
	}
	public String getBirthday() {
		return birthday;
	}
	public String getCityId() {
		return cityId;
	}
	public String getCityName() {
		return cityName;
	}
	public String getShopId() {
		return shopId;
	}
	public String getShopName() {
		return shopName;
	}
	public String getDepartId() {
		return departId;
	}
	public String getDepartName() {
		return departName;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
	public void setRealname(String realname) {
		this.realname = realname;
	}
	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setIntegral(int integral) {
		this.integral = integral;
	}
	public void setEmpiricValue(int empiricValue) {
		this.empiricValue = empiricValue;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public void setDepartId(String departId) {
		this.departId = departId;
	}
	public void setDepartName(String departName) {
		this.departName = departName;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getIsSetPay() {
		return isSetPay;
	}
	public void setIsSetPay(String isSetPay) {
		this.isSetPay = isSetPay;
	}

    /**
     * Returns the stored list itself; it is null for any user whose brands were never set.
     */
    public List<String> getBrands() {
        return brands;
    }

    public void setBrands(List<String> brands) {
        this.brands = brands;
    }

    /**
     * Follow and fan counts are primitive ints, so they read 0 rather than null when no count was
     * filled in.
     */
    public int getGuanzhuNum() {
        return guanzhuNum;
    }

    public void setGuanzhuNum(int guanzhuNum) {
        this.guanzhuNum = guanzhuNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    /**
     * honorVal and honorList are independent fields; setting one leaves the other untouched, so a
     * response can carry both, either or neither.
     */
    public HonorValResponseParam getHonorVal() {
        return honorVal;
    }

    public void setHonorVal(HonorValResponseParam honorVal) {
        this.honorVal = honorVal;
    }

    public String getIsPublishGg() {
        return isPublishGg;
    }

    public void setIsPublishGg(String isPublishGg) {
        this.isPublishGg = isPublishGg;
    }
    
    public String getIsFocus() {
		return isFocus;
	}
	public void setIsFocus(String isFocus) {
		this.isFocus = isFocus;
	}
	public String getIsFriends() {
		return isFriends;
	}
	public void setIsFriends(String isFriends) {
		this.isFriends = isFriends;
	}
	/**
	 * The refresh token is set separately from token, and nothing here keeps the two in step.
	 */
	public String getRtoken() {
		return rtoken;
	}
	public void setRtoken(String rtoken) {
		this.rtoken = rtoken;
	}
	/**
	 * Returns the stored label list directly; it is null until setChatLabels is called.
	 */
	public List<String> getChatLabels() {
		return chatLabels;
	}
	public void setChatLabels(List<String> chatLabels) {
		this.chatLabels = chatLabels;
	}

    public String getIsDesign() {
        return isDesign;
    }

    public void setIsDesign(String isDesign) {
        this.isDesign = isDesign;
    }

    public String getHaveCases() {
        return haveCases;
    }

    public void setHaveCases(String haveCases) {
        this.haveCases = haveCases;
    }

    public String getIsManager() {
        return isManager;
    }

    public void setIsManager(String isManager) {
        this.isManager = isManager;
    }
}
