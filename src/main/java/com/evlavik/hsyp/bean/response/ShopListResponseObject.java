package com.evlavik.hsyp.bean.response; public class ShopListResponseObject implements java.io.Serializable { }
