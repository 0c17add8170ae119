package com.evlavik.model.request.syhRequirement;

import java.io.Serializable;

/**
 * An extra file of a requirement (SyhRequireInfoResponseParam.fileList); no fields are read.
 */
public class FileRequestParam implements Serializable {
}
