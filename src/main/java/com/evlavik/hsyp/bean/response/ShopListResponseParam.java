/*
 * A read-only, Serializable holder for one Taobao goods: pictures, price, coupon, sales and shop.
 * The getters keep the fields' snake_case spelling, e.g. getItem_id. The extra pictures sit one
 * level down, in SmallImages.
 */
package com.evlavik.hsyp.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * A Taobao goods (or, for the shop-detail call, its shop).
 */
public class ShopListResponseParam implements Serializable {

    private String item_id;
    private String title;
    /** main picture */
    private String pict_url;
    /** more pictures */
    private SmallImages small_images;
    /** price before the coupon */
    private String zk_final_price;
    private String coupon_amount;
    /** time stamp */
    private String coupon_start_time;
    /** time stamp */
    private String coupon_end_time;
    private String coupon_click_url;
    private String coupon_share_url;
    /** sales of the last month */
    private int volume;
    /** 0: Taobao, 1: Tmall */
    private int user_type;
    private String seller_id;
    /** shop name */
    private String nick;
    private String shop_url;

    public String getItem_id() {
        return item_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPict_url() {
        return pict_url;
    }

    public SmallImages getSmall_images() {
        return small_images;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public String getCoupon_share_url() {
        return coupon_share_url;
    }

    public int getVolume() {
        return volume;
    }

    public int getUser_type() {
        return user_type;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getNick() {
        return nick;
    }

    public String getShop_url() {
        return shop_url;
    }

    /**
     * Picture urls, wrapped as the API sends them.
     */
    public static class SmallImages implements Serializable {

        /**
         * Null when absent; the getter returns this list itself, so a caller's changes show in
         * this object.
         */
        private List<String> string;

        public List<String> getString() {
            return string;
        }
    }
}
