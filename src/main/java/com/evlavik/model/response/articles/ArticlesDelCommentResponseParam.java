/*
 * Empty Serializable type that only names the class of its response's data slot.
 */
package com.evlavik.model.response.articles;

import java.io.Serializable;

public class ArticlesDelCommentResponseParam implements Serializable{

}
