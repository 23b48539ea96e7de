/*
 * Declares two constants, Main and ShowResults, used as navigation targets.
 */
package com.belbetec.game.hilo.screen.nav

enum class HiLoNavigation {
    Main,
    ShowResults,
}
