/*
 * Formats counts in short form with a magnitude suffix, dividing by 1000 until the value is below
 * 1000 and rounding to two decimals.
 */
package com.belbetec.util

import java.text.DecimalFormat
import java.util.Locale

object NumberUtils {
  private const val THOUSAND = 1000

  fun numberInKilos(value: Int): String {
    return numberInKilos(value.toFloat())
  }

  private fun numberInKilos(value: Float): String {
    val suffix = arrayOf(
      "",
      "K",
      "M",
      "B",
      "T",
      "P",
      "E"
    )
    var number: Float = value
    var truncator = 0
    // For example, 1234567 divides twice to 1.234567, which rounds to 1.23 with suffix M. Negative
    // values skip the loop and get no suffix.
    while (number / THOUSAND >= 1) {
      truncator++
      number /= THOUSAND
    }
    return String.format(
      Locale.US,
      "%s%s",
      DecimalFormat("#.##").format(number),
      suffix[truncator]
    )
  }
}
