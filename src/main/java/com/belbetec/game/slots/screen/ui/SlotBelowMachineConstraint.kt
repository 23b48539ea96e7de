/*
 * Constraint lambda that places a composable 8 dp below the slot machine reference and links its
 * start and end to the parent's edges, which centres it horizontally at its own width.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SlotBelowMachineConstraint(private val slotMachine: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            constrainAs.top.linkTo(slotMachine.bottom, margin = 8.dp)
            constrainAs.start.linkTo(parent.start)
            constrainAs.end.linkTo(parent.end)
        }
    }
}
