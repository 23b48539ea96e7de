/*
 * Converts the remote string to an animation by matching entry values, with NONE given to orElse
 * when nothing matches.
 */
package com.belbetec.playerapp.base.config.remote

import com.belbetec.base.util.orElse

enum class GameMultiplierAnimation(val value: String) {
    NONE("none"),
    SHAKE("shake"),
    PULSE("pulse");
    companion object {
        fun fromValue(value: String?) : GameMultiplierAnimation = values().find { it.value == value }.orElse(NONE)
    }
}
