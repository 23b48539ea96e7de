/*
 * Constrains the reels box below the top header, inset 16 dp from each side and 36 dp above the
 * parent's bottom.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme

internal class ReelsBoxConstraints(
    private val vTopHeaderBox: ConstrainedLayoutReference,
    private val colorTheme: SlotBaseTheme
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(vTopHeaderBox.bottom)
            start.linkTo(parent.start, margin = 16.dp)
            end.linkTo(parent.end, margin = 16.dp)
            bottom.linkTo(parent.bottom, margin = 36.dp)

            // Width takes the space left between the side margins, and the height then follows
            // from that width through the theme's slot machine ratio.
            width = Dimension.fillToConstraints

            height = Dimension.ratio(colorTheme.slotMachineRatio)
        }
    }
}
