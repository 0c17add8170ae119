/*
 * Declares only serialVersionUID and no data fields; ArticlesListResponseObject's data uses
 * ArticlesResponseVO instead.
 */
package com.evlavik.model.response.articles;

import java.io.Serializable;

public class ArticlesListResponseParam implements Serializable{

	private static final long serialVersionUID = -1583252480087863396L;
	
}
