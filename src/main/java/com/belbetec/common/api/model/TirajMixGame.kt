/*
 * Maps a name string to a mix game constant; any name that valueOf rejects, such as lowercase
 * text, becomes UNKNOWN.
 */
package com.belbetec.common.api.model

enum class TirajMixGame {
    UNKNOWN,
    BORLETTE_MIX,
    MARRIAGE_PLUS;

    companion object {
        fun fromValue(name: String): TirajMixGame {
            return try {
                TirajMixGame.valueOf(name)
            } catch (e: IllegalArgumentException) {
                UNKNOWN
            }
        }
    }
}
