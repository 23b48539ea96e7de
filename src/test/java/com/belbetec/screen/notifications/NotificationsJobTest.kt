/*
 * Tests the notifications inbox against the Room DAO taken from Koin: first the screen's empty
 * state, then the view-model's list, read marking, single delete and clear-all. The view-model's
 * state flow is collected into a local variable by a coroutine launched on the view-model, and
 * each step polls that variable.
 */
package com.belbetec.screen.notifications

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import com.belbetec.common.api.model.PushNotificationEvent
import com.belbetec.screen.R
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.screen.ScreensTestBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 12: the notifications inbox (filled by push into Room). */
@RunWith(RobolectricTestRunner::class)
class NotificationsJobTest : ScreensTestBase() {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `job 12 - the inbox screen opens on its empty state when nothing is stored`() {
        ActivityScenario.launch<NotificationsActivity>(NotificationsActivity.newIntent(context)).use {
            // The empty-state text is polled rather than checked once, since it need not be on
            // screen right after launch.
            awaitUntil { compose.onAllNodesWithText(context.getString(R.string.no_new_notifications)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun `job 12 - the inbox lists stored notifications, marks them read, deletes one and clears all`() {
        val dao = koin<PlayerDataBase>().notificationsDAO()
        // Both rows are stored unread, as the count of 2 below confirms, and with null ids. The
        // ids used later are read back from the view state.
        runBlocking(Dispatchers.IO) {
            dao.savePushNotification(
                PushNotificationEvent(null, 1_000L, false, "You won", "500 points"),
                PushNotificationEvent(null, 2_000L, false, "Draw results", "New York 12-34-56"),
            )
        }
        assertEquals(2, runBlocking { dao.getUnreadCount().first() })

        val vm = koin<NotificationsViewModel>()
        var state = NotificationsViewState()
        val job = vm.launch { vm.viewState.collect { state = it } }
        // Collecting the view state both lists the two rows and marks them read, so the unread
        // count falls to zero.
        awaitUntil { state.notifications.size == 2 && runBlocking { dao.getUnreadCount().first() } == 0 }

        val first = state.notifications.first()
        vm.onAction(NotificationsViewEvent.RemoveNotification(first.id!!))
        awaitUntil { state.notifications.size == 1 }
        assertTrue(state.notifications.none { it.id == first.id })

        // The ask event and clearNotifications are both sent, in that order, before the empty list
        // is awaited.
        vm.onAction(NotificationsViewEvent.AskClearAllNotifications)
        vm.clearNotifications()
        awaitUntil { state.notifications.isEmpty() }
        // The collecting job is cancelled so it does not outlive the test.
        job.cancel()
    }
}
