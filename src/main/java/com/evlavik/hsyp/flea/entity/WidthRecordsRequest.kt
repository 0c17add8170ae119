/*
 * Paged records request whose param defaults both querytype and status to the string "-1" until
 * set.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class WidthRecordsRequest : BaseRequestEntity() {
    var param: WidthRecordsRequestParam? = null
    var pagination: PageEntity? = null


    class WidthRecordsRequestParam : Serializable{
        var querytype: String = "-1"
        var status: String = "-1"
    }
}
