/*
 * Constraint block that centres a child horizontally on the number-of-games stepper reference,
 * with zero start and end margins. It also places the child's bottom edge 64.dp above the bottom
 * edge of the background reference.
 */
package com.belbetec.slots.screen.game

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class StepperNumberOfGamesConstraints(
    private val stepperNumberOfGames: ConstrainedLayoutReference,
    private val background: ConstrainedLayoutReference,
) : ConstrainScope.() -> Unit {
    override fun ConstrainScope.invoke() {
        start.linkTo(stepperNumberOfGames.start, 0.dp)
        end.linkTo(stepperNumberOfGames.end, 0.dp)
        bottom.linkTo(background.bottom, 64.dp)
    }
}
