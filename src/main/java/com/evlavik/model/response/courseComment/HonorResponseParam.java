package com.evlavik.model.response.courseComment;

import java.io.Serializable;

/**
 * An honour of a user; no fields are read.
 */
public class HonorResponseParam implements Serializable {
}
