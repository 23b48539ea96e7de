/*
 * Plays Bingo audio through two Android engines: a SoundPool of short preloaded samples for
 * effects, and a single MediaPlayer for background music. The constructor loads the effect samples
 * into soundIds and the 75 called-number samples into bingoNumberSoundIds. Each recorded play
 * stores its stream id in soundStreams, so mute, pause, stop and stopSlotMachineSound can stop it
 * later. The muted flow is checked before every play. playBackgroundMusic replaces the
 * MediaPlayer, stop releases it and sets it to null, and release also frees the pool, so release
 * belongs last.
 */
package com.belbetec.playerapp.base.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.SoundPool
import android.util.Log
import co.touchlab.stately.collections.ConcurrentMutableList
import com.belbetec.base.util.orFalse
import com.belbetec.common.R
import com.belbetec.common.api.model.bingo.BingoWinningCombinationType
import java.io.File
import java.io.IOException
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BingoSoundManager(private val context: Context) : BelbetecSoundManager {

    /**
     * Holds the current music player. It is null until playBackgroundMusic creates one, and null
     * again after stop, or after a playBackgroundMusic call that finds no file and no matching
     * game track.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Play methods read this before playing, so changing it affects later effect calls; mute
     * additionally pauses or restarts the music at once.
     */
    private val _muted = MutableStateFlow(false)
    override val muted: StateFlow<Boolean>
        get() = _muted
    /**
     * Allows up to 20 samples to sound at once, routed as game audio.
     */
    private val soundPool =
        SoundPool.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .build()
            )
            .setMaxStreams(20)
            .build()
    /**
     * Maps each effect to the sample id returned by SoundPool.load. A sound absent here is skipped
     * by playSound and gives null from getSoundId.
     */
    private val soundIds: ConcurrentMap<BelbetecSound, Int> = ConcurrentHashMap()
    /**
     * Index i holds the sample for called number i + 1.
     */
    private val bingoNumberSoundIds = ConcurrentMutableList<Int>()
    /**
     * Holds the last stream id started per sound, or an empty Optional once that stream was
     * stopped. It is used to stop a previous stream before a replay and to silence everything on
     * mute, pause and stop.
     */
    private val soundStreams: ConcurrentMap<BelbetecSound, Optional<Int>> = ConcurrentHashMap()

    init {
        // Loading is asynchronous; the listener only logs the sample id and status.
        soundPool.setOnLoadCompleteListener { _, sampleId, status -> Log.d(TAG, "Loaded: $sampleId, $status") }
        initSounds()
    }

    override fun mute(isMuted: Boolean) {
        _muted.value = isMuted
        // Muting stops every recorded SoundPool stream and marks it empty, so later stop passes
        // skip it. Unmuting restarts only the MediaPlayer, never the effects that were stopped.
        if (isMuted) {
            mediaPlayer?.pause()
            soundStreams.forEach { (k, v) ->
                if (v != null) {
                    if (v.isPresent) {
                        soundPool.stop(v.get())
                    }
                    soundStreams.put(k, Optional.empty())
                }
            }
        } else {
            mediaPlayer?.let {
                try {
                    // start throws IllegalStateException when the player is not in a startable
                    // state; here that is only logged.
                    it.start()
                } catch (e: IllegalStateException) {
                    Log.e(TAG, "start() failed")
                }
            }
        }
    }

    private fun loadSound(sound: Int): Int {
        // Loads at priority 1 and returns the sample id that play needs later.
        return soundPool.load(context, sound, 1)
    }

    private fun initSounds() {
        soundIds[BelbetecSound.KenoError] = loadSound(R.raw.error_button_01)
        soundIds[BelbetecSound.BingoWinLine1] = loadSound(R.raw.bingo_win_line_1)
        soundIds[BelbetecSound.BingoWinSquare1] = loadSound(R.raw.bingo_win_square_1)
        soundIds[BelbetecSound.BingoWinX1] = loadSound(R.raw.bingo_3_by_3)
        soundIds[BelbetecSound.BingoWinCorners1] = loadSound(R.raw.bingo_win_corners_1)
        soundIds[BelbetecSound.BingoWinBlackout1] = loadSound(R.raw.bingo_win_blackout_1)
        soundIds[BelbetecSound.BingoAction] = loadSound(R.raw.bingo_action)
        soundIds[BelbetecSound.BingoSelect] = loadSound(R.raw.select_bingo_card)
        soundIds[BelbetecSound.BingoNumberMatch] = loadSound(R.raw.bingo_number_match)
        soundIds[BelbetecSound.BingoStartRound] = loadSound(R.raw.bingo_start_round)
        soundIds[BelbetecSound.SlotsSlotMachineChinChin] = loadSound(R.raw.slot_machine_spin_loop_01_short)
        loadBingoNumberSounds()
    }

    private fun loadBingoNumberSounds() {
        val list =
            listOf<Int>(
                R.raw.bingo_number_1,
                R.raw.bingo_number_2,
                R.raw.bingo_number_3,
                R.raw.bingo_number_4,
                R.raw.bingo_number_5,
                R.raw.bingo_number_6,
                R.raw.bingo_number_7,
                R.raw.bingo_number_8,
                R.raw.bingo_number_9,
                R.raw.bingo_number_10,
                R.raw.bingo_number_11,
                R.raw.bingo_number_12,
                R.raw.bingo_number_13,
                R.raw.bingo_number_14,
                R.raw.bingo_number_15,
                R.raw.bingo_number_16,
                R.raw.bingo_number_17,
                R.raw.bingo_number_18,
                R.raw.bingo_number_19,
                R.raw.bingo_number_20,
                R.raw.bingo_number_21,
                R.raw.bingo_number_22,
                R.raw.bingo_number_23,
                R.raw.bingo_number_24,
                R.raw.bingo_number_25,
                R.raw.bingo_number_26,
                R.raw.bingo_number_27,
                R.raw.bingo_number_28,
                R.raw.bingo_number_29,
                R.raw.bingo_number_30,
                R.raw.bingo_number_31,
                R.raw.bingo_number_32,
                R.raw.bingo_number_33,
                R.raw.bingo_number_34,
                R.raw.bingo_number_35,
                R.raw.bingo_number_36,
                R.raw.bingo_number_37,
                R.raw.bingo_number_38,
                R.raw.bingo_number_39,
                R.raw.bingo_number_40,
                R.raw.bingo_number_41,
                R.raw.bingo_number_42,
                R.raw.bingo_number_43,
                R.raw.bingo_number_44,
                R.raw.bingo_number_45,
                R.raw.bingo_number_46,
                R.raw.bingo_number_47,
                R.raw.bingo_number_48,
                R.raw.bingo_number_49,
                R.raw.bingo_number_50,
                R.raw.bingo_number_51,
                R.raw.bingo_number_52,
                R.raw.bingo_number_53,
                R.raw.bingo_number_54,
                R.raw.bingo_number_55,
                R.raw.bingo_number_56,
                R.raw.bingo_number_57,
                R.raw.bingo_number_58,
                R.raw.bingo_number_59,
                R.raw.bingo_number_60,
                R.raw.bingo_number_61,
                R.raw.bingo_number_62,
                R.raw.bingo_number_63,
                R.raw.bingo_number_64,
                R.raw.bingo_number_65,
                R.raw.bingo_number_66,
                R.raw.bingo_number_67,
                R.raw.bingo_number_68,
                R.raw.bingo_number_69,
                R.raw.bingo_number_70,
                R.raw.bingo_number_71,
                R.raw.bingo_number_72,
                R.raw.bingo_number_73,
                R.raw.bingo_number_74,
                R.raw.bingo_number_75,
            )
        // Loads list[0] through list[74] in order, so the list ends up with exactly 75 entries;
        // for example, number 12 lands at index 11.
        for (i in 1 until 76) {
            bingoNumberSoundIds.add(loadSound(list[i - 1]))
        }
    }

    override fun playSound(sound: BelbetecSound) {
        // Replaying the same sound first stops its earlier stream, so each BelbetecSound has at
        // most one recorded stream. The new stream plays once (loop 0) at full volume and normal
        // rate.
        if (_muted.value) return
        // Sounds that initSounds does not load, such as most Keno or Roulette members, do nothing
        // here.
        soundIds[sound]?.let {
            soundStreams[sound]?.let {
                if (it.isPresent) {
                    soundPool.stop(it.get())
                    soundStreams[sound] = Optional.empty<Int>()
                }
            }
            soundStreams[sound] = Optional.of(soundPool.play(it, 1.0f, 1.0f, 1, 0, 1.0f))
        }
    }

    /**
     * Lets a caller keep a sample id and replay it through playSoundRaw.
     */
    override fun getSoundId(sound: BelbetecSound): Int? = soundIds[sound]

    override fun playSoundRaw(soundId: Int) {
        if (_muted.value) return
        // This stream is not recorded in soundStreams, so mute, pause and stop do not reach it.
        soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f)
    }

    /**
     * Restarts the current MediaPlayer from position 0 unless it is already playing; it reuses
     * whatever player playBackgroundMusic last set up.
     */
    override fun playCarEngineSound() {
        if (_muted.value) return
        mediaPlayer?.let {
            try {
                if (it.isPlaying) return
                it.seekTo(0)
                it.start()
            } catch (e: IllegalStateException) {
                Log.e(TAG, "start() failed")
            }
        }
    }

    /**
     * Pauses the music without releasing it, so resume can continue it, then stops and clears
     * every recorded effect stream.
     */
    override fun pause() {
        Log.d(TAG, "pause: ")
        try {
            if (mediaPlayer?.isPlaying.orFalse()) {
                mediaPlayer?.pause()
            }
        } catch (e: IllegalStateException) {
            Log.e(TAG, "pause() failed")
        } catch (e: NullPointerException) {
            Log.e(TAG, "pause() failed")
        } catch (e: Exception) {
            Log.e(TAG, "pause() failed")
        }
        stopCarEngineSound()
        soundStreams.forEach { (k, v) ->
            if (v != null) {
                if (v.isPresent) {
                    soundPool.stop(v.get())
                }
                soundStreams.put(k, Optional.empty())
            }
        }
    }

    /**
     * Only the MediaPlayer is resumed; effect streams cleared by pause stay stopped. While muted
     * nothing restarts, and mute(false) restarts the music instead.
     */
    override fun resume() {
        Log.d(TAG, "resume: ")
        if (_muted.value) return
        mediaPlayer?.let {
            try {
                if (!it.isPlaying) it.start()
            } catch (e: IllegalStateException) {
                Log.e(TAG, "start() failed")
            }
        }
    }

    /**
     * Pauses rather than stops, so playCarEngineSound can start the same player again after
     * seeking to 0.
     */
    override fun stopCarEngineSound() {
        mediaPlayer?.let {
            try {
                if (it.isPlaying) it.pause()
            } catch (e: IllegalStateException) {
                Log.e(TAG, "pause() failed")
            }
        }
    }

    /**
     * The player stays allocated until stop or the next playBackgroundMusic releases it.
     */
    override fun stopBackgroundMusic() {
        mediaPlayer?.let {
            try {
                it.stop()
            } catch (e: IllegalStateException) {
                Log.e(TAG, "stop() failed")
            }
        }
    }

    /**
     * Tears down playback: effects are stopped and cleared, then the player is stopped. The
     * finally block releases it and nulls the field even if stop threw, so no later call reaches a
     * released player.
     */
    override fun stop() {
        Log.d(TAG, "stop: ")
        stopCarEngineSound()
        soundStreams.forEach { (k, v) ->
            if (v != null) {
                if (v.isPresent) {
                    soundPool.stop(v.get())
                }
                soundStreams.put(k, Optional.empty())
            }
        }
        mediaPlayer?.let {
            try {
                it.stop()
                Log.e(TAG, "stop() - stopped")
            } catch (e: IllegalStateException) {
                Log.e(TAG, "stop() failed")
            } finally {
                it.release()
                mediaPlayer = null
                Log.e(TAG, "stop() - released")
            }
        }
    }

    /**
     * Stops only the two slot sounds and leaves other streams playing. This class never loads
     * SlotsAirPlane, so no stream is ever recorded under it here.
     */
    override fun stopSlotMachineSound() {
        Log.d(TAG, "stopSlotMachineSound: ")
        soundStreams[BelbetecSound.SlotsAirPlane]?.let {
            if (it.isPresent) {
                soundPool.stop(it.get())
                soundStreams[BelbetecSound.SlotsAirPlane] = Optional.empty<Int>()
            }
        }
        soundStreams[BelbetecSound.SlotsSlotMachineChinChin]?.let {
            if (it.isPresent) {
                soundPool.stop(it.get())
                soundStreams[BelbetecSound.SlotsSlotMachineChinChin] = Optional.empty<Int>()
            }
        }
    }

    /**
     * Delegates to stop, which releases the MediaPlayer and clears it, then releases the SoundPool.
     */
    override fun release() {
        stop()
        soundPool.release()
    }

    /**
     * A non-null file takes precedence over game; only when music is null is a bundled track
     * chosen by game.
     */
    override fun playBackgroundMusic(
        music: File?,
        game: BelbetecSoundGameType,
        play: Boolean,
        loop: Boolean
    ) {
        Log.d(TAG, "playBackgroundMusic: $music, $game, $play, $loop")
        try {
            // When music is already playing, the call returns here, and the requested file, game
            // and loop setting are not applied.
            if (mediaPlayer?.isPlaying.orFalse()) {
                Log.d(TAG, "playBackgroundMusic - already playing: $music, $game, $play")
                return
            }
        } catch (e: IllegalStateException) {
            Log.e(TAG, "isPlaying() failed")
        } catch (e: NullPointerException) {
            Log.e(TAG, "isPlaying() failed")
        } catch (e: Exception) {
            Log.e(TAG, "isPlaying() failed")
        }
        // Any previous player is stopped and then released in finally, so a failing stop still
        // leaves mediaPlayer null before a new one is made.
        try {
            mediaPlayer?.stop()
        } catch (e: IllegalStateException) {
            Log.e(TAG, "isPlaying() failed")
        } catch (e: NullPointerException) {
            Log.e(TAG, "isPlaying() failed")
        } catch (e: Exception) {
            Log.e(TAG, "isPlaying() failed")
        } finally {
            mediaPlayer?.release()
            mediaPlayer = null
        }
        if (music != null) {
            val mediaPlayer = MediaPlayer()
            // The field is set before setup, so stop or the next call can release this player even
            // when setDataSource or prepare throws.
            this.mediaPlayer = mediaPlayer

            try {
                mediaPlayer.isLooping = loop
                // Music plays at 0.75 volume, while SoundPool effects play at 1.0.
                mediaPlayer.setVolume(0.75f, 0.75f)
                mediaPlayer.setDataSource(music.absolutePath)
                mediaPlayer.prepare()
                // With play false, the player is prepared but left idle; resume, unmute or
                // playCarEngineSound can start it later.
                if (play && !_muted.value) {
                    Log.d(TAG, "playBackgroundMusic: start")
                    mediaPlayer.start()
                }
            } catch (e: IllegalStateException) {
                Log.e(TAG, "prepare() failed")
            } catch (e: NullPointerException) {
                Log.e(TAG, "prepare() failed")
            } catch (e: IOException) {
                Log.e(TAG, "prepare() failed")
            }
        } else {
            // Slot3 and Slot4 share one track; game types not listed leave mediaPlayer null.
            when (game) {
                BelbetecSoundGameType.Slot3,
                BelbetecSoundGameType.Slot4 -> {
                    Log.d(TAG, "playBackgroundMusic: slots")
                    val mediaPlayer = MediaPlayer.create(context, R.raw.ama_soul_main_version_afrobeat)
                    mediaPlayer.isLooping = loop
                    if (play && !_muted.value) {
                        mediaPlayer.start()
                    }
                    this.mediaPlayer = mediaPlayer
                }
                BelbetecSoundGameType.Woulib -> {
                    val mediaPlayer = MediaPlayer.create(context, R.raw.come_me_loop_01_afrobeat_pop_s)
                    mediaPlayer.isLooping = loop
                    if (play && !_muted.value) {
                        mediaPlayer.start()
                    }
                    this.mediaPlayer = mediaPlayer
                }
                BelbetecSoundGameType.Bingo -> {
                    Log.d(TAG, "playBackgroundMusic: bingo")
                    val mediaPlayer = MediaPlayer.create(context, R.raw.bingo_background)
                    mediaPlayer.isLooping = loop
                    if (play && !_muted.value) {
                        mediaPlayer.start()
                    }
                    this.mediaPlayer = mediaPlayer
                }
                else -> {
                    // noop
                }
            }
        }
    }

    /**
     * Each combination maps to one fixed sample and then goes through playSound's mute check and
     * its stopping of any earlier stream of that sound; for example, FOUR_CORNERS plays
     * BingoWinCorners1.
     */
    override fun playBingoWinSound(winType: BingoWinningCombinationType, playShortest: Boolean) {
        val sound =
            when (winType) {
                BingoWinningCombinationType.SQUARE -> BelbetecSound.BingoWinSquare1
                BingoWinningCombinationType.LINE -> BelbetecSound.BingoWinLine1
                BingoWinningCombinationType.THREE_BY_THREE -> BelbetecSound.BingoWinX1
                BingoWinningCombinationType.FOUR_CORNERS -> BelbetecSound.BingoWinCorners1
                BingoWinningCombinationType.BLACKOUT -> BelbetecSound.BingoWinBlackout1
            }
        playSound(sound)
    }

    /**
     * number must be 1 to 75: number 1 reads index 0, while 0 or 76 fall outside the list and
     * throw. Unlike playSound, the earlier number stream is not stopped first; its id is
     * overwritten, so only the latest call stays reachable by mute, pause and stop.
     */
    override fun playBingoNumber(number: Int) {
        if (_muted.value) return
        soundStreams[BelbetecSound.BingoNumber] =
            Optional.of(soundPool.play(bingoNumberSoundIds[number - 1], 1.0f, 1.0f, 1, 0, 1.0f))
    }

    /**
     * Unlike playSound, the previous reel stream is not stopped before the new one starts.
     * getValue finds the key because initSounds always stores SlotsSlotMachineChinChin.
     */
    override fun playReelSound() {
        if (_muted.value) return
        soundStreams[BelbetecSound.SlotsSlotMachineChinChin] =
            Optional.of(
                soundPool.play(
                    soundIds.getValue(BelbetecSound.SlotsSlotMachineChinChin),
                    1.0f,
                    1.0f,
                    1,
                    0,
                    1.0f
                )
            )
    }

    override fun playMinesMusic() {}

    override fun stopMinesMusic() {}

    companion object {
        private const val TAG = "SoundManager"
    }
}
