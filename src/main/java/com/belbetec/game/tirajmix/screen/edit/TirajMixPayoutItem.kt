package com.belbetec.game.tirajmix.screen.edit

/**
 * One row of the edit dialog's payout table: the lot of the first draw, the lot of the second
 * draw and what the bet's amount pays for that pair (already formatted).
 */
data class TirajMixPayoutItem(
    val number: Int,
    val prizeLeft: String,
    val prizeRight: String,
    val payout: String,
)
