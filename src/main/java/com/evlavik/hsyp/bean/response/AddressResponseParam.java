package com.evlavik.hsyp.bean.response; public class AddressResponseParam implements java.io.Serializable { }
