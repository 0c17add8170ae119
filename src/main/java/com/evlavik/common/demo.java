/*
 * Declares an empty public class demo with no fields or methods.
 */
package com.evlavik.common;

public class demo {


}
