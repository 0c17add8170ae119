package com.evlavik.common.model.request;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 版本更新请求参数
 *
 */
public class AppVersionRequestObject extends RequestBaseObject {

}
