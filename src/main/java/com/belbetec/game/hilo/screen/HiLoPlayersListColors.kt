/*
 * Players-list palette of three background shades, two text shades and a highlight text colour,
 * each overridable through the constructor.
 */
package com.belbetec.game.hilo.screen

import androidx.compose.ui.graphics.Color

data class HiLoPlayersListColors(
    val backgroundPrimary: Color = Color(0xFF1B1B1F),
    val backgroundSecondary: Color = Color(0xFF222427),
    val backgroundTertiary: Color = Color(0xFF32363B),
    val textPrimary: Color = Color(0xFFBBBFC6),
    val textSecondary: Color = Color(0xFF7E7C7C),
    val textHighlight: Color = Color(0xFFFFB600)
)
