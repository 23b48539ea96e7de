/*
 * Extension helpers that map game state to display values: a balance to its text, and the screen
 * phase to the play button's state.
 */
package com.belbetec.slots.screen.game

import com.belbetec.common.util.toMoneyFlooredFormat
import com.belbetec.playerapp.base.BalanceState

internal fun BalanceState.toStr(): String =
    when (this) {
        is BalanceState.Balance -> total.toMoneyFlooredFormat()
        // With no balance, the text is the literal "0".
        BalanceState.NoBalance -> "0"
    }

internal fun SlotsScreenState.toPlayButtonState(): PlayButtonState {
    return when (this) {
        SlotsScreenState.InProgress -> PlayButtonState.InProgress
        SlotsScreenState.ReadyToPlay -> PlayButtonState.Active
        SlotsScreenState.ShowingResult -> PlayButtonState.Disabled
    }
}
