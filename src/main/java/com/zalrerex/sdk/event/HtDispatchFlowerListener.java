/*
 * Callback interface that receives a flower total as an int.
 */
package com.zalrerex.sdk.event;

public interface HtDispatchFlowerListener {
    void receiveFlower(int total);
}
