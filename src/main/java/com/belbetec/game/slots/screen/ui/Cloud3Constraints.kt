/*
 * Builds a ConstraintLayout block that pins a fixed 32 by 15 dp cloud to the parent's top edge,
 * starting at the supplied vertical anchor, so moving that anchor moves the cloud sideways.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

fun cloud3Constraints(cloud3XPosition: ConstraintLayoutBaseScope.VerticalAnchor): ConstrainScope.() -> Unit {
    return {
        start.linkTo(cloud3XPosition)
        top.linkTo(parent.top)
        width = Dimension.value(32.dp)
        height = Dimension.value(15.dp)
    }
}
