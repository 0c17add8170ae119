package com.evlavik.hsyp.bean.response.customer; public class CategoryThreeListResponseParam implements java.io.Serializable { }
