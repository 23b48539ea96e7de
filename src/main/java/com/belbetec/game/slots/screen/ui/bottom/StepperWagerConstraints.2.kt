package com.belbetec.game.slots.screen.ui.bottom

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class StepperWagerConstraints(
    private val stepperWager: ConstrainedLayoutReference,
    private val background: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = scope.run {
        // Pinned to the wager stepper's start and end, so a wrap-content element is centered over
        // it.
        start.linkTo(stepperWager.start, margin = 0.dp)
        end.linkTo(stepperWager.end, margin = 0.dp)
        // Its bottom sits 64dp above the background's bottom.
        bottom.linkTo(background.bottom, 64.dp)
        width = Dimension.wrapContent
        height = Dimension.wrapContent
    }
}
