/*
 * A read-only, Serializable holder for one goods' details, with the normal fields and the
 * blind-box variants side by side. Which name, description and image a screen shows depends on
 * which set it reads.
 */
package com.evlavik.hsyp.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * Details of one goods.
 */
public class GoodsDetailResponseParam implements Serializable {

    private String name;
    /** rich-text description */
    private String info;
    /** blind-box goods name */
    private String goodsname;
    /** blind-box rich-text description */
    private String goodsinfo;
    /** blind-box goods image */
    private String goodsimgurl;
    private String imgurlFull;
    private String showPrice;
    /** 0: can be bought */
    private int status;
    /** pictures for the banner */
    private List<ImgResponseParam> fileList;

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public String getGoodsinfo() {
        return goodsinfo;
    }

    public String getGoodsimgurl() {
        return goodsimgurl;
    }

    public String getImgurlFull() {
        return imgurlFull;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public int getStatus() {
        return status;
    }

    public List<ImgResponseParam> getFileList() {
        return fileList;
    }
}
