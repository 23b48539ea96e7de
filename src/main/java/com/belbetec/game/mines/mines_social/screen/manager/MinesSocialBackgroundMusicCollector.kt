/*
 * Asks the manager's sound manager for looping Mines Social background music each time an
 * available configuration arrives. The music file is loaded from the configuration's sound URL.
 */
package com.belbetec.game.mines.mines_social.screen.manager

import com.belbetec.playerapp.base.api.model.mines.MinesSocialConfigurationResponse
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.sound.BelbetecSoundGameType

import kotlinx.coroutines.flow.FlowCollector

internal class MinesSocialBackgroundMusicCollector(
    private val manager: MinesSocialGameManagerImpl
) : FlowCollector<GameConfigState.Available<MinesSocialConfigurationResponse>> {
    override suspend fun emit(value: GameConfigState.Available<MinesSocialConfigurationResponse>) {
        // When backgroundSoundUrl is null, loadMusic is skipped and null is passed as the music
        // file. Playback is requested again on every emitted configuration.
        manager.soundManager.playBackgroundMusic(
            backgroundMusicFile = value.configuration.backgroundSoundUrl?.let { manager.downloadUtils.loadMusic(it) },
            gameType = BelbetecSoundGameType.MinesSocial,
            loop = true
        )
    }
}
