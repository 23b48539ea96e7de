/*
 * Formats a ten-character code as groups of 4, 4 and 2, so 1234567890 becomes 1234-5678-90; a
 * string of any other length is returned unchanged.
 */
package com.belbetec.screen.withdrawal.code

fun String.asFormattedWithdrawalCode(): String = when {
    length == 10 -> substring(0..3) + "-" + substring(4..7) + "-" + substring(8..9)
    else -> this
}
