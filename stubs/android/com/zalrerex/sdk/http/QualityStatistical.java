// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.http;

/** The vendor's quality statistics; nothing is reported here. */
public class QualityStatistical {
    private static final QualityStatistical instance = new QualityStatistical();

    public static QualityStatistical getInstance() {
        return instance;
    }

    public void startSendStatistical(String msg, int type) {
    }

    public void stopSendStatistical() {
    }

    public void sendStatistical(String msg, int type) {
    }
}
