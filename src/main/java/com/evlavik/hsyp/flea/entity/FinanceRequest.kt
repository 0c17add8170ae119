/*
 * Paged request wrapper with a param that has no fields and a PageEntity pagination, both null by
 * default.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class FinanceRequest : BaseRequestEntity() {
    var param : FinanceRequestParam? = null

    var pagination : PageEntity? = null

    class FinanceRequestParam : Serializable
}
