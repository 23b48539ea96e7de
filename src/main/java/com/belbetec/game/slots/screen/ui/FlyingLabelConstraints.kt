/*
 * Places a flying label in a constraint layout. Its top is anchored to the slot machine's top and
 * offset so the label sits centred on one reel line. Its end is pinned to the machine's end. The
 * label height comes from a shared size state, so the placement follows the last measured size.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class FlyingLabelConstraints(
    private val vSlotMachine: ConstrainedLayoutReference,
    private val cellHeight: Float,
    private val line: Int,
    private val density: Density,
    private val flyingLabelSize: MutableState<IntSize>
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) =
        with(constrainScope) {
            // Vertically centers the label on the middle of the given line's cell
            top.linkTo(
                anchor = vSlotMachine.top,
                margin = cellHeight.dp.times(line).plus(cellHeight.dp.div(2))
                    .minus(with(density) { flyingLabelSize.value.height.toDp() / 2F })
            )

            end.linkTo(
                anchor = vSlotMachine.end
            )

            width = Dimension.wrapContent
            height = Dimension.fillToConstraints
        }
}
