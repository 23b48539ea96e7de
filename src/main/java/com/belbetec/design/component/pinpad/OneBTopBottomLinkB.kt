/*
 * Constraint block that centres a layout item vertically between oneB's top and bottom edges,
 * placing it on oneB's row.
 */
package com.belbetec.design.component.pinpad

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class OneBTopBottomLinkB(private val oneB: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(numberButton: ConstrainScope) {
        numberButton.linkTo(oneB.top, oneB.bottom)
    }
}
