package com.belbetec.playerapp.screen.main

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.belbetec.playerapp.R
import com.belbetec.playerapp.StartTestBase
import com.belbetec.playerapp.base.screen.BottomTab
import com.belbetec.screen.legal.LegalAndSupportActivity
import com.belbetec.screen.mybets.general.MyBetsGeneralActivity
import com.belbetec.screen.notifications.NotificationsActivity
import com.belbetec.screen.settings.SettingsActivity
import com.belbetec.screen.transactions.TransactionHistoryActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The main screen (PlayerAppMainActivity) of a signed-in player, with the app's modules, against
 * the stand-in: its bottom tabs, its drawer entries, the top bar's bell and day/night toggle (job
 * 42), the video channel (job 15), the zodiac page (job 16) and the footer's support numbers
 * (job 17).
 */
@RunWith(RobolectricTestRunner::class)
class PlayerAppMainActivityTest : StartTestBase() {

    private fun open(): PlayerAppMainActivity {
        signIn()
        return Robolectric.buildActivity(PlayerAppMainActivity::class.java, PlayerAppMainActivity.newIntent(context))
            .setup().get()
    }

    /** Picks a drawer entry and returns the activity it started, if any. */
    private fun PlayerAppMainActivity.pick(id: Int): Intent? {
        onNavigationItemSelected(binding.navView.menu.findItem(id))
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun tabsAndDrawerEntriesOpenTheirScreens() {
        val activity = open()
        assertEquals(BottomTab.PLAYER_TABS, activity.binding.bar.items.map { it.key })
        assertEquals(BottomTab.PLAY, activity.binding.fragmentContainer.currentItem)
        listOf(
            R.id.nav_balance to BottomTab.BALANCE, R.id.nav_results to BottomTab.RESULTS,
            R.id.nav_invite to BottomTab.INVITES, R.id.nav_top_up to BottomTab.TOP_UP, R.id.nav_play to BottomTab.PLAY,
        ).forEach { (id, tab) ->
            assertNull(activity.pick(id))
            assertEquals(tab, activity.binding.fragmentContainer.currentItem)
            assertEquals(tab, activity.binding.bar.selectedItem)
        }
        listOf(
            R.id.nav_my_bets to MyBetsGeneralActivity::class.java, R.id.nav_activity to TransactionHistoryActivity::class.java,
            R.id.nav_legal to LegalAndSupportActivity::class.java, R.id.nav_settings to SettingsActivity::class.java,
        ).forEach { (id, screen) -> assertEquals(screen.name, activity.pick(id)?.component?.className) }
        activity.binding.topBar.onNotificationsPressed()
        assertEquals(NotificationsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Back from another tab returns to Play.
        activity.pick(R.id.nav_balance)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(BottomTab.PLAY, activity.binding.fragmentContainer.currentItem)
    }

    /** Jobs 15 and 16: the video channel and the zodiac page open in the browser; no browser, a message. */
    @Test
    fun videoAndZodiacOpenTheirPages() {
        val activity = open()
        val video = activity.pick(R.id.nav_video)!!
        assertEquals(Intent.ACTION_VIEW, video.action)
        assertEquals("https://www.youtube.com/channel/example-channel", video.dataString)
        assertEquals("https://lottery.example/zodiac", activity.pick(R.id.nav_zodiac)?.dataString)

        shadowOf(context as Application).checkActivities(true)
        assertNull(activity.pick(R.id.nav_video))
        assertEquals("YouTube is not found.", ShadowToast.getTextOfLatestToast())
    }

    /** Job 17: each support number of the footer opens the dialer on it. */
    @Test
    fun footerNumbersCallSupport() {
        val activity = open()
        listOf(activity.binding.footer.textViewContactNumber, activity.binding.footer.textViewContactNumber2).forEach { number ->
            assertTrue(number.text.isNotBlank())
            number.performClick()
            val dial = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, dial.action)
            assertEquals("tel:${number.text}", dial.dataString)
        }
    }

    /** Job 42: the top bar's toggle stores the player's choice; the app keeps its dark theme. */
    @Test
    fun dayNightToggleStoresTheChoice() {
        val activity = open()
        val store: DataStore<Preferences> = KoinJavaComponent.get(DataStore::class.java, named("koin_data_store_belbetec_theme"))
        activity.binding.topBar.onDayNightPressed(false)
        awaitUntil { runBlocking { store.data.first()[booleanPreferencesKey("theme")] } == false }
        assertTrue(activity.binding.topBar.isDark)
    }
}
