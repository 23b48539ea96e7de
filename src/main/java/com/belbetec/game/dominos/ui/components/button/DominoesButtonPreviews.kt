/*
 * Lays out one example of each of the three dominoes button composables in a vertical column, 8dp
 * apart, so they can be compared side by side. Every callback is a no-op and all data is
 * hard-coded.
 */
package com.belbetec.game.dominos.ui.components.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.belbetec.common.api.model.dominos.TileValue

object DominoesButtonPreviews {
    /**
     * Held as a composable lambda value rather than a function, so callers run it by invoking
     * buttonVariantsPreview().
     */
    internal val buttonVariantsPreview: @Composable () -> Unit = @Composable {
        Column(verticalArrangement = Arrangement.spacedBy(space = 8.dp)) {
            DominoesButtonBig(
                label = "Kole",
                multiplier = "x45",
                state = DominosButtonState.Accepted,
                onPressed = {}
            )
            DominoesButtonSmall(
                label = "Kole",
                multiplier = "x45",
                state = DominosButtonState.Normal,
                onPressed = {}
            )
            // Unlike the two label-based buttons above, this one takes a list of two tile values
            // plus explicit padding.
            DominoesImageButton(
                state = DominosButtonState.Accepted,
                dominoes = listOf(
                    TileValue(value = "T00"),
                    TileValue(value = "T16"),
                ),
                multiplier = "x45",
                onPressed = {},
                paddingValues = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
            )
        }
    }
}
