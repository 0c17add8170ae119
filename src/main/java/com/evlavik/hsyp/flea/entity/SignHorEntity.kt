package com.evlavik.hsyp.flea.entity

import java.io.Serializable

/**
 * One cell of the sign-in reward row: on the day-th sign-in day the user gets uc beans.
 */
class SignHorEntity(var day: Int, var uc: Int) : Serializable
