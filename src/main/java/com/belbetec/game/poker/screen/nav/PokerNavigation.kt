/*
 * Declares two fixed constants, Main and ShowResults, for poker screen navigation.
 */
package com.belbetec.game.poker.screen.nav

enum class PokerNavigation {
    Main,
    ShowResults
}
