package com.evlavik.hsyp.bean.response; public class OrderNoticeResponseParam implements java.io.Serializable { }
