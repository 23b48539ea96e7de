/*
 * Constraint block that gives a layout item a fixed 16 dp height and a width that matches its
 * parent's width.
 */
package com.belbetec.design.component.pinpad

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object HeightSixteenMatchWidthB : (ConstrainScope) -> Unit {
    override fun invoke(backButton: ConstrainScope) {
        backButton.height = Dimension.value(16.dp)
        backButton.width = Dimension.matchParent
    }
}
