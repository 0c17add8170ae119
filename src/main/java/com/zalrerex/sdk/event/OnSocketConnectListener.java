/*
 * Connection callbacks for the socket: one fires on connect, the other on disconnect.
 */
package com.zalrerex.sdk.event;

public interface OnSocketConnectListener {
    void onConnect();

    void onDisconnect();
}
