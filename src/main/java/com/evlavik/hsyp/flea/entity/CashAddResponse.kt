/*
 * Empty Serializable response type that declares no fields to read.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class CashAddResponse : Serializable
