/*
 * Applies a mute toggle: when unmuting, it first loads and plays the given background sound, then
 * records the muted flag in the view state.
 */
package com.belbetec.game.slots.screen

import kotlinx.coroutines.flow.update

internal class SoundToggleHandler(
    private val viewModel: SlotsViewModel,
) {

    suspend operator fun invoke(
        muted: Boolean,
        gameSound: SlotsViewModel.BackgroundSound,
    ) {
        if (!muted) {
            viewModel.loadMusicAndPlay(sound = gameSound)
        }
        viewModel._viewState.update {
            it.copy(soundMuted = muted)
        }
    }
}
