/*
 * Callback that stores a measured label size in shared Compose state, where layout code such as
 * LineLabelConstraint can read it.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

internal class LabelSizeUpdater(
    private val labelSize: MutableState<IntSize>,
) : (IntSize) -> Unit {

    override fun invoke(labelSizeToSave: IntSize) {
        labelSize.value = labelSizeToSave
    }
}
