/*
 * Page of FansResponse items with a count, starting as an empty list and zero.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable
import java.util.ArrayList

class FansBaseResponse : Serializable {
    var list : ArrayList<FansResponse> = ArrayList()
    var count = 0
}
