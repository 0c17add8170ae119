/* Stand-in for Alibaba Baichuan trade SDK (com.alibaba.alibctrade / AlibcTradeSDK): not served by
   the registry; written from the app's calls. */
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Native
}
