/*
 * Holds settings, and `pushNotificationsEnabled` defaults to null rather than true or false.
 */
package com.belbetec.screen.settings.model

data class Settings(
    val pushNotificationsEnabled: Boolean? = null
)
