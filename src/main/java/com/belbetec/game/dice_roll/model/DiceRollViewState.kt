package com.belbetec.game.dice_roll.model

import com.belbetec.auth.balance.BalancesState
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.pagination.ListState
import com.belbetec.design.mvibase.StateEvent
import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.mvibase.consumed
import com.belbetec.game.dice_roll.manager.GameFlow
import com.belbetec.game.dice_roll.manager.ListViewState
import com.belbetec.playerapp.base.api.model.diceroll.DiceRollConfigurationResponse
import java.math.BigDecimal
import java.util.Date
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf

/**
 * Represents current state of the Dice Roll UI
 * @property isLoading True if the game page is loading at start
 * @property onExitRequested Event to request exit from the game
 * @property balance is state of the player balances
 * @property isMuted True if all sounds are disabled for UI
 * @property isAutoPlayEnabled Switch of Auto Play UI mode
 * @property roundProgress Value to render current round playback progress
 * @property rollsHistory is state of the result history list
 * @property wagersAllowed is the list of bets allowed in the game
 * @property wagerSelected property is a selected bet for betting on side
 * @property gameFlow determines state of the game
 * @property totalPrize Total prize for the current round
 * @property currentTime is time from the game session
 * @property gameCloseTime is the time when the game will stop accepting bets
 * @property gameStartTime is the time when the game starts
 * @property gameResult is DiceRollResult of the game
 * @property myBetsHistory is the list of current historical bets
 * @property rollingDiceGameState is copy of main UI properties to support rendering during dice rolling
 */
data class DiceRollViewState(
    val isLoading: Boolean = true,
    val onExitRequested: StateEvent = consumed,
    val error: StateEventWithContent<DiceRollError> = consumed(),
    val balance: BalancesState = BalancesState(),
    val isMuted: Boolean = false,
    val isAutoPlayEnabled: Boolean = false,
    val roundProgress: Float = 0f,
    val rollsHistory: ImmutableList<DiceRollResult> = persistentListOf(),
    val diceRollSidePlayerBets: ImmutableMap<DiceRollSide, Int> = persistentMapOf(),
    val myBets: ImmutableList<DiceRollBet> = persistentListOf(),
    val players: ImmutableList<DiceRollPlayer> = persistentListOf(),
    val wagersAllowed: ImmutableList<BigDecimal> = persistentListOf(),
    val wagerSelected: BigDecimal? = null,
    val totalPrize: BigDecimal? = null,
    val totalBet: BigDecimal? = null,
    val prizeCurrency: CurrencyViewCurrency = CurrencyViewCurrency.Points,
    val gameFlow: GameFlow = GameFlow.GAME_ENDED,
    val currentTime: Date? = null,
    val gameCloseTime: Date? = null,
    val gameStartTime: Date? = null,
    val gameResult: DiceRollResult? = null,
    val rollingDiceResult: DiceRollResult? = null,
    val topBets: ImmutableList<DiceRollBetHistory.Item>? = null,
    val myBetsHistory: ImmutableList<DiceRollBetHistory> = persistentListOf(),
    val myBetsListState: ListViewState = ListViewState(false, ListState.LOADING),
    val rollingDiceGameState: DiceRollViewState? = null,
    val payouts: ImmutableList<DiceRollConfigurationResponse.Payout>? = null,
) {

    // Rolling is derived only from rollingDiceResult being non-null, so it does not consult
    // gameFlow, gameResult or rollingDiceGameState. A state can report rolling while gameFlow says
    // anything, and setting gameResult alone never starts it. The default state, with
    // rollingDiceResult null, reports not rolling. Clearing rollingDiceResult to null is the only
    // way shown to end the rolling phase. A nested rollingDiceGameState has its own
    // rollingDiceResult, which is checked only if that copy is asked directly.
    fun isDiceRolling(): Boolean = rollingDiceResult != null
}
