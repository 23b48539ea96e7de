/*
 * Places an element just after the prize label, with its start on the label's end and the tops
 * aligned.
 */
package com.belbetec.game.slots.screen.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainToLabelPrize(
    private val labelPrize: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit by({
    with(it) {
        start.linkTo(labelPrize.end)
        top.linkTo(labelPrize.top)
    }
})
