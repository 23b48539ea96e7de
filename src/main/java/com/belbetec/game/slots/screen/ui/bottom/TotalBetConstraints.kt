/*
 * Places a content-sized composable directly below the totalBet reference, horizontally centered
 * in the parent, with all margins zero.
 */
package com.belbetec.game.slots.screen.ui.bottom

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TotalBetConstraints(
    private val totalBet: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = scope.run {
        // Because start and end both link to the parent and width wraps content, the element is
        // centered, not stretched.
        start.linkTo(parent.start, margin = 0.dp)
        end.linkTo(parent.end, margin = 0.dp)
        top.linkTo(totalBet.bottom, margin = 0.dp)
        width = Dimension.wrapContent
        height = Dimension.wrapContent
    }
}
