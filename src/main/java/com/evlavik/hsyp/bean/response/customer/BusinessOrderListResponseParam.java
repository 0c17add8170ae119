/*
 * Holds one row of the merchant order list: the order id, status code, merchant name, display
 * price and its goods lines. Unlike BusinessOrderInfoResponseParam, it carries no address, dates
 * or tracking numbers. Its nested goods line has goodsimgurl where BusinessOrderItemResponseParam
 * has goodsimgurlFull. No field has a setter.
 */
package com.evlavik.hsyp.bean.response.customer;

import java.io.Serializable;
import java.util.List;

/**
 * A row of the merchant order list.
 */
public class BusinessOrderListResponseParam implements Serializable {

    private String id;
    /** order state, see BusinessOrderInfoResponseParam */
    private int status;
    private String merchantsname;
    private String showPrice;
    /**
     * Nothing initializes this list, so it is null when the reply has no such field.
     */
    private List<OrderDetailListBean> orderDetailList;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getMerchantsname() {
        return merchantsname;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public List<OrderDetailListBean> getOrderDetailList() {
        return orderDetailList;
    }

    /**
     * A goods line of the order.
     */
    public static class OrderDetailListBean implements Serializable {

        private String goodsname;
        private String goodsimgurl;
        private String showGoodsprice;
        private int num;

        public String getGoodsname() {
            return goodsname;
        }

        public String getGoodsimgurl() {
            return goodsimgurl;
        }

        public String getShowGoodsprice() {
            return showGoodsprice;
        }

        public int getNum() {
            return num;
        }
    }
}
