package com.evlavik.hsyp.bean.response.customer; public class PromoteListResponseParam implements java.io.Serializable { }
