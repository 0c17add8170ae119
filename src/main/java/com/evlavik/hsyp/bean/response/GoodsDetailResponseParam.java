package com.evlavik.hsyp.bean.response; public class GoodsDetailResponseParam implements java.io.Serializable { }
