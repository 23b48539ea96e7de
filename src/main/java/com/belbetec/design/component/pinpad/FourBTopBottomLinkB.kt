/*
 * Constraint block that centres a layout item vertically between fourB's top and bottom edges,
 * placing it on fourB's row.
 */
package com.belbetec.design.component.pinpad

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class FourBTopBottomLinkB(private val fourB: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(numberButton: ConstrainScope) {
        numberButton.linkTo(fourB.top, fourB.bottom)
    }
}
