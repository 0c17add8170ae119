package com.evlavik.hsyp.bean.response; public class CityListParam implements java.io.Serializable { }
