/*
 * Formats a byte count in the largest unit whose value stays below 1024, rounded half up to one
 * decimal, and includes a small entry point that prints one sample.
 */
@file:JvmName("StrUtil")

package com.evlavik.hsyp

import java.math.BigDecimal

fun formateFileSize(size: Double): String {
    var ft: String
    val d = size / 1024.0
    // Negative sizes show as 0 KB, and sizes under 1024 keep the raw Double in bytes, so 512.0
    // gives "512.0 B".
    if (size < 0) {
        ft = "0 KB"

    } else if (d < 1) {
        ft = "$size B"
    } else {
        val kb = d / 1024
        if (kb < 1) {
            // Each tier divides by 1024 once more and prints the previous quotient. For 15582.0, d
            // is about 15.22 and kb is below 1, giving "15.2 KB".
            ft = BigDecimal(d.toString()).setScale(
                1, BigDecimal.ROUND_HALF_UP
            ).toPlainString() + " KB"
        } else {
            val mb = kb / 1024
            if (mb < 1) {
                ft = BigDecimal(kb.toString()).setScale(
                    1, BigDecimal.ROUND_HALF_UP
                ).toPlainString() + " MB"
            } else {
                val gb = mb / 1024
                if (gb < 1) {
                    ft = BigDecimal(mb.toString()).setScale(
                        1, BigDecimal.ROUND_HALF_UP
                    ).toPlainString() + " GB"
                } else {
                    // Sizes of 1024 GB or more always print in TB, since there is no higher unit.
                    ft = BigDecimal(gb.toString()).setScale(
                        1, BigDecimal.ROUND_HALF_UP
                    ).toPlainString() + " TB"
                }
            }
        }
    }

    return ft
}

fun main(args: Array<String>) {
    println("文件大小: " + formateFileSize(15582.0))
}
