/*
 * Exposes the Keno2BaseTheme currently provided through LocalKeno2Theme to composables.
 */
package com.belbetec.game.keno2.screen.ui

import androidx.compose.runtime.Composable

object Keno2Theme {
    val colors: Keno2BaseTheme @Composable get() = LocalKeno2Theme.current
}
