package com.evlavik.common.base;

/**
 * Common parent of the contracts' Model interfaces.
 */
public interface BaseModel {
}
