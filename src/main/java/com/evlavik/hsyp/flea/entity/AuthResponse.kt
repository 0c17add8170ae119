/*
 * Response holding the real name, card number and two card image strings, all nullable.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class AuthResponse : Serializable {
    var realname : String? = null
    var cardnum : String? = null
    var cardimg1 : String? = null
    var cardimg2 : String? = null
}
