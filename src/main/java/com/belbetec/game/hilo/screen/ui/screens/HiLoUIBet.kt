/*
 * Display data for a bet: background colour, label and optional icon.
 */
package com.belbetec.game.hilo.screen.ui.screens

import androidx.compose.ui.graphics.Color

internal data class HiLoUIBet(
    val backgroundColor: Color,
    val text: String,
    val iconRes: Int? = null,
)
