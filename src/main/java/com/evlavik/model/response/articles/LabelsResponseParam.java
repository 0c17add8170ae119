package com.evlavik.model.response.articles; public class LabelsResponseParam implements java.io.Serializable { }
