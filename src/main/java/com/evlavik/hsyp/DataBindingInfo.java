/*
 * Declares an empty public class that has no fields or methods.
 */
package com.evlavik.hsyp;

public class DataBindingInfo {
}
