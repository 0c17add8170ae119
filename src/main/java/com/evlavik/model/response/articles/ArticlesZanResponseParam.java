package com.evlavik.model.response.articles;

import java.io.Serializable;

/**
 * 点赞返回的对象
 */
public class ArticlesZanResponseParam implements Serializable {

}
