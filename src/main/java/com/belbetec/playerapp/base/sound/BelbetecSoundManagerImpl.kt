/*
 * Plays game audio through two channels: a SoundPool holding short effects that are queued for
 * loading at construction, and one MediaPlayer for looping music. initSounds maps each
 * BelbetecSound to a pool id in soundIds, and each tracked play records its stream id in
 * soundStreams. That record lets the same sound, or all sounds on pause, stop and mute, be cut off
 * later. playBackgroundMusic is the only place that creates the MediaPlayer; the engine, mines,
 * pause, resume and mute calls just start, pause or seek whichever player it left, and their
 * player steps do nothing while it is null. stop and release tear that player down and null it,
 * while the pool stays loaded.
 */
package com.belbetec.playerapp.base.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.SoundPool
import android.util.Log
import com.belbetec.base.util.orFalse
import com.belbetec.common.R
import com.belbetec.common.api.model.bingo.BingoWinningCombinationType
import java.io.File
import java.io.IOException
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BelbetecSoundManagerImpl(
    private val context: Context
) : BelbetecSoundManager {

    override val muted: StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Single player shared by background music, car engine and mines music; it is null until
     * playBackgroundMusic builds one, and null again after stop, release or a game with no
     * built-in track.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Up to 20 effect streams can sound at once; USAGE_GAME routes them as game audio.
     */
    private val soundPool: SoundPool = SoundPool.Builder()
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                .setUsage(AudioAttributes.USAGE_GAME)
                .build()
        )
        .setMaxStreams(20)
        .build()

    /**
     * Pool id for each effect, filled once by initSounds; a sound missing here is silently skipped
     * by playSound.
     */
    private val soundIds = ConcurrentHashMap<BelbetecSound, Int>()
    /**
     * Last stream started for each sound by playSound or playReelSound; Optional.empty marks one
     * already stopped, and a key appears only after its first play.
     */
    private val soundStreams = ConcurrentHashMap<BelbetecSound, Optional<Int>>()
    /**
     * Muting pauses music and stops every tracked effect; unmuting only calls start on the music
     * player, so effects cut off by muting are not replayed, and start runs even if the music was
     * paused before muting.
     */
    override fun mute(isMuted: Boolean) {
        if (isMuted) {
            mediaPlayer?.pause()
            // ConcurrentHashMap lets existing keys be reassigned during forEach without a
            // ConcurrentModificationException.
            soundStreams.forEach { (key, value) ->
                if (value?.isPresent == true) {
                    soundPool.stop(value.get())
                }
                soundStreams[key] = Optional.empty()
            }
        } else {
            mediaPlayer?.start()
        }
    }

    /**
     * Runs after the property initializers above, so soundPool and soundIds already exist when the
     * sounds are queued.
     */
    init {
        // load returns an id at once and decodes in the background; this listener only logs the
        // result, so nothing waits for loading, and a play issued before it finishes may be
        // silent.
        soundPool.setOnLoadCompleteListener { soundPool, sampleId, status ->
            Log.d(TAG, "Loaded: $sampleId, $status")
        }
        initSounds()
    }

    private fun initSounds() {
        fun loadSound(sound: Int): Int {
            return soundPool.load(context, sound, 1)
        }

        // Each call queues one raw resource; only sounds registered here can be played by
        // playSound, playBingoWinSound or playReelSound.
        soundIds[BelbetecSound.SoccerComboInsuranceAvailable] = loadSound(R.raw.soccer_combo_insurance_available)

        soundIds[BelbetecSound.MinesBoom] = loadSound(R.raw.slimy_bomb_explosion_01)

        soundIds[BelbetecSound.KenoError] = loadSound(R.raw.error_button_01)
        soundIds[BelbetecSound.KenoNotification] = loadSound(R.raw.notification_alert_127)
        soundIds[BelbetecSound.KenoNumberMatched] = loadSound(R.raw.ding_09_bell)
        soundIds[BelbetecSound.KenoWonJackpot] = loadSound(R.raw.slot_machine_jackpot_3_1_5sec)
        soundIds[BelbetecSound.KenoWonNonJackpot] = loadSound(R.raw.right_answer_ding_ding_game_sh)

        soundIds[BelbetecSound.KenoButtonPressed] = loadSound(R.raw.perfect_clean_app_button_click)
        soundIds[BelbetecSound.KenoButtonClear] = loadSound(R.raw.magic_bloop_ding_2)
        soundIds[BelbetecSound.KenoButtonPlay] = loadSound(R.raw.button_devs_fun_enjoyable)

        soundIds[BelbetecSound.RouletteBigCollectCasinoChips] = loadSound(R.raw.big_collect_casino_chips)
        soundIds[BelbetecSound.RouletteCasinoChipsStacksCollectSounds] = loadSound(R.raw.casino_chips_stacks_collect_so)
        soundIds[BelbetecSound.RouletteCasinoRouletteSpin] = loadSound(R.raw.casino_roulette_spin)
        soundIds[BelbetecSound.RouletteMediumCollectCasinoChips] = loadSound(R.raw.medium_collect_casino_chips)
        soundIds[BelbetecSound.RouletteSingleCasinoChip] = loadSound(R.raw.single_casino_chip)
        soundIds[BelbetecSound.RouletteWrongIncorrectFailureAnswer] = loadSound(R.raw.wrong_incorrect_failure_answer)

        soundIds[BelbetecSound.BigSixWheelClick] = loadSound(R.raw.wheel_arrow_click)

        soundIds[BelbetecSound.WoulibCarExploded] = loadSound(R.raw.car_explosion_3)

        soundIds[BelbetecSound.WoulibBeep] = loadSound(R.raw.countdown_beep)

        soundIds[BelbetecSound.WoulibFinalBeep] = loadSound(R.raw.countdown_final_beep)

        soundIds[BelbetecSound.PokerDealFiveCards] = loadSound(R.raw.deal_five_cards)

        soundIds[BelbetecSound.PokerDealOneCard] = loadSound(R.raw.deal_one_card)

        soundIds[BelbetecSound.HiLoCountDown] = loadSound(R.raw.hilo_countdown)

        soundIds[BelbetecSound.HiLoButtonClick] = loadSound(R.raw.hilo_button_click)

        soundIds[BelbetecSound.SlotsWin] = loadSound(R.raw.slot_machine_jackpot_3)

        soundIds[BelbetecSound.SlotsAirPlane] = loadSound(R.raw.airplane_airliner_landing_airc)

        soundIds[BelbetecSound.SlotsSlotMachineChinChin] = loadSound(R.raw.slot_machine_spin_loop_01_short)

        soundIds[BelbetecSound.BingoWinLine1] = loadSound(R.raw.bingo_win_line_1)
        soundIds[BelbetecSound.BingoWinSquare1] = loadSound(R.raw.bingo_win_square_1)
        soundIds[BelbetecSound.BingoWinX1] = loadSound(R.raw.bingo_3_by_3)
        soundIds[BelbetecSound.BingoWinCorners1] = loadSound(R.raw.bingo_win_corners_1)
        soundIds[BelbetecSound.BingoWinBlackout1] = loadSound(R.raw.bingo_win_blackout_1)
    }

    /**
     * Restarts rather than overlaps: two quick KenoButtonPressed calls stop the first stream
     * before starting the second, leaving one id in soundStreams.
     */
    override fun playSound(sound: BelbetecSound) {
        soundIds[sound]?.let {
            soundStreams[sound]?.let {
                if (it.isPresent) {
                    soundPool.stop(it.get())
                    soundStreams[sound] = Optional.empty()
                }
            }
            // Arguments are left and right volume 1, priority 1, loop 0 (play once) and rate 1
            // (normal speed).
            soundStreams[sound] = Optional.of(soundPool.play(it, 1F, 1F, 1, 0, 1F))
        }
    }

    /**
     * The !! makes an unregistered sound throw NullPointerException rather than return null.
     */
    override fun getSoundId(sound: BelbetecSound): Int? {
        return soundIds[sound]!!
    }

    /**
     * Plays an id from getSoundId without recording the stream, so pause, stop, mute and playSound
     * cannot stop it later.
     */
    override fun playSoundRaw(soundId: Int) {
        soundPool.play(soundId, 1F, 1F, 1, 0, 1F)
    }

    /**
     * Starts the shared music player from the beginning unless it is already playing; it plays
     * whatever track playBackgroundMusic loaded last.
     */
    override fun playCarEngineSound() {
        Log.d(TAG, "Try to play engine")
        if (mediaPlayer == null) Log.d(TAG, "Engine sound started - media player is null")
        mediaPlayer?.let {
            try {
                Log.d(TAG, "Engine sound started")
                // Returns from the whole method, so a running track is not rewound.
                if (it.isPlaying) return@playCarEngineSound
                Log.d(TAG, "Engine sound started - !!!")
                it.seekTo(0)
                it.start()
            } catch (e: IllegalStateException) {
                Log.e(TAG, "start() failed")
            }
        }
    }

    /**
     * Pauses instead of stopping, so the player stays prepared and playCarEngineSound can seek and
     * start it again.
     */
    override fun stopCarEngineSound() {
        mediaPlayer?.let {
            try {
                if (it.isPlaying) {
                    it.pause()
                }
            } catch (e: IllegalStateException) {
                Log.e(TAG, "pause() failed")
            }
        }
    }

    /**
     * Pauses the music, then stops and clears every tracked effect stream; resume brings back only
     * the music.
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
        // Pauses the player again only if it still reports playing, so after the pause above this
        // step does nothing to it.
        stopCarEngineSound()
        soundStreams.forEach { (key, value) ->
            if (value?.isPresent == true) {
                soundPool.stop(value.get())
            }
            soundStreams[key] = Optional.empty()
        }
    }

    /**
     * Starts the music player if it is idle; after stopBackgroundMusic the player would need
     * preparing again, so start throws and only the log line results.
     */
    override fun resume() {
        Log.d(TAG, "resume: ")
        mediaPlayer?.let {
            try {
                if (!it.isPlaying) {
                    it.start()
                }
            } catch (e: IllegalStateException) {
                Log.e(TAG, "start() failed")
            }
        }
    }

    /**
     * Stops without releasing; the player stays assigned but unprepared until playBackgroundMusic
     * replaces it.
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
     * Forces looping and rewinds before starting, so each call after stopMinesMusic begins the
     * track again.
     */
    override fun playMinesMusic() {
        mediaPlayer?.let {
            try {
                if (!it.isPlaying) {
                    it.isLooping = true
                    it.seekTo(0)
                    it.start()
                    Log.e(TAG, "play() started")
                } else {
                    Log.e(TAG, "play() already playing")
                }
            } catch (e: IllegalStateException) {
                Log.e(TAG, "play() failed")
            }
        }
    }

    override fun stopMinesMusic() {
        mediaPlayer?.let {
            try {
                it.pause()
            } catch (e: IllegalStateException) {
                Log.e(TAG, "stop() failed")
            }
        }
    }

    /**
     * Full teardown: the engine is paused, every tracked effect is stopped, and then the music
     * player is stopped and released.
     */
    override fun stop() {
        Log.d(TAG, "stop: ")
        stopCarEngineSound()
        soundStreams.forEach { (key, value) ->
            if (value?.isPresent == true) {
                soundPool.stop(value.get())
            }
            soundStreams[key] = Optional.empty()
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
     * Stops only the airplane and reel streams and leaves other effects playing; only the latest
     * reel stream is tracked.
     */
    override fun stopSlotMachineSound() {
        Log.d(TAG, "stopSlotMachineSound: ")
        soundStreams[BelbetecSound.SlotsAirPlane]?.let {
            if (it.isPresent) {
                soundPool.stop(it.get())
                soundStreams[BelbetecSound.SlotsAirPlane] = Optional.empty()
            }
        }
        soundStreams[BelbetecSound.SlotsSlotMachineChinChin]?.let {
            if (it.isPresent) {
                soundPool.stop(it.get())
                soundStreams[BelbetecSound.SlotsSlotMachineChinChin] = Optional.empty()
            }
        }
    }

    /**
     * Same as stop; the SoundPool and its loaded sounds are kept, so effects can still be played.
     */
    override fun release() {
        stop()
    }

    override fun playBackgroundMusic(music: File?, game: BelbetecSoundGameType, play: Boolean, loop: Boolean) {
        Log.d(TAG, "playBackgroundMusic: $music, $game, $play")
        try {
            // This early return ignores a new file or game while music plays, so callers pause or
            // stop first; if isPlaying throws, the old player is still torn down below.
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

        // Drop the previous player before setting up the new one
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

        // A supplied file takes priority over the game's built-in track; prepare runs
        // synchronously, and play false leaves a prepared, looping player for a later resume,
        // playCarEngineSound or playMinesMusic.
        if (music != null) {
            mediaPlayer = MediaPlayer()
            // If setDataSource or prepare fails, mediaPlayer keeps the unprepared instance, so
            // later start calls throw and are only logged.
            try {
                mediaPlayer?.let {
                    it.isLooping = true
                    it.setDataSource(music.absolutePath)
                    it.prepare()
                    if (play) {
                        Log.e(TAG, "playBackgroundMusic: start")
                        it.start()
                    }
                }
            } catch (e: IllegalStateException) {
                Log.e(TAG, "prepare() failed - ${e.localizedMessage}")
            } catch (e: NullPointerException) {
                Log.e(TAG, "prepare() failed - ${e.localizedMessage}")
            } catch (e: IOException) {
                Log.e(TAG, "prepare() failed - ${e.localizedMessage}")
            } catch (e: RuntimeException) {
                Log.e(TAG, "prepare() failed - ${e.localizedMessage}")
            }
        } else {
            // Only Slot3, Slot4 and Woulib have built-in tracks; for example (null, Keno, true)
            // releases the old player and leaves mediaPlayer null, so engine and mines calls do
            // nothing.
            when (game) {
                BelbetecSoundGameType.Slot3, BelbetecSoundGameType.Slot4 -> {
                    Log.d(TAG, "playBackgroundMusic: slots")
                    // create returns a player that is already prepared, or null on failure, which
                    // the let below tolerates.
                    mediaPlayer = MediaPlayer.create(context, R.raw.ama_soul_main_version_afrobeat)
                    mediaPlayer?.let {
                        it.isLooping = true
                        if (play) {
                            it.start()
                        }
                    }
                }
                BelbetecSoundGameType.Woulib -> {
                    mediaPlayer = MediaPlayer.create(context, R.raw.come_me_loop_01_afrobeat_pop_s)
                    mediaPlayer?.let {
                        it.isLooping = true
                        if (play) {
                            it.start()
                        }
                    }
                }

                else -> {
                    // nothing
                }
            }
        }
    }

    /**
     * Maps each winning combination to its one sound and plays it through playSound, so a repeated
     * win restarts that sound.
     */
    override fun playBingoWinSound(winType: BingoWinningCombinationType, playShortest: Boolean) {
        val soundToPlay = when (winType) {
            BingoWinningCombinationType.SQUARE -> {
                BelbetecSound.BingoWinSquare1
            }
            BingoWinningCombinationType.LINE -> {
                BelbetecSound.BingoWinLine1
            }
            BingoWinningCombinationType.THREE_BY_THREE -> {
                BelbetecSound.BingoWinX1
            }
            BingoWinningCombinationType.FOUR_CORNERS -> {
                BelbetecSound.BingoWinCorners1
            }
            BingoWinningCombinationType.BLACKOUT -> {
                BelbetecSound.BingoWinBlackout1
            }
        }

        playSound(soundToPlay)
    }

    /**
     * Plays the reel effect without stopping an earlier one and overwrites its tracked id;
     * getValue would throw for an unloaded sound, but initSounds always registers this one.
     */
    override fun playReelSound() {
        soundStreams[BelbetecSound.SlotsSlotMachineChinChin] = Optional.of(
            soundPool.play(
                soundIds.getValue(BelbetecSound.SlotsSlotMachineChinChin),
                1F,
                1F,
                1,
                0,
                1F)
        )
    }

    override fun playBingoNumber(number: Int) {
    }

    companion object {
        private const val TAG = "SoundManager"
    }

}
