/*
 * Pairs a payout multiplier and name string resource with its combination constant.
 */
package com.belbetec.game.poker.screen.model

import androidx.annotation.StringRes

data class PokerCombination(
    val multiplier: Int,
    @StringRes val combinationNameRes: Int,
    val combination: PokerCombinationEnum,
)
