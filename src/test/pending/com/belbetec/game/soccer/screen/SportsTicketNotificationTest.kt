package com.belbetec.game.soccer.screen

import android.app.NotificationManager
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.model.NotificationCheckoutType
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.common.config.Sport
import com.belbetec.game.soccer.DefaultSportsHolder
import com.belbetec.game.soccer.SportsTestBase
import com.belbetec.game.soccer.data.SoccerNotificationNotifier
import com.belbetec.playerapp.base.api.model.soccer.SoccerCheckoutRequest
import com.belbetec.playerapp.base.db.entity.SoccerPendingTicket
import com.belbetec.service.notifications.NotificationEventHandler
import com.belbetec.service.notifications.PushService
import com.google.firebase.messaging.RemoteMessage
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Pending (not yet run: its first form never returned, see below; move it to src/test/java once
 * it has passed). Job 54: a sports ticket the server had not yet decided is kept as pending (as the solo cart
 * keeps a checkout that comes back NEW); the server's "checkout accepted" push is shown as a
 * notification whose tap carries the checkout; the tap opens the sports screen with
 * AcceptReject for that checkout (as the main activity launches it on an `action_pressed`
 * intent), and the screen asks the ticket's status and drops the pending ticket once decided.
 */
@RunWith(RobolectricTestRunner::class)
class SportsTicketNotificationTest : SportsTestBase() {

    private fun pendingTickets() = runBlocking { withContext(Dispatchers.IO) { database.soccerPendingTicketsDAO().pendingTicketsCount() } }

    @Test
    fun theAcceptedTicketsNotificationOpensTheSportsScreenWhichSettlesThePendingTicket() {
        val checkoutId = runBlocking {
            val odd = (api.getFixtureById(101) as ApiResult.Success).data.odds.first()
            val request = SoccerCheckoutRequest(
                listOf(SoccerCheckoutRequest.Checkout(false, listOf(SoccerCheckoutRequest.Checkout.Bet(odd.id, "n-1", BigDecimal.TEN, odd.valueOfOdd)), 101))
            )
            (api.checkoutSoccer(request) as ApiResult.Success).data.checkouts.single().id!!
        }
        runBlocking { withContext(Dispatchers.IO) { database.soccerPendingTicketsDAO().addPendingTicket(SoccerPendingTicket(checkoutId, SoccerCheckoutStatus.NEW)) } }

        val service = Robolectric.buildService(PushService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("player@fcm").setData(
                mapOf(
                    "notificationType" to "SPORT_CHECKOUT_ACCEPTED",
                    "message" to """{"code":"msg.notification.sportCheckoutAccepted","params":{"checkoutId":$checkoutId,"sport":"soccer"}}""",
                )
            ).build()
        )
        assertEquals(checkoutId, KoinJavaComponent.get<SoccerNotificationNotifier>(SoccerNotificationNotifier::class.java).event.value?.checkoutId)
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        awaitUntil { notifications.allNotifications.size == 1 }
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals(NotificationEventHandler.ACTION_NOTIFICATION_PRESSED, tap.action)
        assertEquals(NotificationCheckoutType.SoccerCheckoutAccepted, tap.getSerializableExtra(NotificationEventHandler.ARG_NOTIFICATION_SOCCER_CHECKOUT_TYPE))
        val tappedCheckout = tap.getLongExtra(NotificationEventHandler.ARG_NOTIFICATION_SOCCER_CHECKOUT_ID, 0)

        val intent = SportsActivityResultContract().createIntent(context, SportsActivityIntent.AcceptReject(tappedCheckout))
        Robolectric.buildActivity(SportsActivity::class.java, intent).setup()
        assertEquals(1, pendingTickets())
        // The screen's cart asks the ticket's status (first after two seconds); ACCEPTED ends it.
        // The main looper is not run here: with no sport chosen the home's loading animation runs
        // for ever, and running the looper (awaitUntil, the controller's pause) never returns.
        val end = System.currentTimeMillis() + 20_000
        while (pendingTickets() != 0) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
        assertEquals(Sport.Unknown, KoinJavaComponent.getKoin().getScope("SOCCER_SCOPE").get<DefaultSportsHolder>().sport)
    }
}
