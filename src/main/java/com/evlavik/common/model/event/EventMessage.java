package com.evlavik.common.model.event; public class EventMessage implements java.io.Serializable { }
