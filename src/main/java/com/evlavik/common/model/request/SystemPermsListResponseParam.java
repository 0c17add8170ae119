package com.evlavik.common.model.request; public class SystemPermsListResponseParam implements java.io.Serializable { }
