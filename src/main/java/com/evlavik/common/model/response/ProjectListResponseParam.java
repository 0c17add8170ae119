package com.evlavik.common.model.response;

import java.io.Serializable;

/**
 * One project kept in BaseApp's project list; no fields are read by the app.
 */
public class ProjectListResponseParam implements Serializable {
}
