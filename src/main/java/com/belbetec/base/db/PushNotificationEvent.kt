package com.belbetec.base.db

import com.belbetec.base.R

data class PushNotificationEvent constructor(
        var id: Long?,
        val date: Long,
        val read: Boolean,
        val title: String,
        val body: String,
        val notificationType: PushNotificationType = PushNotificationType.GENERAL
) {
    val category: PushNotificationType.PushNotificationCategory
        get() = notificationType.category

    enum class Sound(val soundFile: String, val soundId: Int) {
        Win(soundFile = "right_answer_ding_ding_game_sh.wav", soundId = R.raw.right_answer_ding_ding_game_sh)
    }

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and copies start
     * with no sound.
     */
    var sound: Sound? = null
}
