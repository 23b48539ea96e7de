/*
 * Constraint block that pins a child's end and bottom edges to the background reference, each with
 * a 16.dp margin, placing it in the bottom-end corner.
 */
package com.belbetec.slots.screen.game

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class BackgroundEndBottomConstraints(
    private val background: ConstrainedLayoutReference,
) : ConstrainScope.() -> Unit {
    override fun ConstrainScope.invoke() {
        end.linkTo(background.end, 16.dp)
        bottom.linkTo(background.bottom, 16.dp)
    }
}
