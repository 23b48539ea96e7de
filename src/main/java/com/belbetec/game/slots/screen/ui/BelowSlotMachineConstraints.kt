/*
 * Places a composable directly under the slot machine reference, 8 dp below its bottom edge and
 * centred horizontally between the parent's start and end.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class BelowSlotMachineConstraints(
    private val vSlotMachine: ConstrainedLayoutReference
) : ConstrainScope.() -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(vSlotMachine.bottom, margin = 8.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
