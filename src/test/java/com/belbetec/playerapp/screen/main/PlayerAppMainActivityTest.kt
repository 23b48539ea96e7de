package com.belbetec.playerapp.screen.main

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.belbetec.auth.screen.profile.ProfileActivity
import com.belbetec.common.deeplink.DeepLinkManager
import com.belbetec.game.hilo.screen.HiLoActivity
import com.belbetec.playerapp.R
import com.belbetec.playerapp.StartTestBase
import com.belbetec.playerapp.base.screen.BottomTab
import com.belbetec.screen.legal.LegalAndSupportActivity
import com.belbetec.screen.mybets.general.MyBetsGeneralActivity
import com.belbetec.screen.notifications.NotificationsActivity
import com.belbetec.screen.settings.SettingsActivity
import com.belbetec.screen.transactions.TransactionHistoryActivity
import com.belbetec.screen.transfers.TransferActivity
import com.belbetec.screen.withdrawal.screen.WithdrawActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The main screen (PlayerAppMainActivity) of a signed-in player, with the app's modules, against
 * the stand-in: its bottom tabs, its drawer entries, the top bar's bell and day/night toggle (job
 * 42), the video channel (job 15), the zodiac page (job 16), the footer's support numbers
 * (job 17) and the deep links of section 3 that reach it.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerAppMainActivityTest : StartTestBase() {

    private lateinit var controller: ActivityController<PlayerAppMainActivity>
    private val links: DeepLinkManager get() = KoinJavaComponent.get(DeepLinkManager::class.java)

    private fun open(): PlayerAppMainActivity {
        signIn()
        controller = Robolectric.buildActivity(PlayerAppMainActivity::class.java, PlayerAppMainActivity.newIntent(context))
            .setup()
        return controller.get()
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
            R.id.nav_remittance to WithdrawActivity::class.java, R.id.nav_transfer to TransferActivity::class.java,
        ).forEach { (id, screen) -> assertEquals(screen.name, activity.pick(id)?.component?.className) }
        // The drawer's header opens the profile.
        activity.binding.navView.getHeaderView(0).findViewById<View>(R.id.nav_user_profile).performClick()
        assertEquals(ProfileActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        activity.binding.topBar.onNotificationsPressed()
        assertEquals(NotificationsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Back from another tab returns to Play.
        activity.pick(R.id.nav_balance)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(BottomTab.PLAY, activity.binding.fragmentContainer.currentItem)
    }

    /**
     * Section 3: the launch link that the splash screen stored opens its game once the game's
     * configuration has loaded, and a banner's link opens its screen (a tapped notification: job 54's
     * SportsTicketNotificationTest).
     */
    @Test
    fun deepLinksOpenTheirGameOrScreen() {
        links.addDeepLink(Uri.parse("https://lottery-app.example/link/game/hilo"))
        val activity = open()
        awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(HiLoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertNull(links.currentLink)

        activity.openBelbetecUrl("https://lottery-app.example/link/screen/transfer")
        assertEquals(TransferActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    /** A link to a game or screen that the app does not know opens nothing; the main screen stays on Play. */
    @Test
    fun unknownLinksOpenNothing() {
        val activity = open()
        listOf("https://lottery-app.example/link/game/chess", "https://lottery-app.example/link/screen/casino").forEach {
            activity.openBelbetecUrl(it)
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(links.currentLink)
            assertNull(shadowOf(activity).nextStartedActivity)
            assertEquals(BottomTab.PLAY, activity.binding.fragmentContainer.currentItem)
        }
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

    /** Job 17: each support number of the footer opens the dialer on it; without a dialer, nothing fails. */
    @Test
    fun footerNumbersCallSupport() {
        val activity = open()
        listOf(activity.binding.footer.textViewContactNumber, activity.binding.footer.textViewContactNumber2).forEach { number ->
            assertTrue("${number.text}", number.text.any(Char::isDigit) && number.text.all { it.isDigit() || it in "+ " })
            number.performClick()
            val dial = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, dial.action)
            assertEquals("tel:${number.text}", dial.dataString)
        }
        // No dialer on the device: the tap starts nothing, and the main screen stays.
        shadowOf(context as Application).checkActivities(true)
        activity.binding.footer.textViewContactNumber.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(!activity.isFinishing)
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

    /**
     * The app update: the download that the main screen's "download now" starts
     * (performDownloadUpdate) opens the installer once DownloadManager reports it finished; another
     * download's completion opens nothing.
     */
    @Test
    @Config(shadows = [ApkDownloadManager::class])
    fun aFinishedUpdateOpensTheInstaller() {
        val activity = open()
        activity.viewModel.performDownloadUpdate("https://lottery-app.example/belbetec.apk")
        val id = activity.viewModel.preferencesManager.updateDownloadId
        val request = Shadow.extract<ShadowDownloadManager>(context.getSystemService(DownloadManager::class.java)).getRequest(id)
        File(Shadow.extract<ShadowDownloadManager.ShadowRequest>(request).destination.path!!).apply { parentFile!!.mkdirs() }.writeText("apk")
        val app = shadowOf(context as Application)
        app.clearNextStartedActivities()
        listOf(id + 1, id).forEach {
            context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(context.packageName).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, it))
            shadowOf(Looper.getMainLooper()).idle()
        }
        val install = app.nextStartedActivity
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.action)
        assertEquals("content://com.belbetec.playerapp.file_provider/downloads/belbetec.apk", install.dataString)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertNull(app.nextStartedActivity)
    }

    /** The update's file is gone when DownloadManager reports it finished: nothing opens, the app goes on. */
    @Test
    @Config(shadows = [ApkDownloadManager::class])
    fun aFinishedUpdateWithoutItsFileOpensNothing() {
        val activity = open()
        activity.viewModel.performDownloadUpdate("https://lottery-app.example/belbetec.apk")
        val id = activity.viewModel.preferencesManager.updateDownloadId
        val request = Shadow.extract<ShadowDownloadManager>(context.getSystemService(DownloadManager::class.java)).getRequest(id)
        File(Shadow.extract<ShadowDownloadManager.ShadowRequest>(request).destination.path!!).delete()
        val app = shadowOf(context as Application)
        app.clearNextStartedActivities()
        context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(context.packageName).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(app.nextStartedActivity)
        assertTrue(!activity.isFinishing)
    }
}

/** Robolectric's DownloadManager has no media-type column: a finished download's type is its request's. */
@Implements(DownloadManager::class)
class ApkDownloadManager : ShadowDownloadManager() {
    @Implementation
    fun getMimeTypeForDownloadedFile(id: Long): String? =
        getRequest(id)?.let { Shadow.extract<ShadowRequest>(it).mimeType?.toString() }
}
