package com.evlavik.model.request.syhRequirement; public class FileRequestParam implements java.io.Serializable { }
