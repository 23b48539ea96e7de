/*
 * Constraint block that pins a child's start and bottom edges to the background reference, each
 * with a 16.dp margin, placing it in the bottom-start corner.
 */
package com.belbetec.slots.screen.game

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class BackgroundStartBottomConstraints(
    private val background: ConstrainedLayoutReference,
) : ConstrainScope.() -> Unit {
    override fun ConstrainScope.invoke() {
        start.linkTo(background.start, 16.dp)
        bottom.linkTo(background.bottom, 16.dp)
    }
}
