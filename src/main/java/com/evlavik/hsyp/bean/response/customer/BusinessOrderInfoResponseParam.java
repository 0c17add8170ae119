package com.evlavik.hsyp.bean.response.customer;

import java.io.Serializable;
import java.util.List;

/**
 * Details of a merchant order (also a history entry).
 */
public class BusinessOrderInfoResponseParam implements Serializable {

    private String id;
    /** order state, 0 (unpaid) to 13 (return sent) */
    private int status;
    /** 1: Alipay */
    private int paytype;
    private String showPrice;
    /** shipping fee */
    private String showFree;
    private String merchantsname;
    private String linkname;
    private String linkphone;
    private String addr;
    private String createdate;
    /** shipping time */
    private String fhdate;
    private String completedate;
    private String canceldate;
    /** time of the refund request */
    private String tkdate;
    /** refund reason */
    private String tkinfo;
    /** time the merchant agreed */
    private String agreetime;
    /** time the merchant refused */
    private String refusetime;
    /** courier */
    private String kdname;
    /** tracking number */
    private String kdcode;
    /** courier of the return */
    private String thkdname;
    /** tracking number of the return */
    private String thkdcode;
    /** time left before the unpaid order closes */
    private long autoCancelTime;
    /** time left before receipt is confirmed automatically */
    private long autoShTime;
    private List<BusinessOrderItemResponseParam> orderDetailList;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getPaytype() {
        return paytype;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public String getShowFree() {
        return showFree;
    }

    public String getMerchantsname() {
        return merchantsname;
    }

    public String getLinkname() {
        return linkname;
    }

    public String getLinkphone() {
        return linkphone;
    }

    public String getAddr() {
        return addr;
    }

    public String getCreatedate() {
        return createdate;
    }

    public String getFhdate() {
        return fhdate;
    }

    public String getCompletedate() {
        return completedate;
    }

    public String getCanceldate() {
        return canceldate;
    }

    public String getTkdate() {
        return tkdate;
    }

    public String getTkinfo() {
        return tkinfo;
    }

    public String getAgreetime() {
        return agreetime;
    }

    public String getRefusetime() {
        return refusetime;
    }

    public String getKdname() {
        return kdname;
    }

    public String getKdcode() {
        return kdcode;
    }

    public String getThkdname() {
        return thkdname;
    }

    public String getThkdcode() {
        return thkdcode;
    }

    public long getAutoCancelTime() {
        return autoCancelTime;
    }

    public long getAutoShTime() {
        return autoShTime;
    }

    public List<BusinessOrderItemResponseParam> getOrderDetailList() {
        return orderDetailList;
    }
}
