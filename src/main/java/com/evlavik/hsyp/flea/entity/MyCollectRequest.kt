/*
 * Wraps a paged request with an empty param class and a nullable PageEntity.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class MyCollectRequest : BaseRequestEntity() {
    var param: MyCollectRequestParam? = null
    var pagination: PageEntity? = null

    class MyCollectRequestParam : Serializable
}
