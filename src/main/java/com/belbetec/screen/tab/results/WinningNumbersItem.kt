/*
 * Sealed states for a results entry: loading, a loaded LocalDate with its number entries, or a
 * failure carrying its Throwable.
 */
package com.belbetec.screen.tab.results

import java.time.LocalDate

sealed class WinningNumbersItem {
    data object Loading : WinningNumbersItem()
    data class WinningNumbers(val date: LocalDate, val numbers: List<WinningNumberItem>) : WinningNumbersItem()
    data class Error(val error: Throwable) : WinningNumbersItem()
}
