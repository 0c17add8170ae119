package com.evlavik.common.base.bean; public class VouchersListResponseParam implements java.io.Serializable { }
