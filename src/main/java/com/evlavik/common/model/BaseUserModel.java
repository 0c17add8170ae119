package com.evlavik.common.model;

import java.io.Serializable;

/**
 * User info handed to BaseActivity/BaseFragment.requetUserInfoSuccess; no fields are read.
 */
public class BaseUserModel implements Serializable {
}
