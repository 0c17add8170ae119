package com.evlavik.model.request.base;

import java.io.Serializable;

/**
 * Common parent of the request wrappers.
 */
public class RequestBaseObject implements Serializable {
}
