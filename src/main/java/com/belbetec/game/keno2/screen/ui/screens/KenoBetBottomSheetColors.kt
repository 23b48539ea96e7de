package com.belbetec.game.keno2.screen.ui.screens

import androidx.compose.ui.graphics.Color

/**
 * The bet sheet's text colour on its dark surface.
 */
internal data object KenoBetBottomSheetColors {
    val OnSurface = Color(0xFFDEE3EA)
}
