/*
 * Constraint block that centres a layout item vertically between sevenB's top and bottom edges,
 * placing it on sevenB's row.
 */
package com.belbetec.design.component.pinpad

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class SevenBTopBottomLinkB(private val sevenB: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(numberButton: ConstrainScope) {
        numberButton.linkTo(sevenB.top, sevenB.bottom)
    }
}
