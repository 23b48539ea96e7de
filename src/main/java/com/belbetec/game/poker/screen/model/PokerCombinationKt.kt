package com.belbetec.game.poker.screen.model

import com.belbetec.playerapp.base.api.model.slots.SlotsConfigurationResponse

/**
 * A null matcher, or one that is not an exact constant name, becomes POKER_NO_PAIR, as its label
 * falls back to the high-card one.
 */
fun SlotsConfigurationResponse.WinningCombination.toPokerCombination() = PokerCombination(
    multiplier = multiplier,
    combinationNameRes = PokerCombinationEnum.getCombinationNameRes(matcher),
    combination = PokerCombinationEnum.fromName(matcher)
)
