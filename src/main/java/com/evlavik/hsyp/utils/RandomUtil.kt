package com.evlavik.hsyp.utils

import java.util.Random

/**
 * Random numbers.
 */
object RandomUtil {
    private val random = Random()

    /** A random whole number from [min] to [max], both included. */
    @JvmStatic
    fun getNum(min: Int, max: Int): Int = min + random.nextInt(max - min + 1)
}
