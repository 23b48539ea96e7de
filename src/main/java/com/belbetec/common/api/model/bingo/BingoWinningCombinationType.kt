/*
 * Kinds of winning combination. fromString matches the exact, case-sensitive constant name and
 * returns null otherwise.
 */
package com.belbetec.common.api.model.bingo

enum class BingoWinningCombinationType {
    SQUARE,
    LINE,
    THREE_BY_THREE,
    FOUR_CORNERS,
    BLACKOUT;

    companion object {

        fun fromString(value: String): BingoWinningCombinationType? =
            entries.firstOrNull { it.name == value }
    }
}
