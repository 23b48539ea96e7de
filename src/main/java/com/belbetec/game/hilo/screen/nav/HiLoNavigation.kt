package com.belbetec.game.hilo.screen.nav

/**
 * The two destinations the HiLo screen can navigate between.
 */
internal enum class HiLoNavigation {
    Main,
    ShowResults,
}
