/*
 * Constraint block that gives a layout item a fixed 16 dp height and a width that matches its
 * parent's width.
 */
package com.belbetec.design.component.pinpad

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object HeightSixteenMatchWidth : (ConstrainScope) -> Unit {
    override fun invoke(numberButton: ConstrainScope) {
        numberButton.height = Dimension.value(16.dp)
        numberButton.width = Dimension.matchParent
    }
}
