package com.evlavik.hsyp.bean.response.customer; public class ShopInfoResponseParam implements java.io.Serializable { }
