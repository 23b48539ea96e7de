/*
 * Maps a header event to a title mode and stores it in the shared title state.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.MutableState
import com.belbetec.game.slots.screen.model.SlotsHeaderEvent

private fun handleTitleEvent(event: SlotsHeaderEvent, titleState: MutableState<TitleMode>) {
    titleState.value = event.toTitleMode()
}
