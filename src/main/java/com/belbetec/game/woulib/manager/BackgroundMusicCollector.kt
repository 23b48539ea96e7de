/*
 * Takes each available configuration, downloads its background sound, stores it on the manager and
 * starts background playback for Woulib.
 */
package com.belbetec.game.woulib.manager

import com.belbetec.playerapp.base.api.model.woulib.WoulibConfigurationResponse
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.sound.BelbetecSoundGameType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Загружает фоновую музыку из конфигурации игры и запускает её воспроизведение.
 */
internal class BackgroundMusicCollector(
    private val manager: WoulibGameSessionManagerImpl,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        run {
            // Values reach here through FilterIsInstanceFlow in ConfigurationLoader, which passes
            // only Available states.
            val configuration = (value as GameConfigState.Available<WoulibConfigurationResponse>).configuration
            // music becomes null when no URL is configured; MusicPlaybackCollector later reads
            // this field to restart playback.
            manager.music = configuration.backgroundSoundUrl?.let { manager.downloadUtils.loadMusic(it) }

            manager.soundManager.playBackgroundMusic(manager.music, BelbetecSoundGameType.Woulib, false)
        }
    }
}
