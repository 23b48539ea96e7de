/*
 * Enumerates four outcome kinds: lost, won, refunded, or cashed out.
 */
package com.belbetec.game.soccer.screen.mybets.combo.compose.past

enum class SoccerComboFooterPastType {
    Lost,
    Won,
    Refund,
    CashOut,
}
