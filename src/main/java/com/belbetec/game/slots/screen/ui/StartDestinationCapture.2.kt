package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent

private class StartDestinationCapture(
    private val startDestination: MutableState<Offset>
) : (LayoutCoordinates) -> Unit {

    /**
     * Records the label's top-left position in its parent, which is later subtracted from the
     * animation offset.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        startDestination.value = Offset(
            x = coordinates.positionInParent().x,
            y = coordinates.positionInParent().y
        )
    }
}
