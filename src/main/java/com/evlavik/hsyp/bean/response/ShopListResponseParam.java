package com.evlavik.hsyp.bean.response; public class ShopListResponseParam implements java.io.Serializable { }
