/*
 * Constraint block that sets only a layout item's width to match its parent and leaves its other
 * constraints alone.
 */
package com.belbetec.design.component.pinpad

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object MatchParentWidth : (ConstrainScope) -> Unit {
    override fun invoke(numberButton: ConstrainScope) {
        numberButton.width = Dimension.matchParent
    }
}
