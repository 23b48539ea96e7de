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
import java.io.File

/** Job 43: muting a game's sounds is stored per game and drops the game's sounds until unmuted. */
@RunWith(RobolectricTestRunner::class)
class BelbetecSoundMuteTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val played = mutableListOf<BelbetecSound>()
    private val base = BelbetecSoundManagerImpl(context)
    private val recording = object : BelbetecSoundManager by base {
        override fun playSound(sound: BelbetecSound) {
            played += sound
        }
    }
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
        withTimeout(30_000) { lottery.muted.first { it } }
        lottery.playSound(BelbetecSound.KenoNotification)
        keno.playSound(BelbetecSound.KenoError)
        assertEquals(listOf(BelbetecSound.KenoError), played)
        assertFalse(keno.muted.value)

        // A manager built later (the app restarted) reads the stored flag.
        val lotteryAgain = manager(BelbetecSoundGameType.Lottery)
        assertTrue(withTimeout(30_000) { lotteryAgain.muted.first { it } })

        lottery.mute(false)
        withTimeout(30_000) { lottery.muted.first { !it } }
        lottery.playSound(BelbetecSound.KenoNotification)
        assertEquals(listOf(BelbetecSound.KenoError, BelbetecSound.KenoNotification), played)
    }
}
