/*
 * Layout callback that stores an element's top-left offset within its parent, in pixels, into
 * winningLabelPosition. Each call replaces the earlier value.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent

private class SlotsWinningLabelPositionUpdate(
    private val winningLabelPosition: MutableState<Offset>
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coords: LayoutCoordinates) {
        winningLabelPosition.value = coords.positionInParent()
    }
}
