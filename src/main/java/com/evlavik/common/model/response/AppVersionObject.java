package com.evlavik.common.model.response; public class AppVersionObject implements java.io.Serializable { }
