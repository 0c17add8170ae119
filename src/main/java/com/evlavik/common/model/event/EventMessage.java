package com.evlavik.common.model.event;

import java.io.Serializable;

/**
 * EventBus message: a code (e.g. 101 when the app goes to the background) and its text.
 */
public class EventMessage implements Serializable {

    private final int code;
    private final String message;

    public EventMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
