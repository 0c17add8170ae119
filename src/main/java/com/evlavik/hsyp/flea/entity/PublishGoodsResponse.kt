/*
 * Declares an empty Serializable response type carrying no fields or behavior.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class PublishGoodsResponse : Serializable
