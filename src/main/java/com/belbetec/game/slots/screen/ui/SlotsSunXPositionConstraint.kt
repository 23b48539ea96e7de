/*
 * Builds a constraint block for a 101 by 101 dp square pinned to the parent's top. Its start edge
 * follows the vertical anchor sunXPosition, so moving that anchor moves the square sideways.
 */
package com.belbetec.game.slots.screen.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

private class SlotsSunXPositionConstraint(
    private val sunXPosition: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(sunXPosition)
            top.linkTo(parent.top)
            width = Dimension.value(101.dp)
            height = Dimension.value(101.dp)
        }
    }
}
