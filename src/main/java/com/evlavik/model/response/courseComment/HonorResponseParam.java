package com.evlavik.model.response.courseComment; public class HonorResponseParam implements java.io.Serializable { }
