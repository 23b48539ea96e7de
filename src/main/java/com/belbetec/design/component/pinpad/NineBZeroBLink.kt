/*
 * Constraint block that puts a layout item in nineB's column and on zeroB's row by centring it
 * horizontally on nineB and vertically on zeroB.
 */
package com.belbetec.design.component.pinpad

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class NineBZeroBLink(
    private val nineB: ConstrainedLayoutReference,
    private val zeroB: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.linkTo(nineB.start, nineB.end)
        scope.linkTo(top = zeroB.top, bottom = zeroB.bottom)
    }
}
