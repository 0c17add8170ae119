package com.evlavik.common.model.response; public class ContactListParam implements java.io.Serializable { }
