/*
 * Centres an element horizontally in its parent and places its top directly below the win label.
 */
package com.belbetec.game.slots.screen.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainToLabelWin(
    private val labelWin: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit by({
    with(it) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(labelWin.bottom)
    }
})
