/*
 * Declares no fields; it only gives its response's data slot a type.
 */
package com.evlavik.model.response.articles;

import java.io.Serializable;

public class ArticlesAddSelectResponseParam implements Serializable{

}
