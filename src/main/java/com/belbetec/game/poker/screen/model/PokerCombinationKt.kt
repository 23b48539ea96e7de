package com.belbetec.game.poker.screen.model

import com.belbetec.base.util.orElse
import com.belbetec.playerapp.base.api.model.slots.SlotsConfigurationResponse

/**
 * A null matcher becomes POKER_NO_PAIR. A non-null matcher must be an exact constant name, or
 * valueOf throws IllegalArgumentException.
 */
fun SlotsConfigurationResponse.WinningCombination.toPokerCombination() = PokerCombination(
    multiplier = multiplier,
    combinationNameRes = PokerCombinationEnum.getCombinationNameRes(matcher),
    combination = matcher?.let { PokerCombinationEnum.valueOf(it) }.orElse(PokerCombinationEnum.POKER_NO_PAIR)
)
