/*
 * Drives PushService under Robolectric by handing it FCM data messages built by push(). It then
 * checks the results in several places: the Room table read through stored(), the shadowed
 * NotificationManager, and, for OTP pushes, the session, the Koin-held UserActivationNotifier and
 * WorkManager. Dismissal is checked by sending NotificationEventHandler a broadcast built by hand.
 * Most checks poll with awaitUntil, while the destroy test asserts at once. Each test signs in
 * before the service is built, except the OTP test, which logs in through the repository on an
 * unconfirmed device.
 */
package com.belbetec.service.notifications

import android.app.NotificationManager
import android.content.Intent
import androidx.work.WorkManager
import com.belbetec.auth.user.UserActivationNotifier
import com.belbetec.playerapp.base.DataTestBase
import com.belbetec.service.user.ActivateUserWorker
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 12 and the push jobs of section 5: pushes are stored and shown, read when dismissed; an OTP by push activates the user. */
@RunWith(RobolectricTestRunner::class)
class PushServiceTest : DataTestBase() {

    /**
     * Builds a data-only message: notificationType selects the handling (CUSTOM,
     * PREV_YEAR_DRAW_RESULT or OTP here), and message carries the JSON payload as a string.
     */
    private fun push(type: String, message: String) =
        RemoteMessage.Builder("player@fcm").setData(mapOf("notificationType" to type, "message" to message)).build()

    /** What the inbox would list now (a bounded read: Room answers on its own threads). */
    private fun stored() = runBlocking { withTimeout(30_000) { database.notificationsDAO().getAllPushNotifications().first() } }

    @Test
    fun customPushIsStoredShownAndReadWhenDismissed() {
        signIn()
        val service = Robolectric.buildService(PushService::class.java).create().get()
        // Blank title and body: dropped.
        service.onMessageReceived(push("CUSTOM", """{"title":" ","body":""}"""))
        service.onMessageReceived(push("CUSTOM", """{"title":"Promo","body":"Double points tonight"}"""))

        awaitUntil { stored().isNotEmpty() }
        // single() also proves the blank push above was dropped rather than stored, since exactly
        // one row must exist.
        val event = stored().single()
        assertEquals("Double points tonight", event.body)
        assertFalse(event.read)
        // Only one notification may be posted, so the blank push must not have been shown either.
        awaitUntil { shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.size == 1 }

        // Delivers the dismissal broadcast straight to the receiver with the stored row's id; the
        // unread count below confirms that the row was marked read.
        NotificationEventHandler().onReceive(
            context,
            Intent(NotificationEventHandler.ACTION_NOTIFICATION_DISMISSED)
                .putExtra(NotificationEventHandler.ARG_NOTIFICATION_ID, event.id),
        )
        // Polled because the update is not visible at once; the timeout makes a Flow that never
        // emits fail the test instead of hanging it.
        awaitUntil { runBlocking { withTimeout(30_000) { database.notificationsDAO().getUnreadCount().first() } } == 0 }
    }

    @Test
    fun eachShownPushKeepsItsOwnIdForTapAndDismiss() {
        signIn()
        val service = Robolectric.buildService(PushService::class.java).create().get()
        service.onMessageReceived(push("CUSTOM", """{"title":"Promo","body":"Double points tonight"}"""))
        service.onMessageReceived(push("CUSTOM", """{"title":"Draw","body":"Results are in"}"""))

        awaitUntil { stored().size == 2 }
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        awaitUntil { manager.allNotifications.size == 2 }
        for (event in stored()) {
            // Looks each notification up by tag pushNotificationEvent-<id> with the shared numeric
            // id 1001; the distinct tags are what keep the two pushes from replacing each other
            // (size 2 above).
            val shown = manager.getNotification("pushNotificationEvent-${event.id}", 1001)
            // Both the tap (content) and dismiss (delete) PendingIntents must carry this row's id;
            // a missing extra reads as 0 and fails the match.
            assertEquals(event.id, shadowOf(shown.contentIntent).savedIntent.getLongExtra(NotificationEventHandler.ARG_NOTIFICATION_ID, 0))
            assertEquals(event.id, shadowOf(shown.deleteIntent).savedIntent.getLongExtra(NotificationEventHandler.ARG_NOTIFICATION_ID, 0))
        }
    }

    @Test
    fun aPushIsStoredAndShownBeforeTheServiceMayBeDestroyed() {
        signIn()
        val controller = Robolectric.buildService(PushService::class.java).create()
        controller.get().onMessageReceived(push("CUSTOM", """{"title":"Promo","body":"Double points tonight"}"""))
        // FCM may destroy the service as soon as onMessageReceived returns.
        controller.destroy()

        // Checked without awaitUntil, so the notification and the row must already exist once
        // onMessageReceived has returned and the service is destroyed.
        assertEquals(1, shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.size)
        assertEquals("Double points tonight", stored().single().body)
    }

    @Test
    fun drawResultNotSplitThreeAndFourGetsTheGenericText() {
        signIn()
        val service = Robolectric.buildService(PushService::class.java).create().get()
        // Seven characters in all, but four numbers and a three-digit Win 4 in the evening result.
        service.onMessageReceived(push("PREV_YEAR_DRAW_RESULT", """{"code":"msg.notification.prevYearDrawResult","params":{"eveningResult":{"drawResultNumbers":"1234","drawResultWin4":"567"},"middayResult":{"drawResultNumbers":"123","drawResultWin4":"4567"}}}"""))

        awaitUntil { stored().isNotEmpty() }
        // The split rule is not met, so the body is the generic text rather than a formatted
        // result.
        assertEquals("A draw has a new result.", stored().single().body)
    }

    @Test
    fun otpByPushActivatesTheUser() {
        // PIN sign-in on a device the player has not confirmed: the server sends an OTP.
        runBlocking {
            // Logging in with a device id the server has not confirmed and then asking for an OTP
            // makes the server hold a code, which lastOtp reads back; !! fails the test if none
            // was issued.
            repository.loginPlayer(PHONE, PIN, "device-new")
            repository.requestOTP(PHONE)
        }
        val otp = server.lastOtp(PHONE)!!
        val service = Robolectric.buildService(PushService::class.java).create().get()
        service.onMessageReceived(push("OTP", """{"code":"msg.notification.otp","params":{"otp":"$otp"}}"""))

        // Both must hold: the OTP token is in the session and the push is stored, here titled as
        // an activation.
        awaitUntil { session.otpAuthToken != null && stored().isNotEmpty() }
        assertEquals("Account activated", stored().single().title)
        awaitUntil { KoinJavaComponent.get<UserActivationNotifier>(UserActivationNotifier::class.java).phoneNumberVerified.value == true }
        assertNotNull(session.otpAuthToken)

        // The OTP pushed again once the user is active is not sent again (WorkManager's tasks run in order).
        service.onMessageReceived(push("OTP", """{"code":"msg.notification.otp","params":{"otp":"$otp"}}"""))
        // get() blocks on the WorkManager future; a single entry under the tag means the second
        // OTP push enqueued no new ActivateUserWorker.
        assertEquals(1, WorkManager.getInstance(service).getWorkInfosByTag(ActivateUserWorker.TAG).get().size)
    }
}
