/*
 * Wraps the chosen numbers of a bet for each GameType as a sealed hierarchy of data classes, each
 * holding one to three BetValue entries. Each variant turns its values into strings through
 * firstValue, secondValue and thirdValue, padding with leading zeros to a width fixed by the
 * variant. Slots the variant has no value for are null. The generateRandomBet extension chooses
 * the variant from a GameType and takes its values from a BetType, which must be of the subtype
 * that branch casts to.
 */
package com.belbetec.common.config

/**
 * Each subclass passes a constant to this constructor, so a variant's gameType can never differ
 * from its class.
 */
sealed class GameBet(val gameType: GameType) {
    abstract fun isEmpty(): Boolean

    abstract val firstValue: String
    abstract val secondValue: String?
    abstract val thirdValue: String?

    data class Borlette(val bet1: BetValue) : GameBet(GameType.BORLETTE) {
        // A bet is empty as soon as any one of its values is empty; the multi-value variants join
        // their checks with ||.
        override fun isEmpty(): Boolean = bet1.isEmpty()
        override val firstValue: String
            get() = bet1.intValue.toString().padStart(2, '0')
        override val secondValue: String? = null
        override val thirdValue: String? = null

    }

    data class Degi(val bet1: BetValue) : GameBet(GameType.DEGI) {
        override fun isEmpty(): Boolean = bet1.isEmpty()
        override val firstValue: String
            get() = bet1.intValue.toString()
        override val secondValue: String? = null
        override val thirdValue: String? = null

    }

    data class Marrige(
        val bet1: BetValue,
        val bet2: BetValue
    ) : GameBet(GameType.MARRIAGE) {
        override fun isEmpty(): Boolean = bet1.isEmpty() || bet2.isEmpty()
        override val firstValue: String
            get() = bet1.intValue.toString().padStart(2, '0')
        /**
         * Overridden as non-null String, so callers typed as Marrige need no null check, while
         * callers typed as GameBet still see String?.
         */
        override val secondValue: String
            get() = bet2.intValue.toString().padStart(2, '0')
        override val thirdValue: String? = null
    }

    data class Triple(
        val bet1: BetValue,
        val bet2: BetValue,
        val bet3: BetValue
    ) : GameBet(GameType.TRIPLE) {
        override fun isEmpty(): Boolean = bet1.isEmpty() || bet2.isEmpty() || bet3.isEmpty()
        override val firstValue: String
            get() = bet1.intValue.toString().padStart(2, '0')
        override val secondValue: String
            get() = bet2.intValue.toString().padStart(2, '0')
        override val thirdValue: String
            get() = bet3.intValue.toString().padStart(2, '0')
    }

    /* ================= CHIFFRES ================= */

    data class TroisChiffres(val bet1: BetValue) : GameBet(GameType.TROIS_CHIFFRES) {
        override fun isEmpty(): Boolean = bet1.isEmpty()
        override val firstValue: String
            get() = bet1.intValue.toString().padStart(3, '0')
        override val secondValue: String? = null
        override val thirdValue: String? = null
    }

    data class QuatreChiffres_1_2(val bet1: BetValue) : GameBet(GameType.QUATRE_CHIFFRES_1_2) {
        override fun isEmpty(): Boolean = bet1.isEmpty()
        override val firstValue: String
            get() = bet1.intValue.toString().padStart(4, '0')
        override val secondValue: String? = null
        override val thirdValue: String? = null
    }

    data class QuatreChiffres_1_3(val bet1: BetValue) : GameBet(GameType.QUATRE_CHIFFRES_1_3) {
        override fun isEmpty(): Boolean = bet1.isEmpty()
        override val firstValue: String
            get() = bet1.intValue.toString().padStart(4, '0')
        override val secondValue: String? = null
        override val thirdValue: String? = null
    }

    data class QuatreChiffres_2_3(val bet1: BetValue) : GameBet(GameType.QUATRE_CHIFFRES_2_3) {
        override fun isEmpty(): Boolean = bet1.isEmpty()

        override val firstValue: String
            get() = bet1.intValue.toString().padStart(4, '0')
        override val secondValue: String? = null
        override val thirdValue: String? = null
    }

    data class ExtraPlus3Eme(
        val bet1: BetValue,
        val bet2: BetValue
    ) : GameBet(GameType.EXTRA_3_3) {
        override fun isEmpty(): Boolean = bet1.isEmpty() || bet2.isEmpty()
        override val firstValue: String
            get() = bet1.intValue.toString().padStart(3, '0')
        override val secondValue: String
            get() = bet2.intValue.toString().padStart(2, '0')
        override val thirdValue: String? = null
    }

    data class ExtraPlus2Eme(
        val bet1: BetValue,
        val bet2: BetValue
    ) : GameBet(GameType.EXTRA_3_2) {
        override fun isEmpty(): Boolean = bet1.isEmpty() || bet2.isEmpty()
        override val firstValue: String
            get() = bet1.intValue.toString().padStart(3, '0')
        override val secondValue: String
            get() = bet2.intValue.toString().padStart(2, '0')
        override val thirdValue: String? = null
    }
}

fun GameType.generateRandomBet(bet: BetType) : GameBet {
    // As an expression with no else branch, this when must cover every GameType, so adding a
    // GameType value stops compilation until a branch is added here.
    return when(this) {
        // Each cast is checked only at runtime: a BetType of a different subtype than the branch
        // expects throws ClassCastException instead of returning a bet.
        GameType.DEGI -> GameBet.Degi((bet as BetType.X).value1)
        GameType.BORLETTE -> GameBet.Borlette((bet as BetType.XX).value1)
        GameType.MARRIAGE -> (bet as BetType.XX_XX).run { GameBet.Marrige(value1, value2) }
        GameType.TROIS_CHIFFRES -> GameBet.TroisChiffres((bet as BetType.XXX).value1)
        GameType.QUATRE_CHIFFRES_1_2 -> GameBet.QuatreChiffres_1_2((bet as BetType.XXXX).value1)
        GameType.QUATRE_CHIFFRES_1_3 -> GameBet.QuatreChiffres_1_3((bet as BetType.XXXX).value1)
        GameType.QUATRE_CHIFFRES_2_3 -> GameBet.QuatreChiffres_2_3((bet as BetType.XXXX).value1)
        GameType.EXTRA_3_2 -> (bet as BetType.XXX_XX).run { GameBet.ExtraPlus2Eme(value1, value2) }
        GameType.EXTRA_3_3 -> (bet as BetType.XXX_XX).run { GameBet.ExtraPlus3Eme(value1, value2) }
        GameType.TRIPLE -> (bet as BetType.XX_XX_XX).run { GameBet.Triple(value1, value2, value3) }
    }
}
