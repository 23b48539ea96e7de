/*
 * Suspends for 300 milliseconds, then puts the shared title state back to TitleMode.Idle.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun resetTitleAfterDelay(titleState: MutableState<TitleMode>) {
    delay(300)
    titleState.value = TitleMode.Idle
}
