/*
 * Groups the grid values for laying out card combinations: column count, item spacing and content
 * padding.
 */
package com.belbetec.game.poker.screen.model

import androidx.compose.ui.unit.Dp

data class CardCombinationUIParameters(
    val columnNumber: Int,
    val horizontalItemSpacing: Dp,
    val verticalItemSpacing: Dp,
    val horizontalContentPadding: Dp
)
