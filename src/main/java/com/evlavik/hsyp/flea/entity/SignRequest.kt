/*
 * Request entity whose nested param class declares no fields at all.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class SignRequest : BaseRequestEntity() {
    class SignRequestParam: Serializable
    var param: SignRequestParam? = null
}
