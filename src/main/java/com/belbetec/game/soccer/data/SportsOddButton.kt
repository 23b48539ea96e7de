/*
 * Converts odd data into SoccerOddButtonInfo, either from a raw SportOddResponse or from an
 * OddInfo, with the active flag passed through orFalse.
 */
package com.belbetec.game.soccer.data

import com.belbetec.base.util.orFalse
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse

/**
 * Leaves both titles null, so the result carries only valueOfOdd as the multiplier and the active
 * flag.
 */
fun SportOddResponse.toEmptyTitleOddInfo(): SoccerOddButtonInfo =
    SoccerOddButtonInfo(
        title = null,
        smallTitle = null,
        multiplier = valueOfOdd,
        active = this.active.orFalse()
    )

/**
 * Takes the titles and multiplier from the OddInfo itself, but reads active from its nested odd.
 */
fun OddInfo.toOddInfo() =
    SoccerOddButtonInfo(
        title = title,
        smallTitle = smallBetButtonTitle,
        multiplier = multiplier,
        active = odd.active.orFalse()
    )
