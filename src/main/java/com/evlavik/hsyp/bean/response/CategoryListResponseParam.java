package com.evlavik.hsyp.bean.response; public class CategoryListResponseParam implements java.io.Serializable { }
