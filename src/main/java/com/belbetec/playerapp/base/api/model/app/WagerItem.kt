/*
 * Models the rows of a wager list as a closed set of three kinds: a select-all toggle, a single
 * wager, and a prompt object carrying no data.
 */
package com.belbetec.playerapp.base.api.model.app

import com.belbetec.common.config.BetValue
import com.belbetec.common.config.GameBet

sealed class WagerItem {
    data class MaryajSelectAllBets(var checked: Boolean) : WagerItem()

    data class Wager(
        val id: String,
        val showTitle: Boolean,
        val bet: GameBet,
        val points: BetValue,
        val addedTimeStamp: Long,
        val wrong: Boolean,
        var checked: Boolean,
        val mode: WagerItemMode
    ) : WagerItem()

    object MaryajPrompt : WagerItem()
}
