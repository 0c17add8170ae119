package com.evlavik.common.model; public class BaseUserModel implements java.io.Serializable { }
