/*
 * Wraps a PresetBetConfiguration as a single or a combo preset. Each one gets a numeric typeId and
 * exposes the configuration's id.
 */
package com.belbetec.game.soccer.screen.home.presets

sealed class PresetBet(val typeId: Int,val preset:PresetBetConfiguration) {
    val id: String get() = preset.id

    data class Single(val presetInt:PresetBetConfiguration) : PresetBet(TYPE_SINGLE, presetInt) {

        override fun toString(): String {
            return "SINGLE [${this.preset.bets}]"
        }
    }

    data class Combo(val presetInt:PresetBetConfiguration) : PresetBet(TYPE_COMBO, presetInt) {
        override fun toString(): String {
            return "COMBO [${this.preset.bets}]"
        }
    }

    /**
     * Single passes the value 1 as its typeId and Combo passes 2.
     */
    companion object {
        const val TYPE_SINGLE = 1
        const val TYPE_COMBO = 2
    }
}
