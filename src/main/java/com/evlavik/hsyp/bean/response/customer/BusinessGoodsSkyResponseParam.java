package com.evlavik.hsyp.bean.response.customer; public class BusinessGoodsSkyResponseParam implements java.io.Serializable { }
