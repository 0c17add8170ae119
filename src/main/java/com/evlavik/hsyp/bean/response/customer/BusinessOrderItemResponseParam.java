package com.evlavik.hsyp.bean.response.customer; public class BusinessOrderItemResponseParam implements java.io.Serializable { }
