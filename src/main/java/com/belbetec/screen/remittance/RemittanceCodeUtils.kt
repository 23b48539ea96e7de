/*
 * Splits a ten-character code into groups of 4, 4 and 2 joined by dashes, so 1234567890 becomes
 * 1234-5678-90, and returns codes of any other length unchanged.
 */
package com.belbetec.screen.remittance

fun String.asFormattedRemittanceCode(): String = if (this.length == 10) {
    this.substring(0..3) + "-" + this.substring(4..7) + "-" + this.substring(8..9)
} else {
    this
}
