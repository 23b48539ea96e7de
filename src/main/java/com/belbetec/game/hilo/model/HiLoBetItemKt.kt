/*
 * Splits a list of Hi-Lo bets into high and low picks, keeping input order.
 */
@file:JvmName("HiLoBetItemKt")

package com.belbetec.game.hilo.model

import com.belbetec.common.api.model.hilo.HiLoBetKey

fun List<HiLoBetItem.Bet>.getHigherLowerLists(): Pair<List<HiLoBetItem.Bet>, List<HiLoBetItem.Bet>> {
    val highBets = mutableListOf<HiLoBetItem.Bet>()
    val lowBets = mutableListOf<HiLoBetItem.Bet>()
    for (bet in this) {
        // A null type or any other key lands in neither list, so the two sizes can sum to less
        // than the input.
        when (bet.type) {
            HiLoBetKey.HIGH -> highBets.add(bet)
            HiLoBetKey.LOW -> lowBets.add(bet)
            else -> { /* skip */ }
        }
    }
    return highBets to lowBets
}
