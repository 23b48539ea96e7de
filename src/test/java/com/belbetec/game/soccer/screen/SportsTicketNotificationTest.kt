package com.belbetec.game.soccer.screen

import android.app.NotificationManager
import android.content.Intent
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.playerapp.StartTestBase
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.soccer.SoccerCheckoutRequest
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.playerapp.base.db.entity.SoccerPendingTicket
import com.belbetec.playerapp.screen.main.PlayerAppMainActivity
import com.belbetec.service.notifications.PushService
import com.google.firebase.messaging.RemoteMessage
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Job 54, with the app's modules against the stand-in: a solo ticket that the server holds for
 * its trader comes back NEW and is kept as pending (as the solo cart keeps it); the trader accepts
 * it and the server's "checkout accepted" push is shown as a notification; its tap opens the main
 * screen, which starts the sports screen with AcceptReject for that checkout; the sports screen
 * asks the ticket's status and drops the pending ticket once decided; a push without its checkout
 * id opens no sports screen.
 */
@RunWith(RobolectricTestRunner::class)
class SportsTicketNotificationTest : StartTestBase() {

    private val database get() = KoinJavaComponent.get<PlayerDataBase>(PlayerDataBase::class.java)

    private fun pendingTickets() = runBlocking(Dispatchers.IO) { database.soccerPendingTicketsDAO().pendingTicketsCount() }

    @Test
    fun theAcceptedTicketsNotificationOpensTheSportsScreenWhichSettlesThePendingTicket() {
        signIn()
        server.state.sportsOdds.moving = false
        server.state.sports.reviewFrom = 100.0
        val api = KoinJavaComponent.get<ApiRepository>(ApiRepository::class.java)
        val checkout = runBlocking {
            val odd = (api.getFixtureById(101) as ApiResult.Success).data.odds.first()
            val request = SoccerCheckoutRequest(
                listOf(SoccerCheckoutRequest.Checkout(false, listOf(SoccerCheckoutRequest.Checkout.Bet(odd.id, "n-1", BigDecimal(150), odd.valueOfOdd)), 101))
            )
            (api.checkoutSoccer(request) as ApiResult.Success).data.checkouts.single()
        }
        assertEquals(SoccerCheckoutStatus.NEW, checkout.status)
        val checkoutId = checkout.id!!
        runBlocking(Dispatchers.IO) { database.soccerPendingTicketsDAO().addPendingTicket(SoccerPendingTicket(checkoutId, checkout.status!!)) }

        server.state.sports.decide(checkoutId, accept = true)
        Robolectric.buildService(PushService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("player@fcm").setData(
                mapOf(
                    "notificationType" to "SPORT_CHECKOUT_ACCEPTED",
                    "message" to """{"code":"msg.notification.sport.checkoutAccepted","params":{"checkoutId":$checkoutId,"sport":"soccer"}}""",
                )
            ).build()
        )
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        awaitUntil { notifications.allNotifications.size == 1 }
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent

        val main = Robolectric.buildActivity(PlayerAppMainActivity::class.java, tap).setup().get()
        val sports = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(SportsActivity::class.java.name, sports.component?.className)
        val request = sports.extras!!.let { extras -> extras.keySet().map { @Suppress("DEPRECATION") extras.get(it) } }
        assertTrue(SportsActivityIntent.AcceptReject(checkoutId) in request)
        // The sports screen's endless animations draw no frames on their own (the looper's idle
        // would otherwise run frame after frame without end).
        ShadowChoreographer.setPaused(true)
        // Still pending when the sports screen opens (a slow setup can outlast its first check).
        assertEquals(1, pendingTickets())
        Robolectric.buildActivity(SportsActivity::class.java, sports).setup()
        // The screen's cart asks the ticket's status (first after two seconds); ACCEPTED ends it.
        val end = System.currentTimeMillis() + 30_000
        while (pendingTickets() != 0) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }

        // The tap of a notification whose push had no checkout id opens no sports screen.
        val idless = Intent(tap).apply { removeExtra("arg_notification_soccer_checkout_id") }
        val again = Robolectric.buildActivity(PlayerAppMainActivity::class.java, idless).setup().get()
        assertNull(shadowOf(again).nextStartedActivityForResult)
    }
}
