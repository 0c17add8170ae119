package com.evlavik.hsyp.bean.response.customer; public class BusinessOrderListResponseParam implements java.io.Serializable { }
