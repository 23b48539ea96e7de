/*
 * Builds a constraint block that pins an element to its parent's top. It stretches the element
 * between the parent's start and end and fixes its height at headerHeight.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class SlotsHeaderConstraint(
    private val headerHeight: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            height = Dimension.value(headerHeight)
        }
    }
}
