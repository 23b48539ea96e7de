/*
 * Constraint block that centres a layout item horizontally between the start and end edges of the
 * item referenced by eightB.
 */
package com.belbetec.design.component.pinpad

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class EightBStartEndLink(private val eightB: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(numberButton: ConstrainScope) {
        numberButton.linkTo(eightB.start, eightB.end)
    }
}
