package com.evlavik.hsyp.bean.response; public class NoticeNumResponseObject implements java.io.Serializable { }
