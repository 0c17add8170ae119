/* Stand-in for Alibaba Baichuan trade SDK (com.alibaba.alibctrade / AlibcTradeSDK): not served by
   the registry; written from the app's calls. */
package com.alibaba.baichuan.trade.biz.context;

/** Result of a trade; the app reads nothing from it. */
public class AlibcTradeResult {
}
