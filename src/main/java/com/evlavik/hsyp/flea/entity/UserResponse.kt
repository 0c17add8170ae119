/*
 * Serializable response type that declares no fields or members.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class UserResponse : Serializable
