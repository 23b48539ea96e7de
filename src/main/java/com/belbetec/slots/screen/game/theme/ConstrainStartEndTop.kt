/*
 * Pins an element to its parent's top and centers it horizontally by linking both its start and
 * end edges to the parent.
 */
package com.belbetec.slots.screen.game.theme

import androidx.constraintlayout.compose.ConstrainScope

@Suppress("FunctionNaming")
internal object ConstrainStartEndTop : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
