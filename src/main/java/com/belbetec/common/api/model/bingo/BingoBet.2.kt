package com.belbetec.common.api.model.bingo

/**
 * Each winning pattern becomes one event carrying the bet amount; a bet with no patterns yields an
 * empty list.
 */
fun BingoBet.toBingoWinEvents(): List<BingoWinEvent> {
  return winningPatterns.map {
    BingoWinEvent(
      user.nickname,
      user.avatarUrl,
      it.type,
      it.multiplier,
      amount
    )
  }
}
