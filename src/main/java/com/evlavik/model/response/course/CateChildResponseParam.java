package com.evlavik.model.response.course; public class CateChildResponseParam implements java.io.Serializable { }
