/*
 * Request wrapper whose param type declares no fields of its own.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class CityRequest : BaseRequestEntity() {
    var param : CityRequestParam? = null

    class CityRequestParam : Serializable
}
