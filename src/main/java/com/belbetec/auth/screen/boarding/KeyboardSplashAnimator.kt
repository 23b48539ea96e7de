package com.belbetec.auth.screen.boarding

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity

/**
 * Hands content whether the keyboard is open, so that a splash such as the logo can step aside
 * while the user types.
 */
@Composable
fun KeyboardSplashAnimator(content: @Composable (isKeyboardOpen: Boolean) -> Unit) {
    content(WindowInsets.ime.getBottom(LocalDensity.current) > 0)
}
