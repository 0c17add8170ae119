package com.evlavik.model.response.courseComment; public class HonorValResponseParam implements java.io.Serializable { }
