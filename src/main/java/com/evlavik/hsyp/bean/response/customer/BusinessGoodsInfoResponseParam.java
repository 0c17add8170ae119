package com.evlavik.hsyp.bean.response.customer; public class BusinessGoodsInfoResponseParam implements java.io.Serializable { }
