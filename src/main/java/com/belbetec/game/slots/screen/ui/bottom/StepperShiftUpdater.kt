/*
 * Turns each animation frame value into a Dp offset by scaling it by 250.dp and ignores the
 * velocity, so -0.5 becomes -125.dp.
 */
package com.belbetec.game.slots.screen.ui.bottom

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal fun StepperShiftUpdater(
    stepperShiftState: MutableState<Dp>
): (Float, Float) -> Unit = { value, _ ->
    stepperShiftState.value = 250.dp * value
}
