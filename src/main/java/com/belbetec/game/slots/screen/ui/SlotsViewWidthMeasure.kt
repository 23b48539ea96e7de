package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

private object SlotsViewWidthMeasure {

    /**
     * Stores only the width in dp; for example, 1080 px at density 2.75 gives about 392.7 dp.
     */
    class SlotsViewWidthMeasure(
        private val density: Density,
        private val viewWidthDp: MutableState<Dp>
    ) : Function1<IntSize, Unit> {
        override fun invoke(size: IntSize) {
            // invoke AFTER layout is measured (we need to provide calculations in [Density] respect)
            viewWidthDp.value = with(density) { size.width.toDp() }
        }
    }
}
