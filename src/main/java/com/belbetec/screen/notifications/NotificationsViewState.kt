/*
 * Immutable snapshot of the notifications screen; the clear-all prompt starts consumed, so nothing
 * is asked until triggered.
 */
package com.belbetec.screen.notifications

import com.belbetec.common.api.model.PushNotificationEvent
import com.belbetec.design.mvibase.StateEvent
import com.belbetec.design.mvibase.consumed

data class NotificationsViewState(
    val notifications: List<PushNotificationEvent> = emptyList(),
    val askClearAllNotifications: StateEvent = consumed
)
