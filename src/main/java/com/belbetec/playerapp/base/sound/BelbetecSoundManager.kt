/*
 * Declares the audio operations the player app uses: short effects played by BelbetecSound or by
 * raw pool id, one shared music track chosen by file or game type, engine and mines controls on
 * that track, pause, resume and stop for the whole set, and a mute switch.
 */
package com.belbetec.playerapp.base.sound

import com.belbetec.common.api.model.bingo.BingoWinningCombinationType
import java.io.File
import kotlinx.coroutines.flow.StateFlow

interface BelbetecSoundManager {
    fun playSound(sound: BelbetecSound)
    fun getSoundId(sound: BelbetecSound): Int?
    fun playSoundRaw(soundId: Int)
    fun playCarEngineSound()
    fun stopCarEngineSound()
    fun playBingoWinSound(winType: BingoWinningCombinationType, playShortest: Boolean = false)
    fun playBingoNumber(number: Int)
    fun playMinesMusic()
    fun playReelSound()
    fun stopMinesMusic()
    fun pause()
    fun resume()
    fun stop()
    fun stopSlotMachineSound()
    fun release()
    fun playBackgroundMusic(
        music: File?,
        game: BelbetecSoundGameType,
        play: Boolean,
        loop: Boolean = true
    )
    fun stopBackgroundMusic()
    fun mute(isMuted: Boolean)
    val muted: StateFlow<Boolean>
}
