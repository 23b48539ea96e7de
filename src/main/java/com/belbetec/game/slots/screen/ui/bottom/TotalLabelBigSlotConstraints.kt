/*
 * Anchors a content-sized composable to the parent's top edge with zero margins, centering it
 * horizontally because its start and end both link to the parent.
 */
package com.belbetec.game.slots.screen.ui.bottom

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object TotalLabelBigSlotConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = scope.run {
        start.linkTo(parent.start, margin = 0.dp)
        end.linkTo(parent.end, margin = 0.dp)
        top.linkTo(parent.top, margin = 0.dp)
        width = Dimension.wrapContent
        height = Dimension.wrapContent
    }
}
