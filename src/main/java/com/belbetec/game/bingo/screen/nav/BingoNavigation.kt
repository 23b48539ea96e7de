/*
 * Lists the two navigation destinations, Main and ShowResults, for the bingo screen.
 */
package com.belbetec.game.bingo.screen.nav

enum class BingoNavigation {
    Main,
    ShowResults
}
