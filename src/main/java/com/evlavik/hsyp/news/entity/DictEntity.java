/*
 * Holds one dictionary entry as a name and content string pair.
 */
package com.evlavik.hsyp.news.entity;

import java.io.Serializable;

public class DictEntity implements Serializable {


        public String name;  //字典data的key

        public String content;  //字典data的value

}
