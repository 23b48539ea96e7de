/*
 * Applies the same three parent links as ConstrainStartEndTop in a different order.
 */
package com.belbetec.slots.screen.game.theme

import androidx.constraintlayout.compose.ConstrainScope

@Suppress("FunctionNaming")
internal object ConstrainTopEndStart : (ConstrainScope) -> Unit {

    /**
     * Each link sets a separate anchor, so the order does not change the resulting placement.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
