package com.evlavik.common.model.event; public class OrderEvent implements java.io.Serializable { }
