/*
 * Rows of the results list: a dated set of numbers, a loading placeholder, or an error with its
 * cause.
 */
package app.screen.main.tab.results

import java.time.LocalDate

sealed class WinningNumbersItem {
    data class WinningNumbers(val date: LocalDate, val numbers: List<WinningNumberItem>): WinningNumbersItem()
    object Loading : WinningNumbersItem()
    data class Error(val error: Throwable) : WinningNumbersItem()
}
