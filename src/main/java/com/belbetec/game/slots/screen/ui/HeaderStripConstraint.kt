/*
 * Applies the same layout as HeaderConstraint: zero-margin top, start and end links to the parent,
 * full width between them, and a fixed dp height.
 */
package com.belbetec.game.slots.screen.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

internal class HeaderStripConstraint(
    private val headerHeight: Float,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, margin = 0.dp)
        scope.start.linkTo(scope.parent.start, margin = 0.dp)
        scope.end.linkTo(scope.parent.end, margin = 0.dp)
        // fillToConstraints sets the width to the space between the start and end links, which
        // here is the parent width.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.value(headerHeight.dp)
    }
}
