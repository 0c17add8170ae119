/*
 * Holds amounts under three different types: BigDecimal, nullable Float and nullable String.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable
import java.math.BigDecimal
import java.math.BigInteger

class FleaCenterResponse : Serializable {
    /**
     * Starts at zero rather than null.
     */
    var totalamount: BigDecimal = BigDecimal(BigInteger.ZERO)
    var activeamount: Float? = null
    var fee: String? = null
}
