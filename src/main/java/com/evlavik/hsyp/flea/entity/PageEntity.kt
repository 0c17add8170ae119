package com.evlavik.hsyp.flea.entity

import java.io.Serializable

/**
 * Paging of a list request: page number from 1 and rows per page, sent as text.
 */
class PageEntity : Serializable {
    var page: String = "1"
    var rows: String = "10"
}
