/*
 * Holds one push notification as the app keeps it: identity, timestamp, read flag, text, optional
 * checkout or sport parameters, a category derived from the type, and a sound set after
 * construction.
 */
package com.belbetec.common.api.model

import androidx.annotation.RawRes
import com.belbetec.common.R

data class PushNotificationEvent(
    var id: Long?,
    val date: Long,
    val read: Boolean,
    val title: String,
    val body: String,
    val paramCheckoutId: Long? = null,
    val paramCheckoutType: NotificationCheckoutType = NotificationCheckoutType.Unknown,
    val paramSport: String? = null,
    val notificationType: PushNotificationType = PushNotificationType.GENERAL
) {
    /**
     * Computed on every access, so it always follows notificationType.
     */
    val category: PushNotificationType.PushNotificationCategory
        get() = notificationType.category
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and toString.
     */
    var sound: Sound? = null

    enum class Sound(val soundFile: String, @RawRes val soundId: Int) {
        Win("right_answer_ding_ding_game_sh.wav", R.raw.right_answer_ding_ding_game_sh)
    }
}
