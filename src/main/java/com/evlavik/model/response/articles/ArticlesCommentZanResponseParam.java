/*
 * Has no fields; it only gives its response's data slot a type.
 */
package com.evlavik.model.response.articles;

import java.io.Serializable;

public class ArticlesCommentZanResponseParam  implements Serializable{

}
