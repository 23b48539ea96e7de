/*
 * Converts odd responses and OddInfo into SoccerOddButtonInfo; a null active flag becomes false,
 * so the button shows locked.
 */
@file:JvmName("SoccerOddButtonKt")

package com.belbetec.game.soccer.view

import com.belbetec.game.soccer.view.bet.OddInfo
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.belbetec.util.orFalse

@JvmName("toOddInfo")
fun SportOddResponse.toOddInfo(title: String?): SoccerOddButtonInfo {
    return SoccerOddButtonInfo(
        title = title,
        multiplier = valueOfOdd,
        active = active.orFalse()
    )
}

/**
 * Title and multiplier come from OddInfo itself; only the active flag comes from the nested odd.
 */
@JvmName("toOddInfo")
fun OddInfo.toOddInfo(): SoccerOddButtonInfo {
    return SoccerOddButtonInfo(
        title = title,
        multiplier = multiplier,
        active = odd.active.orFalse()
    )
}
