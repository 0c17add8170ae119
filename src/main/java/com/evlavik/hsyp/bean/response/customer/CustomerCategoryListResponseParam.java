package com.evlavik.hsyp.bean.response.customer; public class CustomerCategoryListResponseParam implements java.io.Serializable { }
