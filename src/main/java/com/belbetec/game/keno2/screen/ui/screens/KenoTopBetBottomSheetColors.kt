package com.belbetec.game.keno2.screen.ui.screens

import androidx.compose.ui.graphics.Color

/**
 * The top-bet sheet's text colour on its dark surface.
 */
internal data object KenoTopBetBottomSheetColors {
    val OnSurface: Color = Color(0xFFDEE3EA)
}
