package com.evlavik.common.model.request;

import java.io.Serializable;

/**
 * One permission entry kept in BaseApp's permission lists; no fields are read by the app.
 */
public class SystemPermsListResponseParam implements Serializable {
}
