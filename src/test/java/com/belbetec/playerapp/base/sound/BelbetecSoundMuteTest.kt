/*
 * Tests per-game sound muting. BelbetecSoundManagerWithState wraps a shared BelbetecSoundManager
 * and a Preferences DataStore file. Its muted flow decides whether playSound reaches the wrapped
 * manager. In the mute test, the wrapped manager delegates to the real one but only records the
 * sounds it is asked to play, so the assertions read a list instead of listening for audio. The
 * other tests use the real manager under Robolectric's MediaPlayer and SoundPool shadows. They
 * reach its private soundPool field by reflection to check which raw resource was played.
 */
package com.belbetec.playerapp.base.sound

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import android.media.MediaPlayer
import android.media.SoundPool
import com.belbetec.common.R
import com.belbetec.common.api.model.bingo.BingoWinningCombinationType
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Job 43: muting a game's sounds is stored per game and drops the game's sounds until unmuted. */
@RunWith(RobolectricTestRunner::class)
class BelbetecSoundMuteTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val played = mutableListOf<BelbetecSound>()
    private val base = BelbetecSoundManagerImpl(context)
    /**
     * Delegates every member to base except playSound, which only appends to played.
     */
    private val recording = object : BelbetecSoundManager by base {
        override fun playSound(sound: BelbetecSound) {
            played += sound
        }
    }
    /**
     * One DataStore over a fixed file per test instance. Every wrapper in a test shares it, which
     * is how a second Lottery wrapper sees the flag the first one stored.
     */
    private val dataStore = PreferenceDataStoreFactory.create(
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile = { File(context.filesDir, "sounds_test.preferences_pb") }
    )

    private fun manager(game: BelbetecSoundGameType) =
        BelbetecSoundManagerWithState(gameType = game, soundManager = recording, dataStore = dataStore)

    @Test
    fun muteAndUnmuteAGameKeepsOtherGamesPlaying() = runBlocking {
        val lottery = manager(BelbetecSoundGameType.Lottery)
        val keno = manager(BelbetecSoundGameType.Keno)

        lottery.mute(true)
        // Waiting until muted reads true makes sure the play calls below run under the new state.
        withTimeout(30_000) { lottery.muted.first { it } }
        lottery.playSound(BelbetecSound.KenoNotification)
        keno.playSound(BelbetecSound.KenoError)
        // The muted lottery sound was dropped and the keno one passed, so played holds only
        // KenoError.
        assertEquals(listOf(BelbetecSound.KenoError), played)
        assertFalse(keno.muted.value)

        // A manager built later (the app restarted) reads the stored flag.
        val lotteryAgain = manager(BelbetecSoundGameType.Lottery)
        assertTrue(withTimeout(30_000) { lotteryAgain.muted.first { it } })

        lottery.mute(false)
        withTimeout(30_000) { lottery.muted.first { !it } }
        lottery.playSound(BelbetecSound.KenoNotification)
        // After unmuting, the lottery sound reaches the recorder again and is appended after
        // KenoError.
        assertEquals(listOf(BelbetecSound.KenoError, BelbetecSound.KenoNotification), played)
    }

    /** Muting Woulib pauses its music (the app's raw track) at once; unmuting plays it on. */
    @Test
    fun muteAndUnmuteAGamePausesAndResumesItsMusic() {
        val track = R.raw.come_me_loop_01_afrobeat_pop_s
        // Robolectric's MediaPlayer plays a source it is told about: the track, read from the app's resources.
        val length = context.resources.openRawResource(track).use { it.readBytes().size }
        assertTrue(length > 44)
        // The shadow player plays only sources registered with it, so the track's android.resource
        // URI is registered here.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${context.packageName}/$track"),
            ShadowMediaPlayer.MediaInfo(100, 0)
        )
        var music: MediaPlayer? = null
        // Captures the MediaPlayer the manager creates, since the manager does not expose it.
        ShadowMediaPlayer.setCreateListener { player, _ -> music = player }
        // This wraps the real base manager, so the music goes through the shadowed MediaPlayer.
        val woulib = BelbetecSoundManagerWithState(BelbetecSoundGameType.Woulib, base, dataStore)

        woulib.playBackgroundMusic(null, BelbetecSoundGameType.Woulib, play = true, loop = true)
        assertTrue(music!!.isPlaying)
        woulib.mute(true)
        // No wait is needed here: isPlaying is already false when mute returns, and true again
        // after unmuting.
        assertFalse(music!!.isPlaying)
        woulib.mute(false)
        assertTrue(music!!.isPlaying)
    }

    /** A bingo win reported to the shared manager plays its sound. */
    @Test
    fun aBingoWinPlaysItsSound() {
        base.playBingoWinSound(BingoWinningCombinationType.LINE, playShortest = false)
        // The shadow's record shows that a LINE win with playShortest false plays
        // bingo_win_line_1.
        assertTrue(shadowOf(soundPool(base)).wasResourcePlayed(R.raw.bingo_win_line_1))
    }

    /** The bingo manager plays the reel sound as the shared manager does. */
    @Test
    fun theBingoManagerPlaysTheReelSound() {
        val bingo = BingoSoundManager(context)
        bingo.playReelSound()
        assertTrue(shadowOf(soundPool(bingo)).wasResourcePlayed(R.raw.slot_machine_spin_loop_01_short))
    }

    /**
     * getDeclaredField searches only the runtime class itself, so each manager passed in must
     * declare soundPool directly rather than inherit it.
     */
    private fun soundPool(manager: BelbetecSoundManager) =
        manager.javaClass.getDeclaredField("soundPool").apply { isAccessible = true }.get(manager) as SoundPool
}
