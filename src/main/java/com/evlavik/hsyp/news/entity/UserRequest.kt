/*
 * Request entity that extends the base request with an optional parameter object, whose nested
 * class declares no members.
 */
package com.evlavik.hsyp.news.entity

import com.evlavik.hsyp.flea.entity.BaseRequestEntity

import java.io.Serializable

class UserRequest : BaseRequestEntity() {
    var param : UserRequestParam? = null

    class UserRequestParam : Serializable 

}
