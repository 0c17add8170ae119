/*
 * Declares no fields; it only gives the response a Serializable type.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class JinlinZhuanmaiResponse : Serializable {

}
