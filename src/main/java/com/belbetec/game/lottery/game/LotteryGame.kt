package com.belbetec.game.lottery.game

import com.belbetec.common.config.GameType

/**
 * A game the player can pick, with its prize multipliers joined into one label (e.g. "50•20•10").
 */
data class LotteryGame(
    val gameType: GameType,
    val multipliers: String,
)
