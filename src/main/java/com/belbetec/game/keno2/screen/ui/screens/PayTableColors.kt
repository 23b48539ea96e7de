/*
 * Holds the pay table screen's fixed colors in one shared object; the leading FF byte in each
 * literal makes every color fully opaque.
 */
package com.belbetec.game.keno2.screen.ui.screens

import androidx.compose.ui.graphics.Color

data object PayTableColors {

    val dividerColor = Color(0xFF3B3B3F)
    val textColor = Color(0xFFC8C5CB)

    val prizesHeaderBackground = Color(0xFF47464B)
    val stepperIconColor = Color(0xFF474746)
    val currencyTextColor = Color(0xFF2C3137)
}
