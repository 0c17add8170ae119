package com.evlavik.hsyp.bean.response; public class UCBListResponseParam implements java.io.Serializable { }
