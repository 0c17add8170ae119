/* Stand-in for Alibaba Baichuan trade SDK (com.alibaba.alibctrade / AlibcTradeSDK): not served by
   the registry; written from the app's calls. */
package com.alibaba.baichuan.trade.biz.core.taoke;

/** Affiliate (Taoke) parameters. */
public class AlibcTaokeParams {
    private String pid;
    private String unionId;
    private String subPid;

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
        this.pid = pid;
        this.unionId = unionId;
        this.subPid = subPid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
