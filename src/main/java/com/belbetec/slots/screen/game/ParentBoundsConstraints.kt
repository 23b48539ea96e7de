/*
 * Constraint block that links a child's bottom, start and end edges to the parent, so it sits at
 * the bottom, centred horizontally.
 */
package com.belbetec.slots.screen.game

import androidx.constraintlayout.compose.ConstrainScope

private object ParentBoundsConstraints : ConstrainScope.() -> Unit {
    override fun ConstrainScope.invoke() {
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
