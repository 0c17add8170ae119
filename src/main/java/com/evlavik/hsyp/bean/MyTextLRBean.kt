/*
 * Mutable holder for an integer and two strings, all reassignable.
 */
package com.evlavik.hsyp.bean

data class MyTextLRBean(var ivLeft: Int, var tvLeft: String, var tvRight: String)
