/*
 * Groups presets; the id joins their ids with dots, such as "a.b".
 */
package com.belbetec.game.soccer.screen.home.presets

data class PresetBets(
    val presets: List<PresetBet>
) {
    val id: String
        get() = presets.joinToString(".") { it.id }
}
