package com.evlavik.hsyp.bean.response.customer; public class ShopCarInfoResponseParam implements java.io.Serializable { }
