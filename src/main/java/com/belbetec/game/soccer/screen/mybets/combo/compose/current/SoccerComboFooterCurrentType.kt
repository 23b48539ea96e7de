/*
 * Defines four plain cases of combo footer type, carrying no data.
 */
package com.belbetec.game.soccer.screen.mybets.combo.compose.current

enum class SoccerComboFooterCurrentType {
    Normal,
    Refund,
    RefundInsurance,
    CashOut,
}
