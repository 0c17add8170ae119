package com.evlavik.common.model.request; public class ChatMessageRequestMessag implements java.io.Serializable { }
