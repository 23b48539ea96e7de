package com.belbetec.game.slots.screen.model

import com.belbetec.auth.balance.BalancesState
import com.belbetec.base.util.orElse
import com.belbetec.design.mvibase.StateEvent
import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.mvibase.consumed
import com.belbetec.game.slots.screen.machine.SlotMachineViewState
import com.belbetec.game.slots.screen.nav.SlotsNavigation
import com.belbetec.game.slots.screen.ui.theme.SlotsGameTheme
import java.math.BigDecimal

/**
 * Complete UI state model for the Slots game screen.
 *
 * This immutable data class represents the entire state of the slots game:
 * game configuration, machine state, UI controls, animation timings,
 * one-time events, and computed properties derived from them.
 *
 * @property theme The visual theme for the slots game
 * @property gameName The display name of the slots game
 * @property symbolsImageUrl URL of the slot symbols image
 * @property symbols List of available slot symbols with their properties
 * @property navigation Current navigation state
 * @property normalTimings Animation timings for normal speed
 * @property turboTimings Animation timings for turbo speed
 * @property isMuted Whether audio is muted
 * @property balanceReloading Whether balance is being reloaded
 * @property wagersAllowed List of allowed bet amounts
 * @property wagerSelected Currently selected bet amount
 * @property numberOfDraws List of available draw count options
 * @property numberOfDrawsSelected Currently selected number of draws
 * @property turboMode Current turbo mode setting
 * @property apiError One-time error event for API failures
 */
data class SlotsViewState(
    val theme: SlotsGameTheme = SlotsGameTheme.AIR_BIDEN,
    val gameName: String = "",
    val symbolsImageUrl: String = "",
    val symbols: List<SlotSymbol> = emptyList(),
    val navigation: SlotsNavigation = SlotsNavigation.Main,
    val normalTimings: SlotsAnimationTimings = SlotsAnimationTimingsNormal(),
    val turboTimings: SlotsAnimationTimings = SlotsAnimationTimingsTurbo(),
    val balance: BalancesState = BalancesState(),
    val isMuted: Boolean = false,
    val configurationFetchingInProgress: Boolean = false,
    val balanceReloading: Boolean = false,
    val wagersAllowed: List<BigDecimal> = emptyList(),
    val wagerSelected: BigDecimal? = null,
    val numberOfDraws: List<Int> = emptyList(),
    val numberOfDrawsSelected: Int? = null,
    val slotMachineState: SlotMachineViewState = SlotMachineViewState(),
    val betsPerLine: Map<Int, SlotHorizontalPayLine> = emptyMap(),
    val payTable: SlotsPayTableInfo = SlotsPayTableInfo(),
    val topSymbol: String = "*",
    val showPayTable: Boolean = false,
    val symbolBitmaps: Map<SlotSymbolKey, SlotSymbolBitmap> = emptyMap(),
    val screenState: SlotsScreenState = SlotsScreenState.ReadyToPlay,
    val turboMode: SlotsTurboMode = SlotsTurboMode.Normal,
    val onExitRequested: StateEvent = consumed,
    val apiError: StateEventWithContent<SlotsError> = consumed(),
    val topHeaderState: StateEventWithContent<SlotsHeaderEvent> = consumed(),
    val winningLabelState: StateEventWithContent<SlotsWinningLabelEvent> = consumed(),
    val exit: StateEvent = consumed
) {
    /**
     * Indicates whether progress UI should be shown to the user.
     *
     * True when either configuration is being fetched
     * or the balance is being reloaded.
     */
    val showProgress: Boolean
        get() = configurationFetchingInProgress || balanceReloading

    /**
     * Calculates the total bet amount across all active pay lines and draws.
     *
     * This is computed by summing all individual line bets and multiplying
     * by the number of selected draws. If no draws are selected, defaults to 1.
     *
     * @return Total bet amount as BigDecimal
     */
    val totalBet: BigDecimal
        get() {
            // Starts at zero with scale 0, so an empty betsPerLine gives a total of zero, and the
            // sum's scale follows the line bets because BigDecimal addition keeps the larger
            // scale.
            var betSum = 0L.toBigDecimal()
            // Only the values count, so the line numbers used as keys never change the sum.
            for (bet in betsPerLine.values) {
                betSum = betSum.plus(bet.bet)
            }
            // An Int converts with scale 0, so multiplying by it leaves the sum's scale unchanged,
            // and a selected count of 0 makes the total zero.
            val drawsNumber = orElse(numberOfDrawsSelected, 1).toBigDecimal()
            // Example: line bets 0.50 and 1.00 with 3 draws give 1.50 × 3 = 4.50.
            return betSum.times(drawsNumber)
        }

    /**
     * Returns the current animation timings based on the selected turbo mode.
     *
     * Automatically selects normal or turbo timings based on the current
     * turbo mode setting. Note that TurboOff mode defaults to normal timings.
     *
     * @return SlotsAnimationTimings for the current turbo mode
     */
    val timings: SlotsAnimationTimings
        get() = when (turboMode) {
            // This when has no else branch, so a new turbo mode will not compile until it is
            // mapped to a timing set here.
            SlotsTurboMode.Normal -> normalTimings
            SlotsTurboMode.TurboOn -> turboTimings
            SlotsTurboMode.TurboOff -> normalTimings
        }
}
