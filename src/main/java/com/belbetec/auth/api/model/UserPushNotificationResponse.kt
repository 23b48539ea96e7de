package com.belbetec.auth.api.model

import com.squareup.moshi.JsonClass

/**
 * Информация о настройках push-уведомлений пользователя.
 *
 * @param pushEnabled Включены ли push-уведомления.
 * @param pushNotificationId Идентификатор для push-уведомлений.
 * @param userId Идентификатор пользователя.
 */
@JsonClass(generateAdapter = true)
data class UserPushNotificationResponse(
    val pushEnabled: Boolean,
    val pushNotificationId: String,
    val userId: Long,
)
