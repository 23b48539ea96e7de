package com.belbetec.game.dice_roll.screen.ui

import androidx.compose.ui.graphics.Color

/**
 * Each value is a packed ARGB Long passed to Color(Long), so alpha sits in the top byte.
 */
data object DiceRollPalette {
    val Background: Color = Color(4279178265)
    val Outline: Color = Color(4281678400)
    val OutlineVariant: Color = Color(4281678400)
    val OnSurface: Color = Color(4292797418)
    val OnSurfaceVariant: Color = Color(4290955214)
    val OnSuccessContainer: Color = Color(4289262526)
    val InverseOnSurface: Color = Color(4281086263)

    /**
     * Stands apart from the surface, primary and container groups.
     */
    val BaseGreen: Color = Color(4283817872)

    val Primary: Color = Color(4294949420)
    val OnPrimary: Color = Color(4282526720)
    val PrimaryContainer: Color = Color(4282526720)
    val OnPrimaryContainer: Color = Color(4294958762)
    val SurfaceContainer: Color = Color(4279967782)
    val InverseSurface: Color = Color(4293784057)
    val SurfaceContainerHight: Color = Color(4280625712)
    val SurfaceContainerHighest: Color = Color(4281349435)
    val SuccessContainer: Color = Color(4278211117)
}
