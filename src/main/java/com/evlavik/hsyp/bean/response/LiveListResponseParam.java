package com.evlavik.hsyp.bean.response; public class LiveListResponseParam implements java.io.Serializable { }
