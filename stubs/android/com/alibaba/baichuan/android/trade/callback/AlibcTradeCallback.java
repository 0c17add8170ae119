/* Stand-in for Alibaba Baichuan trade SDK (com.alibaba.alibctrade / AlibcTradeSDK): not served by
   the registry; written from the app's calls. */
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

public interface AlibcTradeCallback {
    void onTradeSuccess(AlibcTradeResult tradeResult);

    void onFailure(int code, String msg);
}
