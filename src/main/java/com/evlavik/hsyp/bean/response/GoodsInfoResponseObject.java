package com.evlavik.hsyp.bean.response; public class GoodsInfoResponseObject implements java.io.Serializable { }
