/*
 * Bundles the Compose padding, horizontal arrangement, modifier and card width that are applied
 * together when laying out a list of cards.
 */
package com.belbetec.game.poker.screen.model

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

data class CardListUIParameters(
    val horizontalPadding: Dp,
    val horizontalArrangement: Arrangement.Horizontal,
    val modifier: Modifier,
    val cardWidth: Dp
)
