/*
 * ConstraintLayout rule that pins an element to the parent's top edge with no margins and
 * stretches it across the full width at a fixed height.
 */
package com.belbetec.game.slots.screen.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

internal class HeaderConstraint(
    private val headerHeight: Float,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, margin = 0.dp)
        scope.start.linkTo(scope.parent.start, margin = 0.dp)
        scope.end.linkTo(scope.parent.end, margin = 0.dp)
        scope.width = Dimension.fillToConstraints
        // The Float is used directly as dp, so 56f yields a 56 dp tall header.
        scope.height = Dimension.value(headerHeight.dp)
    }
}
