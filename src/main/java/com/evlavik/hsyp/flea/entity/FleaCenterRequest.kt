/*
 * Extends BaseRequestEntity with a param holder whose nested class has no fields.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class FleaCenterRequest : BaseRequestEntity() {
    class FleaCenterRequestParam : Serializable
    var param: FleaCenterRequestParam? = null
}
