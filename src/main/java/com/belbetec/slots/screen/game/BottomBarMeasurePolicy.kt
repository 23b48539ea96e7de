/*
 * Measures the bottom bar's single child with the incoming constraints and claims the full maximum
 * size. Positioning is left to BottomBarPlacement, which reads the shared offset state when the
 * child is placed.
 */
package com.belbetec.slots.screen.game

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal class BottomBarMeasurePolicy(
    private val isPreviewMode: Boolean,
    private val bottomBarOffset: MutableFloatState,
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override operator fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraint: Constraints
    ): MeasureResult {
        val measurementResult = measurable.measure(constraint)
        // The layout always takes the full maximum width and height, so the offset fraction is
        // measured against the whole available height: 0.5 of 200 px places the child 100 px down.
        return scope.layout(
            width = constraint.maxWidth,
            height = constraint.maxHeight,
            placementBlock = BottomBarPlacement(
                measurementResult,
                isPreviewMode,
                constraint,
                bottomBarOffset
            ),
        )
    }
}
