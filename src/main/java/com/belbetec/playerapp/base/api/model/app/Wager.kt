/*
 * Holds one entered bet with its validation flags and lazily works out the digit permutations of
 * the bet's first value for the game types that support them; combinations count as available only
 * when more than one distinct permutation exists.
 */
package com.belbetec.playerapp.base.api.model.app

import com.belbetec.common.config.BetValue
import com.belbetec.common.config.GameBet
import com.belbetec.common.config.GameType
import java.io.Serializable

data class Wager(
    val id: String,
    val bet: GameBet,
    val points: BetValue,
    val addedTimeStamp: Long,
    var wrong: Boolean,
    var checked: Boolean,
    var isPermutationsAvailable: Boolean) : Serializable {

    /**
     * Built on first read and cached afterwards; a null firstValue falls back to a zero string of
     * that game's digit length.
     */
    val possiblePermutations: Set<String> by lazy {
        when (bet.gameType) {
            GameType.BORLETTE -> generatePermutationsForBorlette(bet.firstValue ?: "00")
            GameType.TROIS_CHIFFRES -> generatePermutationsForTroisChiffres(bet.firstValue ?: "000")
            GameType.QUATRE_CHIFFRES_1_2,
            GameType.QUATRE_CHIFFRES_1_3,
            GameType.QUATRE_CHIFFRES_2_3 -> generatePermutationsForQuatreChiffres(bet.firstValue ?: "0000")
            else -> setOf<String>()
        }
    }

    /**
     * False for an empty or single-element set.
     */
    fun isCombinationsAvailable(): Boolean {
        return possiblePermutations.size > 1
    }
}
