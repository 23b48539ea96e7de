package com.belbetec.slots.screen.game

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

// The offset is a fraction of the available height; preview mode keeps the bar in place.
internal class BottomBarPlacement(
    private val placeable: Placeable,
    private val isPreviewMode: Boolean,
    private val constraint: Constraints,
    private val bottomBarOffset: MutableFloatState,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // For example, maxHeight 200 at offset 0.5 gives y = 100, and 1 puts the bar past the
            // bottom edge; toInt truncates.
            placeable.placeRelative(
                x = 0,
                y = if (isPreviewMode) 0
                else (constraint.maxHeight * bottomBarOffset.floatValue).toInt(),
            )
        }
    }
}
