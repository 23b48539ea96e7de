/*
 * Builds a constraint block that centres a wrap-content element horizontally and places it above
 * vSlotMachine.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class SlotsWinningLabelConstraint(
    private val vSlotMachine: ConstrainedLayoutReference,
    private val isLayoutSmall: Boolean
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // The gap is halved on small layouts: 6 dp when isLayoutSmall is true and 12 dp
            // otherwise.
            bottom.linkTo(vSlotMachine.top, if (isLayoutSmall) 6.dp else 12.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.wrapContent
            height = Dimension.wrapContent
        }
    }
}
