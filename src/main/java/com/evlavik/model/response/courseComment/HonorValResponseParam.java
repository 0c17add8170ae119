package com.evlavik.model.response.courseComment;

import java.io.Serializable;

/**
 * Honour gained by an action; no fields are read.
 */
public class HonorValResponseParam implements Serializable {
}
