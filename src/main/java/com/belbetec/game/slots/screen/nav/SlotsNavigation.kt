/*
 * The slots screen's two navigation destinations: Main and ShowResults.
 */
package com.belbetec.game.slots.screen.nav

enum class SlotsNavigation {
    Main,
    ShowResults,
}
