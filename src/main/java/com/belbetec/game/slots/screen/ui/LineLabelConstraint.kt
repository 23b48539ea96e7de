/*
 * Places a label flush against the slot machine's end edge, vertically centred on one row, using
 * the label's measured height held in shared state.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class LineLabelConstraint(
    private val slotMachine: ConstrainedLayoutReference,
    private val cellHeight: Float,
    private val line: Int,
    private val density: Density,
    private val labelSize: MutableState<IntSize>,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // Vertically centres the label on the middle of the given line's row
        scope.top.linkTo(
            slotMachine.top,
            margin = cellHeight.times(line).dp
                .plus((cellHeight / 2).dp)
                .minus(with(density) { labelSize.value.height.toDp() }.div(2))
        )
        // A zero end margin keeps the label flush with the slot machine's end edge.
        scope.end.linkTo(slotMachine.end, margin = 0.dp)
        scope.width = Dimension.wrapContent
        scope.height = Dimension.fillToConstraints
    }
}
