/*
 * Holds the three string type values that tell plain, combo and boost soccer notifications apart.
 */
package com.belbetec.playerapp.base.db

object SoccerNotificationType {
    const val SOCCER_NOTIFICATION_TYPE_SOCCER = "SOCCER"
    const val SOCCER_NOTIFICATION_TYPE_SOCCER_COMBO = "SOCCER_COMBO"
    const val SOCCER_NOTIFICATION_TYPE_SOCCER_BOOST = "SOCCER_BOOST"
}
