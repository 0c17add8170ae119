package com.evlavik.hsyp.bean

/**
 * Des: 我的设置
 */
data class MySettingBean(val tvLeft: String, var tvRight: String)
