/*
 * Supplies the accepted-state button colours, which DominoesBaseTheme uses unless a caller passes
 * another set.
 */
package com.belbetec.game.dominos.ui

import androidx.compose.ui.graphics.Color

/**
 * Unlike the default set, its multiplier border is not transparent.
 */
data class DominoesButtonAcceptedColors(
    override val buttonBackground: Color = Color(0xff422c00),
    override val buttonText: Color = Color(0xffffdeaa),
    override val buttonMultiplier: Color = Color(0xff1f201f),
    override val multiplierBorder: Color = Color(0x4dffb600),
    override val multiplierBackground: Color = Color(0xffffb600),
) : DominoesButtonColors
