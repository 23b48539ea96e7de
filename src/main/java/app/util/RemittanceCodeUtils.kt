/*
 * Formats a ten-character code as 4-4-2 groups, so ABCDEFGHIJ becomes ABCD-EFGH-IJ; other lengths
 * pass through unchanged.
 */
package app.util

fun String.asFormattedRemittanceCode(): String = if (length == 10) buildString {
    append(substring(0..3))
    append("-")
    append(substring(4..7))
    append("-")
    append(substring(8..9))
} else this
