/*
 * Row kinds for the winning-numbers list: a morning or evening number with its time name, or a
 * separator.
 */
package app.screen.main.tab.results

sealed class WinningNumberItem {
    data class MorningNumber(val number: String, val timeName: String) : WinningNumberItem()
    data class EveningNumber(val number: String, val timeName: String) : WinningNumberItem()
    object Separator : WinningNumberItem()
}
