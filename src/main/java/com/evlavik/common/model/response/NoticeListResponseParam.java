package com.evlavik.common.model.response; public class NoticeListResponseParam implements java.io.Serializable { }
