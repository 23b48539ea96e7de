/*
 * Signs in with StartTestBase's full module set and fills each store the log-out should clear. It
 * then runs the bound LogOutHandler and checks that each store is empty and where the app went
 * next. performLogOut runs as a GlobalScope coroutine on IO, and the test waits until that job
 * completes, so every check sees the finished log-out. In the expired-session case,
 * BoardingActivity must be started and the session-expired text toasted. In the normal case, only
 * the token must be gone and no toast shown.
 */
package com.belbetec.playerapp

import com.belbetec.auth.screen.boarding.BoardingActivity
import com.belbetec.auth.session.SessionManager
import com.belbetec.common.api.LogOutHandler
import com.belbetec.common.api.SignOutReason
import com.belbetec.common.api.model.PushNotificationEvent
import com.belbetec.game.marriageplus.KOIN_CART_MANAGER_TIRAJ_PLUS
import com.belbetec.game.tirajbase.data.TirajMixCartManager
import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.DrawShortConfig
import com.belbetec.common.config.DrawTime
import com.belbetec.common.config.LotteryResponse
import com.belbetec.common.lottery.LotteryItem
import com.belbetec.game.tirajbase.model.TirajMixBet
import com.belbetec.game.tirajbase.model.TirajMixBorletteNumber
import java.time.LocalDate
import java.time.LocalTime
import java.util.Date
import com.belbetec.game.tirajmix.KOIN_CART_MANAGER_TIRAJ_MIX
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.screen.PreferencesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Job 7 (sign out): modulePlayerApp's LogOutHandler clears what the account left on the device
 * (notifications, tables, both tiraj carts, the stored preferences and session), then opens
 * boarding and says why when the server ended the session.
 */
@RunWith(RobolectricTestRunner::class)
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
class LogOutHandlerTest : StartTestBase() {

    /**
     * Looks up a definition in the running Koin. A non-null name becomes a named qualifier, which
     * is how the two tiraj carts bound to the same type are told apart.
     */
    private inline fun <reified T : Any> koin(name: String? = null): T =
        KoinJavaComponent.get(T::class.java, name?.let { named(it) })

    /** A bet on two draws and a number for each: the carts take no bet without both draws. */
    private fun betOnTwoDraws(id: String): TirajMixBet {
        // Both draws share one noon draw time and one config. draw(1L) and draw(2L) differ only in
        // their id and in the Date built from that id, so the bet has two distinct draws.
        val noon = DrawTime(LocalTime.NOON, LocalTime.NOON, "Midi")
        val config = DrawShortConfig(1L, LotteryResponse(1L, "New York", null), DrawDateTimeResponse(LocalDate.now(), noon, Date(), Date(), "UTC"))
        fun draw(drawId: Long) = LotteryItem(drawId, "New York", "12:30", "", "Midi", drawId, Date(drawId), config)
        return TirajMixBet(id, draw(1L), draw(2L), TirajMixBorletteNumber("12"), TirajMixBorletteNumber("34"), BigDecimal.TEN)
    }

    private fun logOut(reason: SignOutReason) {
        // The test thread polls job.isCompleted rather than joining, and continues only once the
        // log-out coroutine has ended, whether it finished or failed.
        val job = GlobalScope.launch(Dispatchers.IO) { koin<LogOutHandler>().performLogOut(reason) }
        awaitUntil { job.isCompleted }
    }

    @Test
    fun expiredSessionClearsTheDeviceAndOpensBoardingWithTheReason() {
        signIn()
        val dao = koin<PlayerDataBase>().notificationsDAO()
        // One notification is stored first, so a count of zero afterwards shows the table was
        // cleared rather than never filled.
        runBlocking(Dispatchers.IO) { dao.savePushNotification(PushNotificationEvent(null, 1_000L, false, "You won", "500 points")) }
        val mix = koin<TirajMixCartManager<TirajMixBet>>(KOIN_CART_MANAGER_TIRAJ_MIX)
        val plus = koin<TirajMixCartManager<TirajMixBet>>(KOIN_CART_MANAGER_TIRAJ_PLUS)
        // Both carts must really hold a bet before the log-out; otherwise the empty carts checked
        // afterwards would prove nothing.
        assertTrue(mix.addOrReplaceBet(betOnTwoDraws("mix-1")))
        assertTrue(plus.addOrReplaceBet(betOnTwoDraws("plus-1")))
        val preferences = koin<PreferencesManager>()
        // Set to true so that reading false after the log-out shows the preferences were reset.
        preferences.placeABetTapped = true

        logOut(SignOutReason.SESSION_IS_EXPIRED)

        assertEquals(0, runBlocking { dao.getAllPushNotifications().first() }.size)
        assertTrue(mix.bets.value.isEmpty() && plus.bets.value.isEmpty())
        assertFalse(preferences.placeABetTapped)
        assertNull(koin<SessionManager>().getAuthToken())
        // Robolectric's application shadow records started activities; the next one must be
        // boarding.
        val next = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals(BoardingActivity::class.java.name, next.component?.className)
        assertEquals(context.getString(com.belbetec.auth.R.string.error_session_is_expired), ShadowToast.getTextOfLatestToast())
    }

    /** A sign-out the player asked for says nothing. */
    @Test
    fun normalSignOutShowsNoMessage() {
        signIn()
        logOut(SignOutReason.NORMAL)
        assertNull(koin<SessionManager>().getAuthToken())
        // getLatestToast stays null when no toast was shown in this test.
        assertNull(ShadowToast.getLatestToast())
    }
}
