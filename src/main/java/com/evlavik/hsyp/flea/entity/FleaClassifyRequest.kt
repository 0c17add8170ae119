/*
 * Request carrying only the envelope's fields; its param class is empty.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class FleaClassifyRequest : BaseRequestEntity() {
    var param: FleaClassifyParam? = null

    class FleaClassifyParam : Serializable
}
