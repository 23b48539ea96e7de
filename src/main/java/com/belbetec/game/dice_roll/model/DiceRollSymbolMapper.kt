/*
 * Converts dice sides to one-letter symbols and back, using a single EnumMap as the table for both
 * directions.
 */
package com.belbetec.game.dice_roll.model

import java.util.EnumMap

internal object DiceRollSymbolMapper {
    private val DiceSideToSymbolMap: EnumMap<DiceRollSide, String> = EnumMap(
        mapOf(
            DiceRollSide.Heart to "a",
            DiceRollSide.Diamond to "b",
            DiceRollSide.Club to "c",
            DiceRollSide.Spade to "d",
            DiceRollSide.Palmis to "e",
            DiceRollSide.TonTon to "f"
        )
    )

    /**
     * Scans the entries for a matching value, so an unmapped string such as "g" throws
     * IllegalArgumentException.
     */
    fun symbolToDiceSide(symbol: String): DiceRollSide {
        return DiceSideToSymbolMap.entries.find { it.value == symbol }?.key
            ?: throw IllegalArgumentException("Unknown symbol, can't map to dice side.")
    }

    /**
     * The !! cannot fail, since each of the six sides has an entry.
     */
    fun DiceRollSide.toSymbol(): String {
        return DiceSideToSymbolMap[this]!!
    }
}
