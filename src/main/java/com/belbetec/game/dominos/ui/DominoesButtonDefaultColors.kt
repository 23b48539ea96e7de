/*
 * Supplies the default-state button colours that DominoesBaseTheme uses unless given another set.
 */
package com.belbetec.game.dominos.ui

import androidx.compose.ui.graphics.Color

/**
 * Any colour can be overridden by name, and the rest keep these ARGB defaults.
 */
data class DominoesButtonDefaultColors(
    override val buttonBackground: Color = Color(0xff292a2a),
    override val buttonText: Color = Color(0xffe4e2e1),
    override val buttonMultiplier: Color = Color(0xffffba2c),
    override val multiplierBorder: Color = Color.Transparent,
    override val multiplierBackground: Color = Color(0x333c3e3c),
) : DominoesButtonColors
