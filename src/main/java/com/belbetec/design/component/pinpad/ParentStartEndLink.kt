/*
 * Constraint block that centres a layout item horizontally between its parent's start and end
 * edges.
 */
package com.belbetec.design.component.pinpad

import androidx.constraintlayout.compose.ConstrainScope

private object ParentStartEndLink : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.linkTo(scope.parent.start, scope.parent.end)
    }
}
