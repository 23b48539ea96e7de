/*
 * Builds a GameBet for a GameType, either from random numbers or from values already held in a
 * BetType. The digit count given to nextRandomBetValue for each slot sets each game's number
 * shape. Both when expressions cover every GameType, so a new entry needs a branch in each.
 */
package com.belbetec.base.api.model.app

import android.util.Log
import com.belbetec.base.api.model.app.GameType.*
import kotlin.math.pow
import kotlin.random.Random

/**
 * Computes through Double and truncates back to Int, so 10.pow(4) is 10000.
 */
fun Int.pow(power: Int): Int = toDouble().pow(power).toInt()

// Random value with the given number of digits, left-padded with zeros
fun nextRandomBetValue(numberOfDigits: Int): BetValue {
    // Random.nextInt excludes its upper bound and starts at 1, so the result is in 1 until 10^n
    // and is never zero. For 3 digits that is 1..999.
    val from = numberOfDigits.let { if (it == 1) 10 else 10.pow(it) }
    val randomInt: Int = Random.nextInt(1, from)
    var randomString = randomInt.toString()
    val numberOfLeftZeros = numberOfDigits - randomString.length
    if (numberOfLeftZeros > 0) {
        // A draw of 7 for 3 digits becomes "007".
        randomString = randomString.padStart(numberOfDigits, '0')
    }
    Log.d("GEN", randomString)
    return BetValue(randomString)
}

fun GameType.generateRandomBet(): GameBet {
    return when (this) {
        DEGI -> GameBet.Degi(nextRandomBetValue(1))
        BORLETTE -> GameBet.Borlette(nextRandomBetValue(2))
        MARRIAGE -> GameBet.Marrigae(nextRandomBetValue(2), nextRandomBetValue(2))
        TROIS_CHIFFRES -> GameBet.TroisChiffres(nextRandomBetValue(3))
        QUATRE_CHIFFRES_1_2 -> GameBet.QuatreChiffres_1_2(nextRandomBetValue(4))
        QUATRE_CHIFFRES_1_3 -> GameBet.QuatreChiffres_1_3(nextRandomBetValue(4))
        QUATRE_CHIFFRES_2_3 -> GameBet.QuatreChiffres_2_3(nextRandomBetValue(4))
        EXTRA_3_2 -> GameBet.ExtraPlus2Eme(nextRandomBetValue(3), nextRandomBetValue(2))
        EXTRA_3_3 -> GameBet.ExtraPlus3Eme(nextRandomBetValue(3), nextRandomBetValue(2))
        TRIPLE -> GameBet.Triple(nextRandomBetValue(2), nextRandomBetValue(2), nextRandomBetValue(2))
        SUPER_TRIPLE -> GameBet.SuperTriple(nextRandomBetValue(2), nextRandomBetValue(2), nextRandomBetValue(2))
        SUPER_SEPT -> GameBet.SuperSept(nextRandomBetValue(3), nextRandomBetValue(4))
    }
}

/**
 * Copies the values already in bet instead of generating new ones. bet must be the BetType
 * subclass paired with this type below, otherwise the cast throws ClassCastException.
 */
fun GameType.generateRandomBet(bet: BetType): GameBet {
    return when (this) {
        DEGI -> GameBet.Degi((bet as BetType.X).value1)
        BORLETTE -> GameBet.Borlette((bet as BetType.XX).value1)
        MARRIAGE -> (bet as BetType.XX_XX).run { GameBet.Marrigae(value1, value2) }
        TROIS_CHIFFRES -> GameBet.TroisChiffres((bet as BetType.XXX).value1)
        // All three Quatre Chiffres variants take the same single four-digit XXXX slot.
        QUATRE_CHIFFRES_1_2 -> GameBet.QuatreChiffres_1_2((bet as BetType.XXXX).value1)
        QUATRE_CHIFFRES_1_3 -> GameBet.QuatreChiffres_1_3((bet as BetType.XXXX).value1)
        QUATRE_CHIFFRES_2_3 -> GameBet.QuatreChiffres_2_3((bet as BetType.XXXX).value1)
        EXTRA_3_2 -> (bet as BetType.XXX_XX).run { GameBet.ExtraPlus2Eme(value1, value2) }
        EXTRA_3_3 -> (bet as BetType.XXX_XX).run { GameBet.ExtraPlus3Eme(value1, value2) }
        TRIPLE -> (bet as BetType.XX_XX_XX).run { GameBet.Triple(value1, value2, value3) }
        SUPER_TRIPLE -> (bet as BetType.XX_XX_XX).run { GameBet.SuperTriple(value1, value2, value3) }
        SUPER_SEPT -> (bet as BetType.XXX_XXXX).run { GameBet.SuperSept(value1, value2) }
    }
}
