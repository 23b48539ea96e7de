/*
 * Builds a constraint block that centres an element horizontally in its parent and puts its bottom
 * edge 4 dp above the top of vSlotMachine.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class SlotsSlotMachineBottomConstraint(
    private val vSlotMachine: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(vSlotMachine.top, 4.dp)
        }
    }
}
