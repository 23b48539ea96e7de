/*
 * Fills a lazy row with one card per preset bet held in item. It picks the combo or single card by
 * PresetBet subtype and gives every card the shared cartInfo. Card callbacks report back through
 * action.
 */
package com.belbetec.game.soccer.screen.home.compose

import androidx.compose.foundation.lazy.LazyListScope
import com.belbetec.game.soccer.data.manager.cart.CartBetInfo
import com.belbetec.game.soccer.screen.event.home.SportsHomeItem
import com.belbetec.game.soccer.screen.event.preset.SoccerComboPresetCard
import com.belbetec.game.soccer.screen.event.preset.SoccerSoloPresetCard
import com.belbetec.game.soccer.screen.home.SportsHomeAction
import com.belbetec.game.soccer.screen.home.presets.PresetBet

class PresetsRow(
    private val item: SportsHomeItem,
    private val cartInfo : CartBetInfo,
    private val action: (SportsHomeAction) -> Unit
) : (LazyListScope) -> Unit {
    override operator fun invoke(lazyRow: LazyListScope) {
        // The item must be a SportsHomeItem.Presets, or this cast throws. An empty preset list
        // adds no row items.
        val presets: List<PresetBet> = (item as SportsHomeItem.Presets).presets.presets
        lazyRow.items(presets.size) { index ->
            val presetBet = presets[index]

            // The trailing lambda of each card sends that preset in an AddBetPreset action.
            when (presetBet) {
                is PresetBet.Combo -> SoccerComboPresetCard(presetBet, cartInfo,){
                    action(SportsHomeAction.AddBetPreset((presetBet)))
                }

                is PresetBet.Single -> SoccerSoloPresetCard(presetBet, cartInfo, ){
                    action(SportsHomeAction.AddBetPreset(presetBet))
                }
            }
        }
    }
}
