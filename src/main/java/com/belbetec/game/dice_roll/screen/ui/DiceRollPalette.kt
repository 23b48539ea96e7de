/*
 * Fixed colors of the dice roll screen, named after Material color roles and given as packed ARGB
 * Long values.
 */
package com.belbetec.game.dice_roll.screen.ui

import androidx.compose.ui.graphics.Color

data object DiceRollPalette {
    val background: Color = Color(4279178265)
    val outline: Color = Color(4281678400)
    /**
     * Same value as outline, so both roles draw in the same color.
     */
    val outlineVariant: Color = Color(4281678400)
    val onSurface: Color = Color(4292797418)
    val onSurfaceVariant: Color = Color(4290955214)
    val onSuccessContainer: Color = Color(4289262526)
    val inverseOnSurface: Color = Color(4281086263)

    /**
     * The only entry not named after a color role.
     */
    val baseGreen: Color = Color(4283817872)

    val primary: Color = Color(4294949420)
    val onPrimary: Color = Color(4282526720)
    /**
     * Same value as onPrimary.
     */
    val primaryContainer: Color = Color(4282526720)
    val onPrimaryContainer: Color = Color(4294958762)
    val surfaceContainer: Color = Color(4279967782)
    val inverseSurface: Color = Color(4293784057)
    val surfaceContainerHight: Color = Color(4280625712)
    val surfaceContainerHighest: Color = Color(4281349435)
    val successContainer: Color = Color(4278211117)
}
