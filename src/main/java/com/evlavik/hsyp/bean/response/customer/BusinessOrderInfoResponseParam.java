package com.evlavik.hsyp.bean.response.customer; public class BusinessOrderInfoResponseParam implements java.io.Serializable { }
