/*
 * Loads a fixed set of raw audio resources into one SoundPool when constructed, and plays them on
 * request by enum key. The constructor fills soundPoolMap through initKenoSounds, so every Sound
 * constant has a sample ID before any caller can reach playSound. playSound looks up that ID and
 * plays it at a level read from the music stream on each call.
 */
package com.belbetec.base.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import com.belbetec.base.R

class BelbetecSoundManager(private val context: Context) {
    /**
     * Up to 20 sounds can overlap, and the music stream type ties playback to the same stream
     * whose volume playSound reads.
     */
    private val soundPool: SoundPool =
        SoundPool.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build()
            )
            .setMaxStreams(20)
            .build()
    /**
     * Filled only during construction, and each value is the sample ID returned by SoundPool.load.
     */
    private val soundPoolMap: MutableMap<Sound, Int> = mutableMapOf()
    private val audioManager: AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    init {
        initKenoSounds()
    }

    /**
     * SoundPool loads asynchronously, so the returned ID may not be playable until its load
     * completes.
     */
    private fun loadSound(sound: Int): Int {
        return soundPool.load(context, sound, 1)
    }

    private fun initKenoSounds() {
        soundPoolMap[Sound.KenoError] = loadSound(R.raw.error_button_01)
        soundPoolMap[Sound.KenoNotification] = loadSound(R.raw.notification_alert_127)
        soundPoolMap[Sound.KenoNumberMatched] = loadSound(R.raw.ding_09_bell)
        soundPoolMap[Sound.KenoWonJackpot] = loadSound(R.raw.slot_machine_jackpot_3_1_5sec)
        soundPoolMap[Sound.KenoWonNonJackpot] = loadSound(R.raw.right_answer_ding_ding_game_sh)
        soundPoolMap[Sound.KenoButtonPressed] = loadSound(R.raw.perfect_clean_app_button_click)
        soundPoolMap[Sound.KenoButtonClear] = loadSound(R.raw.magic_bloop_ding_2)
        soundPoolMap[Sound.KenoButtonPlay] = loadSound(R.raw.button_devs_fun_enjoyable)
        soundPoolMap[Sound.RouletteBigCollectCasinoChips] = loadSound(R.raw.big_collect_casino_chips)
        soundPoolMap[Sound.RouletteCasinoChipsStacksCollectSounds] =
            loadSound(R.raw.casino_chips_stacks_collect_so)
        soundPoolMap[Sound.RouletteCasinoRouletteSpin] = loadSound(R.raw.casino_roulette_spin)
        soundPoolMap[Sound.RouletteMediumCollectCasinoChips] =
            loadSound(R.raw.medium_collect_casino_chips)
        soundPoolMap[Sound.RouletteSingleCasinoChip] = loadSound(R.raw.single_casino_chip)
        soundPoolMap[Sound.RouletteWrongIncorrectFailureAnswer] =
            loadSound(R.raw.wrong_incorrect_failure_answer)
    }

    fun playSound(sound: Sound) {
        // A missing key plays nothing, but init loads all 14 constants, so this branch always
        // runs.
        soundPoolMap[sound]?.let { soundId ->
            val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
            // Plays at the same level on both channels, with priority 1, no loop and normal rate;
            // when the music stream is at 0, the sound is silent.
            soundPool.play(soundId, volume, volume, 1, 0, 1.0f)
        }
    }

    enum class Sound {
        KenoNotification,
        KenoError,
        KenoNumberMatched,
        KenoWonNonJackpot,
        KenoWonJackpot,
        KenoButtonPressed,
        KenoButtonPlay,
        KenoButtonClear,
        RouletteSingleCasinoChip,
        RouletteCasinoChipsStacksCollectSounds,
        RouletteWrongIncorrectFailureAnswer,
        RouletteBigCollectCasinoChips,
        RouletteMediumCollectCasinoChips,
        RouletteCasinoRouletteSpin
    }
}
