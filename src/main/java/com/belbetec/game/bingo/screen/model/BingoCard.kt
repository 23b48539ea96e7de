/*
 * Holds one bingo card's cells with its display state; unless set otherwise, a card is not
 * favourite or selected, is enabled and has no winning combinations.
 */
package com.belbetec.game.bingo.screen.model

import com.belbetec.common.api.model.bingo.BingoCell

data class BingoCard(
    val id: String,
    val cells: List<BingoCell>,
    val favourite: Boolean = false,
    val selected: Boolean = false,
    val enabled: Boolean = true,
    val winningCombinations: List<WinningCombination> = emptyList(),
    val emoji: String = ""
)
