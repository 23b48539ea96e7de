/*
 * Lists the tiraj mix game types and maps a name string onto one of them.
 */
package com.belbetec.playerapp.base.api.model.tirajmix

enum class TirajMixGame {
    UNKNOWN,
    BORLETTE_MIX;

    /**
     * Matches the exact, case-sensitive constant name; any unmatched string gives UNKNOWN instead
     * of throwing.
     */
    fun fromValue(name: String): TirajMixGame =
        try {
            TirajMixGame.valueOf(name)
        } catch (e: IllegalArgumentException) {
            UNKNOWN
        }
}
