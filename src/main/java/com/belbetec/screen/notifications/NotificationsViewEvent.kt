/*
 * Screen events: asking to clear everything, or removing one notification by id.
 */
package com.belbetec.screen.notifications

sealed class NotificationsViewEvent {
    data object AskClearAllNotifications: NotificationsViewEvent()
    data class RemoveNotification(val id: Long): NotificationsViewEvent()
}
