/*
 * Holds one past solo bet as ready-to-show text, plus the status and win flag that drive its
 * presentation.
 */
package com.belbetec.game.soccer.screen.mybets.solo

import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus

data class SoccerMyPastSoloBet(
    val betName: String,
    val betGroup: String,
    val betInfo: String,
    val amount: String,
    val gain: String,
    val multiplier: String?,
    val status: SoccerCheckoutBetStatus,
    val isWin: Boolean
)
