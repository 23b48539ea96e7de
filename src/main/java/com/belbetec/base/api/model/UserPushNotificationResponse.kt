/*
 * Carries a user's push setting and notification id, decoded through Moshi.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPushNotificationResponse(
    val pushEnabled: Boolean,
    val pushNotificationId: String,
    val userId: Long
)
