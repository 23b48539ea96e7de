/*
 * Private constraint lambda that pins the top header to the parent's top, stretches it across the
 * parent's full width and fixes its height at slotsTopHeaderHeightLarge.
 */
package com.belbetec.game.slots.screen.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private val SlotTopHeaderConstraint = { constrainAs: ConstrainScope ->
    constrainAs.top.linkTo(constrainAs.parent.top)
    constrainAs.start.linkTo(constrainAs.parent.start)
    constrainAs.end.linkTo(constrainAs.parent.end)

    constrainAs.width = Dimension.fillToConstraints
    constrainAs.height = Dimension.value(slotsTopHeaderHeightLarge)
}
