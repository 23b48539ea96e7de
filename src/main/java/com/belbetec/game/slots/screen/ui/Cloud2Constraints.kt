/*
 * Builds a ConstraintLayout block that pins a larger fixed 61 by 29 dp cloud to the parent's top
 * edge, starting at the supplied vertical anchor, which sets its horizontal place.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

fun cloud2Constraints(cloud2XPosition: ConstraintLayoutBaseScope.VerticalAnchor): ConstrainScope.() -> Unit {
    return {
        start.linkTo(cloud2XPosition)
        top.linkTo(parent.top)
        width = Dimension.value(61.dp)
        height = Dimension.value(29.dp)
    }
}
