package com.evlavik.common.model.request; public class ChatAddMemberRequestMessag implements java.io.Serializable { }
