/*
 * Immutable pair of an integer left value and right-hand text.
 */
package com.evlavik.hsyp.bean

data class MyTextBean(val ivLeft: Int, val tvRight: String)
