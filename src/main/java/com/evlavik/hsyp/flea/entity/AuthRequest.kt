/*
 * Request wrapper whose AuthRequestParam holds a real name, a card number, two card image strings
 * and an info string for each image.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class AuthRequest : BaseRequestEntity() {
    var param : AuthRequestParam? = null

    class AuthRequestParam : Serializable {
        var realname : String? = null
        var cardnum : String? = null
        var cardimg1 : String? = null
        var cardimg2 : String? = null
        var cardimg1info : String? = null
        var cardimg2info : String? = null
    }
}
