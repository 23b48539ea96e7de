package com.belbetec.game.keno2.screen.ui.screens

import androidx.compose.ui.graphics.Color

/**
 * Private, so these colors are reachable only from within this file.
 */
private data object KenoBetBottomSheetColors {
    val OnSurface = Color(0xFFDEE3EA)
}
