/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.evlavik.common.view.webview;

public class OkHttpUtilsKt {
}
