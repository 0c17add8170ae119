/*
 * Serializable bean of user account data: identity and profile strings, card and payment image
 * paths, bank details, counters, balance values and a token. An instance is filled either field by
 * field through setters or all at once through the long constructor. The no-argument constructor
 * leaves object fields null and numeric fields zero. Every getter and setter reads or writes its
 * field with no check or conversion, so any value, including null or a negative number, is kept as
 * given.
 */
package com.evlavik.common.model.response;

import java.io.Serializable;

public class UserInfoResponseParam implements Serializable {
    /**
     * A fixed serialVersionUID lets serialized instances be read back while the class stays
     * compatible; changing it makes earlier serialized data fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -134024482758434333L;


    /**
     * tips is the only field the full constructor does not take, so it is set only through
     * setTips.
     */
    private String tips;
    /**
     * pid is a boxed Long, so unlike the int and long fields below it can be null; unboxing a null
     * result into a long throws NullPointerException.
     */
    private Long pid;
    private String id;
    private String createdate;
    private String isdeleted;
    private String nickname;
    private String phone;
    private int level;
    /**
     * money is an int while showMoney beside it is a double; the class stores both as given and
     * never derives one from the other.
     */
    private int money;
    private double showMoney;
    private String isnew;
    private String realname;
    private String cardnum;
    private String imgurlFull;
    private String cardimg1;
    private String cardimg1Full;
    private String cardimg2;
    private String cardimg2Full;
    private String recid;
    private String loginpassword;
    private String paypassword;
    private String reccode;
    /**
     * islianghao is public, so it can be assigned directly as well as through setIslianghao;
     * neither path checks that the value stays 0 or 1.
     */
    public  int islianghao; //靓号 : 0否1是
    private int isreal;
    private int teamNum;  //团队人数
    private int buyorderNum;
    private int todayBuyorderNum;
    private String token;
    private String shareLink;
    private String signimg;  //签名图片
    private String alipayimg;      //支付宝图片
    private String wximg;      //微信图片
    private String alipayimgFull;      //支付宝图片完整路径
    private String wximgFull;      //微信图片完整路径
    private String bankname;      //银行名称
    private String bankno;      //银行卡号
    private String bankusername;      //户主信息
    /**
     * createTime and dueTime are primitive longs that default to 0 when unset, and the class never
     * syncs them with the string fields createdate and duedate.
     */
    private long createTime; //创建时间
    private String duedate;
    private long dueTime;
    private double showTodayMoney;
    private double showAllMoney;
    private int orderNum;
    /**
     * isLogin, like isdeleted and isnew, is a String, while isreal, isshop and islianghao are
     * ints; compare each one using the type it actually has.
     */
    private String isLogin;
    private int dzfNum;

    private int dqrNum;
    private int addrNum; //地址数量

    private int isshop;
    private String merchantsid;   //商户id

    /**
     * Takes 48 arguments in the same order as the field list, leaving out only tips. Many
     * neighbouring arguments share a type, such as the run of String image paths, so swapping two
     * of them still compiles and only shows up as wrong data. A new field must be added to this
     * signature and to every caller, or it stays at its default.
     */
    public UserInfoResponseParam(Long pid, String id, String createdate, String isdeleted, String nickname, String phone, int level, int money, double showMoney, String isnew, String realname, String cardnum, String imgurlFull, String cardimg1, String cardimg1Full, String cardimg2, String cardimg2Full, String recid, String loginpassword, String paypassword, String reccode, int islianghao, int isreal, int teamNum, int buyorderNum, int todayBuyorderNum, String token, String shareLink, String signimg, String alipayimg, String wximg, String alipayimgFull, String wximgFull, String bankname, String bankno, String bankusername, long createTime, String duedate, long dueTime, double showTodayMoney, double showAllMoney, int orderNum, String isLogin, int dzfNum, int dqrNum, int addrNum, int isshop, String merchantsid) {
        // Each argument is assigned straight to its field: nothing is copied, trimmed or
        // validated, so null Strings are kept as null.
        this.pid = pid;
        this.id = id;
        this.createdate = createdate;
        this.isdeleted = isdeleted;
        this.nickname = nickname;
        this.phone = phone;
        this.level = level;
        this.money = money;
        this.showMoney = showMoney;
        this.isnew = isnew;
        this.realname = realname;
        this.cardnum = cardnum;
        this.imgurlFull = imgurlFull;
        this.cardimg1 = cardimg1;
        this.cardimg1Full = cardimg1Full;
        this.cardimg2 = cardimg2;
        this.cardimg2Full = cardimg2Full;
        this.recid = recid;
        this.loginpassword = loginpassword;
        this.paypassword = paypassword;
        this.reccode = reccode;
        this.islianghao = islianghao;
        this.isreal = isreal;
        this.teamNum = teamNum;
        this.buyorderNum = buyorderNum;
        this.todayBuyorderNum = todayBuyorderNum;
        this.token = token;
        this.shareLink = shareLink;
        this.signimg = signimg;
        this.alipayimg = alipayimg;
        this.wximg = wximg;
        this.alipayimgFull = alipayimgFull;
        this.wximgFull = wximgFull;
        this.bankname = bankname;
        this.bankno = bankno;
        this.bankusername = bankusername;
        this.createTime = createTime;
        this.duedate = duedate;
        this.dueTime = dueTime;
        this.showTodayMoney = showTodayMoney;
        this.showAllMoney = showAllMoney;
        this.orderNum = orderNum;
        this.isLogin = isLogin;
        this.dzfNum = dzfNum;
        this.dqrNum = dqrNum;
        this.addrNum = addrNum;
        this.isshop = isshop;
        this.merchantsid = merchantsid;
    }

    /**
     * Declaring the full constructor removes Java's implicit no-argument one, so this explicit
     * constructor is what lets callers create an empty instance and fill it with setters. Strings
     * and pid start null, and every number starts at 0.
     */
    public UserInfoResponseParam() {
    }

    /**
     * duedate and dueTime have separate setters; setting one does not touch the other, and nothing
     * in this class ties the two together.
     */
    public String getDuedate() {
        return duedate;
    }

    public void setDuedate(String duedate) {
        this.duedate = duedate;
    }

    public long getDueTime() {
        return dueTime;
    }

    public void setDueTime(long dueTime) {
        this.dueTime = dueTime;
    }

    /**
     * The Full image fields are separate from alipayimg and wximg; setting the short form does not
     * fill in the full path, so set both if both will be read.
     */
    public String getAlipayimgFull() {
        return alipayimgFull;
    }

    public void setAlipayimgFull(String alipayimgFull) {
        this.alipayimgFull = alipayimgFull;
    }

    public String getWximgFull() {
        return wximgFull;
    }

    public void setWximgFull(String wximgFull) {
        this.wximgFull = wximgFull;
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

    /**
     * imgurlFull has no short counterpart field here, unlike the two card images and the two
     * payment images.
     */
    public String getImgurlFull() {
        return imgurlFull;
    }

    public void setImgurlFull(String imgurlFull) {
        this.imgurlFull = imgurlFull;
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Returns the int field unchanged, and showMoney is set only through setShowMoney or the
     * constructor. For example, setMoney(150) on a new instance leaves getShowMoney at 0.0.
     */
    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public double getShowMoney() {
        return showMoney;
    }

    public void setShowMoney(double showMoney) {
        this.showMoney = showMoney;
    }

    public String getIsnew() {
        return isnew;
    }

    public void setIsnew(String isnew) {
        this.isnew = isnew;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getCardnum() {
        return cardnum;
    }

    public void setCardnum(String cardnum) {
        this.cardnum = cardnum;
    }

    public String getCardimg1() {
        return cardimg1;
    }

    public void setCardimg1(String cardimg1) {
        this.cardimg1 = cardimg1;
    }

    /**
     * cardimg1Full and cardimg2Full follow the same pattern as the payment images: each is stored
     * apart from its short form and is not filled from it.
     */
    public String getCardimg1Full() {
        return cardimg1Full;
    }

    public void setCardimg1Full(String cardimg1Full) {
        this.cardimg1Full = cardimg1Full;
    }

    public String getCardimg2() {
        return cardimg2;
    }

    public void setCardimg2(String cardimg2) {
        this.cardimg2 = cardimg2;
    }

    public String getCardimg2Full() {
        return cardimg2Full;
    }

    public void setCardimg2Full(String cardimg2Full) {
        this.cardimg2Full = cardimg2Full;
    }

    public String getRecid() {
        return recid;
    }

    public void setRecid(String recid) {
        this.recid = recid;
    }

    public String getLoginpassword() {
        return loginpassword;
    }

    public void setLoginpassword(String loginpassword) {
        this.loginpassword = loginpassword;
    }

    public String getPaypassword() {
        return paypassword;
    }

    public void setPaypassword(String paypassword) {
        this.paypassword = paypassword;
    }

    public String getReccode() {
        return reccode;
    }

    public void setReccode(String reccode) {
        this.reccode = reccode;
    }

    public int getIsreal() {
        return isreal;
    }

    public void setIsreal(int isreal) {
        this.isreal = isreal;
    }

    /**
     * Counter getters like this one return 0 rather than null when the value was never set, so an
     * unset count looks the same as a real zero.
     */
    public int getTeamNum() {
        return teamNum;
    }

    public void setTeamNum(int teamNum) {
        this.teamNum = teamNum;
    }

    public int getBuyorderNum() {
        return buyorderNum;
    }

    public void setBuyorderNum(int buyorderNum) {
        this.buyorderNum = buyorderNum;
    }

    public int getTodayBuyorderNum() {
        return todayBuyorderNum;
    }

    public void setTodayBuyorderNum(int todayBuyorderNum) {
        this.todayBuyorderNum = todayBuyorderNum;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    /**
     * Returns the Long reference itself; comparing two results with == compares objects, which for
     * values outside the boxed cache range of -128 to 127 can be false even when the numbers
     * match, so use equals.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    /**
     * Reads the same public field that other code may have assigned directly without going through
     * setIslianghao.
     */
    public int getIslianghao() {
        return islianghao;
    }

    public void setIslianghao(int islianghao) {
        this.islianghao = islianghao;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns null for instances built through either constructor until setTips has run.
     */
    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * showTodayMoney and showAllMoney are doubles stored exactly as given with no rounding, so a
     * value computed as 0.1 + 0.2 comes back as 0.30000000000000004.
     */
    public double getShowTodayMoney() {
        return showTodayMoney;
    }

    public void setShowTodayMoney(double showTodayMoney) {
        this.showTodayMoney = showTodayMoney;
    }

    public double getShowAllMoney() {
        return showAllMoney;
    }

    public void setShowAllMoney(double showAllMoney) {
        this.showAllMoney = showAllMoney;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public int getDzfNum() {
        return dzfNum;
    }

    public void setDzfNum(int dzfNum) {
        this.dzfNum = dzfNum;
    }

    public int getDqrNum() {
        return dqrNum;
    }

    public void setDqrNum(int dqrNum) {
        this.dqrNum = dqrNum;
    }

    public String getSignimg() {
        return signimg;
    }

    public void setSignimg(String signimg) {
        this.signimg = signimg;
    }
    /**
     * addrNum is a plain int counter; it is not derived from any other field, so it changes only
     * when it is set.
     */
    public int getAddrNum() {
        return addrNum;
    }

    public void setAddrNum(int addrNum) {
        this.addrNum = addrNum;
    }

    public int getIsshop() {
        return isshop;
    }

    public void setIsshop(int isshop) {
        this.isshop = isshop;
    }

    /**
     * merchantsid is a String while isshop beside it is an int, and setting isshop neither fills
     * nor clears merchantsid.
     */
    public String getMerchantsid() {
        return merchantsid;
    }

    public void setMerchantsid(String merchantsid) {
        this.merchantsid = merchantsid;
    }
}
