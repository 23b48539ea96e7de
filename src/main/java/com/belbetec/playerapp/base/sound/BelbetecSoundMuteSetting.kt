/*
 * Holds one game's stored mute flag as read from preferences.
 */
package com.belbetec.playerapp.base.sound

data class BelbetecSoundMuteSetting(
    val muted: Boolean
)
