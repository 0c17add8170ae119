package com.evlavik.model.response.course; public class CourseCateListResponseParam implements java.io.Serializable { }
