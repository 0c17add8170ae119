package com.evlavik.common.base;

/**
 * Common parent of the contracts' Presenter interfaces.
 */
public interface BasePresent {
}
