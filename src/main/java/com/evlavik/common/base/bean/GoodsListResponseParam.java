package com.evlavik.common.base.bean; public class GoodsListResponseParam implements java.io.Serializable { }
