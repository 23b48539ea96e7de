/*
 * Restarts audio when a false value arrives: background music if one was downloaded, then the
 * engine sound through the manager.
 */
package com.belbetec.game.woulib.manager

import com.belbetec.playerapp.base.sound.BelbetecSoundGameType
import kotlinx.coroutines.flow.FlowCollector

/**
 * При значении `false` снова запускает фоновую музыку и вызывает `playEngineIfNeeded`.
 */
internal class MusicPlaybackCollector(
    private val manager: WoulibGameSessionManagerImpl,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            // If no music was loaded, background playback is skipped, but playEngineIfNeeded still
            // runs; true values do nothing.
            manager.music?.let { manager.soundManager.playBackgroundMusic(it, BelbetecSoundGameType.Woulib, false) }
            manager.playEngineIfNeeded()
        }
    }
}
