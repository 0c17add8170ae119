/*
 * Pairs an integer res with a name in a serializable holder with mutable properties.
 */
package com.evlavik.hsyp.news.entity

import java.io.Serializable

class FunEntity(res:Int,name:String): Serializable{
var res = 0
var name = ""
    init{
         this.res= res
         this.name= name
  }

}
