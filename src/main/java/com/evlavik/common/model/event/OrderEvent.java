package com.evlavik.common.model.event;

import java.io.Serializable;

/**
 * EventBus event about an order: type selects what the subscribers do, info carries an order or
 * goods id when there is one.
 */
public class OrderEvent implements Serializable {

    private int type;
    private String info;

    public OrderEvent(int type) {
        this.type = type;
    }

    public OrderEvent(int type, String info) {
        this.type = type;
        this.info = info;
    }

    public int getType() {
        return type;
    }

    public String getInfo() {
        return info;
    }
}
