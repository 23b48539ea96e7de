/*
 * Builds ConstraintLayout rules that center a content-sized composable horizontally over
 * stepperNumberOfGames and place its bottom relative to the background.
 */
package com.belbetec.game.slots.screen.ui.bottom

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class StepperNumberOfGamesConstraints(
    private val stepperNumberOfGames: ConstrainedLayoutReference,
    private val background: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = scope.run {
        // Linking both start and end to the stepper centers this element on it, whatever their
        // widths.
        start.linkTo(stepperNumberOfGames.start, margin = 0.dp)
        end.linkTo(stepperNumberOfGames.end, margin = 0.dp)
        // The 64 dp margin keeps this element's bottom that far above the background's bottom
        // edge.
        bottom.linkTo(background.bottom, 64.dp)
        width = Dimension.wrapContent
        height = Dimension.wrapContent
    }
}
