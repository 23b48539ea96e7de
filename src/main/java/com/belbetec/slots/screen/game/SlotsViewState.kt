/*
 * Holds the immutable state of the slot game screen: wager and draw options with their selections,
 * machine and pay-line state, balance, mute flag, screen phase and total win. Every field has a
 * default, so an empty constructor gives a ready-to-play screen with no balance. Back-press and
 * API-error signals start consumed.
 */
package com.belbetec.slots.screen.game

import com.belbetec.common.api.ApiError
import com.belbetec.design.mvibase.StateEvent
import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.mvibase.consumed
import com.belbetec.playerapp.base.BalanceState
import com.belbetec.slots.screen.game.theme.SlotGameTheme
import java.math.BigDecimal

data class SlotsViewState(
    val theme: SlotGameTheme = SlotGameTheme.AIR_BIDEN,
    val configurationFetchingInProgress: Boolean = false,
    val balanceReloading: Boolean = false,
    val wagersAllowed: List<Int> = emptyList(),
    val wagerSelected: Int? = null,
    val numberOfDraws: List<Int> = emptyList(),
    val numberOfDrawsSelected: Int? = null,
    val slotMachineState: SlotMachineState = SlotMachineState(),
    val payLines: List<SlotPayLine> = emptyList(),
    val balance: BalanceState = BalanceState.NoBalance,
    val isMuted: Boolean = false,
    val screenState: SlotsScreenState = SlotsScreenState.ReadyToPlay,
    val totalWin: BigDecimal? = null,
    val onBackPressed: StateEvent = consumed,
    val apiError: StateEventWithContent<ApiError> = consumed(),
) {
    /**
     * Progress shows while either the configuration fetch or the balance reload is running.
     */
    val showProgress
        get() = configurationFetchingInProgress || balanceReloading
}
