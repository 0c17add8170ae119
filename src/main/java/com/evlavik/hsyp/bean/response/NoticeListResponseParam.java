package com.evlavik.hsyp.bean.response; public class NoticeListResponseParam implements java.io.Serializable { }
