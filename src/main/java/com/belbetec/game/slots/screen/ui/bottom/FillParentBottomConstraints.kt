/*
 * Pins a composable to the parent's bottom edge and both sides, for use as a ConstraintLayout
 * constrainAs block.
 */
package com.belbetec.game.slots.screen.ui.bottom

import androidx.constraintlayout.compose.ConstrainScope

object FillParentBottomConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = scope.run {
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
