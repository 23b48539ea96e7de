/*
 * Sealed set of results-list entries: a morning or evening number, each with a time label, or a
 * data-less separator.
 */
package com.belbetec.screen.tab.results

sealed class WinningNumberItem {
    data class MorningNumber(val number: String, val timeName: String) : WinningNumberItem()
    data class EveningNumber(val number: String, val timeName: String) : WinningNumberItem()
    data object Separator : WinningNumberItem()
}
