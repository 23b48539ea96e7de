/*
 * Builds ConstraintLayout constraint blocks for the wager stepper. Both blocks span the
 * stepperWager reference horizontally. One pins a 32dp-high, full-width row to the top of
 * stepperNumberOfGames. The other places a wrap-content element 64dp above the background's bottom
 * edge.
 */
package com.belbetec.game.slots.screen.ui.bottom

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private fun stepperWagerTopConstraints(
    stepperWager: ConstrainedLayoutReference,
    stepperNumberOfGames: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit = {
    start.linkTo(stepperWager.start)
    end.linkTo(stepperWager.end)
    top.linkTo(stepperNumberOfGames.top)
    width = Dimension.fillToConstraints
    height = Dimension.value(32.dp)
}

/**
 * The class implements the (ConstrainScope) -> Unit function type, so it can be passed directly
 * where a constrain lambda is expected.
 */
class StepperWagerConstraints(
    private val stepperWager: ConstrainedLayoutReference,
    private val background: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = scope.run {
        start.linkTo(stepperWager.start, margin = 0.dp)
        end.linkTo(stepperWager.end, margin = 0.dp)
        // The 64dp margin lifts the element's bottom edge above the bottom of the background
        // reference.
        bottom.linkTo(background.bottom, 64.dp)
        width = Dimension.wrapContent
        height = Dimension.wrapContent
    }
}
