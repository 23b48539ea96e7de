/*
 * Suspends for 300 milliseconds, then sets the given background flag to true.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun setBackgroundAfterDelay(backgroundState: MutableState<Boolean>) {
    delay(300)
    backgroundState.value = true
}
