/*
 * Lays out the slot machine directly below the airPlane element, inset 8 dp from both sides and 36
 * dp from the parent's bottom.
 */
package com.belbetec.game.slots.screen.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme

internal class SlotMachineConstraint(
    private val airPlane: ConstrainedLayoutReference,
    private val colorTheme: SlotBaseTheme
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(airPlane.bottom, margin = 0.dp)
        scope.start.linkTo(scope.parent.start, margin = 8.dp)
        scope.end.linkTo(scope.parent.end, margin = 8.dp)
        scope.bottom.linkTo(scope.parent.bottom, margin = 36.dp)
        scope.width = Dimension.fillToConstraints
        // Width fills the inset space, and the height follows it through the theme's ratio, so the
        // machine keeps its proportions across screen widths.
        scope.height = Dimension.ratio(colorTheme.slotMachineRatio)
    }
}
