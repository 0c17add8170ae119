/*
 * Declares an empty Serializable response type that carries no fields or behavior.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class MyGoodsOperateResponse : Serializable
