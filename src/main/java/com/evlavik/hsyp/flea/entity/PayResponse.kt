/*
 * Wraps a single nullable orderstring field, which stays null until it is set.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class PayResponse : Serializable {

    var orderstring: String? = null
}
