package com.evlavik.common.model.response; public class ProjectListResponseParam implements java.io.Serializable { }
