/*
 * Sends a preset bet to the manager's single or combo preset method, chosen by the preset's
 * subtype, and carries its preset through unchanged.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.game.soccer.screen.home.presets.PresetBet

@Suppress("SpellCheckingInspection")
internal class AddPresetBetAction(
    private val presetBet: PresetBet,
    private val manager: SoccerBetsCartManagerImpl
) {
    suspend operator fun invoke() {
        when (presetBet) {
            is PresetBet.Single -> manager.addPresetBetSingle(presetBet.preset)
            is PresetBet.Combo -> manager.addPresetBetCombo(presetBet.preset)
        }
    }
}
