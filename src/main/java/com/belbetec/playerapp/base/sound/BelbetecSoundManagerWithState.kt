/*
 * Wraps another BelbetecSoundManager and adds a per-game mute flag that is stored in a preferences
 * DataStore. The flag is read through BelbetecSoundStateStorage into a StateFlow, and its current
 * value gates every play and resume call: when muted, those calls return without reaching the
 * wrapped manager. mute saves the new flag in a background coroutine and forwards it to the
 * wrapped manager right away. Stop, pause, release and id lookup always pass straight through.
 */
package com.belbetec.playerapp.base.sound

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.belbetec.common.api.model.bingo.BingoWinningCombinationType
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class BelbetecSoundManagerWithState(
    gameType: BelbetecSoundGameType,
    private val soundManager: BelbetecSoundManager,
    dataStore: DataStore<Preferences>
) : BelbetecSoundManager, CoroutineScope {

    /**
     * Coroutines launched from this object run on the IO dispatcher, including the mute write and
     * the eager collection behind muted.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO

    private val settings = BelbetecSoundStateStorage(gameType, dataStore)

    override val muted: StateFlow<Boolean> = settings.mutedState
        .map { it.muted }
        .stateIn(this, SharingStarted.Eagerly, runBlocking { settings.mutedState.first().muted })

    override fun playSound(sound: BelbetecSound) {
        if (muted.value) return
        soundManager.playSound(sound)
    }

    override fun playCarEngineSound() {
        if (muted.value) return
        soundManager.playCarEngineSound()
    }

    override fun playMinesMusic() {
        if (muted.value) return
        soundManager.playMinesMusic()
    }

    override fun resume() {
        if (muted.value) return
        soundManager.resume()
    }

    override fun mute(isMuted: Boolean) {
        // The write is asynchronous, and muted.value changes only after DataStore emits the edited
        // preferences, so a play call made right after mute(true) can still be forwarded.
        launch {
            settings.updateMutedState(isMuted)
        }
        // The wrapped manager is told at once, whether or not the stored write later succeeds.
        soundManager.mute(isMuted)
    }

    override fun playBackgroundMusic(music: File?, game: BelbetecSoundGameType, play: Boolean, loop: Boolean) {
        if (muted.value) return
        soundManager.playBackgroundMusic(music, game, play, loop)
    }

    override fun playReelSound() {
        if (muted.value) return
        soundManager.playReelSound()
    }

    override fun playBingoWinSound(winType: BingoWinningCombinationType, playShortest: Boolean) {
        if (muted.value) return
        soundManager.playBingoWinSound(winType, playShortest)
    }

    override fun playBingoNumber(number: Int) {
        if (muted.value) return
        soundManager.playBingoNumber(number)
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Passthrough Methods
    ////////////////////////////////////////////////////////////////////////////////
    override fun getSoundId(sound: BelbetecSound) = soundManager.getSoundId(sound)
    /**
     * pause is never gated while resume is, so a resume requested while muted is dropped.
     */
    override fun pause() = soundManager.pause()
    override fun playSoundRaw(soundId: Int) {
        if (muted.value) return
        soundManager.playSoundRaw(soundId)
    }
    override fun release() = soundManager.release()
    override fun stop() = soundManager.stop()
    override fun stopBackgroundMusic() = soundManager.stopBackgroundMusic()
    override fun stopCarEngineSound() = soundManager.stopCarEngineSound()
    override fun stopMinesMusic() = soundManager.stopMinesMusic()
    override fun stopSlotMachineSound() = soundManager.stopSlotMachineSound()
}
