/*
 * Names the two screens Keno2 can navigate between.
 */
package com.belbetec.game.keno2.screen.nav

enum class Keno2Navigation {
    Main,
    ShowResults,
}
