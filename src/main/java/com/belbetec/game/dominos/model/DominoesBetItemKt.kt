/*
 * Splits dominoes bets into a MISS list and a HIT list by their type.
 */
@file:JvmName("DominoesBetItemKt")

package com.belbetec.game.dominos.model

import com.belbetec.common.api.model.dominos.DominoesBetKey

fun List<DominoesBetItem.Bet>.getPassHitLists(): Pair<List<DominoesBetItem.Bet>, List<DominoesBetItem.Bet>> {
    val pass = mutableListOf<DominoesBetItem.Bet>()
    val hit = mutableListOf<DominoesBetItem.Bet>()
    forEach {
        // Bets with a null type or any other key go into neither list. Each list keeps the input
        // order, and the MISS list is returned first.
        when {
            it.type == DominoesBetKey.MISS -> pass.add(it)
            it.type == DominoesBetKey.HIT -> hit.add(it)
        }
    }
    return pass to hit
}
