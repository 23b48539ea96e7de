package com.belbetec.game.keno2.screen.ui.screens

import androidx.compose.ui.graphics.Color

/**
 * Private, so this colour is usable only within this file.
 */
private data object KenoTopBetBottomSheetColors {
    val OnSurface: Color = Color(0xFFDEE3EA)
}
