/*
 * Records an element's position within its parent in shared state, giving the starting point that
 * AnimationOffsetProvider subtracts when it computes its shift.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent

internal class StartDestinationCapture(
    private val startDestination: MutableState<Offset>,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        startDestination.value = Offset(
            x = coordinates.positionInParent().x,
            y = coordinates.positionInParent().y
        )
    }
}
