package com.evlavik.common.base;

/**
 * Common parent of the contracts' Presenter interfaces: each can load the dictionary.
 */
public interface BasePresent {
    void appDicInfo();
}
