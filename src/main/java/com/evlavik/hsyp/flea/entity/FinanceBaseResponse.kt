/*
 * List of FinanceResponse items with a BigDecimal total that starts at zero instead of null.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable
import java.math.BigDecimal
import java.math.BigInteger
import java.util.ArrayList

class FinanceBaseResponse : Serializable {
    var list : ArrayList<FinanceResponse> = ArrayList()
    var total : BigDecimal = BigDecimal(BigInteger.ZERO)
}
