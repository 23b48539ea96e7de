package com.belbetec.game.slots.screen.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

/**
 * Pins the header to the parent's top at full width; a headerHeight of 56 gives a 56 dp bar.
 */
internal class HeaderConstraint(
    private val headerHeight: Float,
) : (ConstrainScope) -> Unit {

    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(it.parent.top, margin = 0.dp)
        it.start.linkTo(it.parent.start, margin = 0.dp)
        it.end.linkTo(it.parent.end, margin = 0.dp)
        it.width = Dimension.fillToConstraints
        it.height = Dimension.value(headerHeight.dp)
    }
}
