/*
 * Kinds of message content; adding or reordering constants shifts the ordinal() values of those
 * that follow.
 */
package com.evlavik.common.model.request;

// 消息类型
public enum MsgType {
    TEXT,
    AUDIO,
    VIDEO,
    IMAGE,
    FILE,
    LOCATION
}
