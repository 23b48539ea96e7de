/*
 * Pairs a checkout id with its notification type as a value object.
 */
package com.belbetec.game.soccer.data

import com.belbetec.common.api.model.NotificationCheckoutType

data class SoccerNotificationEvent(
    val checkoutId: Long,
    val type: NotificationCheckoutType,
)
