/*
 * Holds the immutable screen state for the social mines game in one data class that is replaced
 * through copy. It gathers the game phase, the mines field and its size, bet forms, placed and
 * scheduled bets, past multipliers, current players, error slots, and the paged bet history.
 */
package com.belbetec.game.mines.mines_social.screen.model

import com.belbetec.common.api.ApiError
import com.belbetec.common.pagination.ListState
import com.belbetec.design.mb.component.pastmultipliers.PastGameMultiplier
import com.belbetec.design.mb.component.winners.PlayerBet
import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.mvibase.consumed
import com.belbetec.game.mines.base.model.GeneralGameState
import com.belbetec.game.mines.base.model.MinesBet
import com.belbetec.game.mines.base.model.MinesBetItem
import com.belbetec.game.mines.base.model.MinesError
import com.belbetec.game.mines.base.ui.component.MinesFieldState

/**
 * The defaults describe an empty start: Idle phase, no game ids, a 0-by-0 field and empty lists.
 * apiError starts consumed, so no error event is pending. The bet history begins IDLE on page 0
 * with paging disabled.
 */
data class MinesSocialGameState(
    val isLoading: Boolean = false,
    val isStopped: Boolean = false,
    val timeCorrection: Long = 0L,
    val minesAmountInGame: Int = 0,
    val state: GeneralGameState = GeneralGameState.Idle,
    val numberOfBets: Int = 2,
    val forms: List<MinesForm> = emptyList(),
    val scheduledGameId: String? = null,
    val currentGameId: String? = null,
    val field: MinesFieldState = MinesFieldState(0, 0),
    val fieldRows: Int = 0,
    val fieldColumns: Int = 0,
    val step: MinesSocialStep? = null,
    val placedBets: List<MinesBet> = emptyList(),
    val scheduledBets: List<MinesBet> = emptyList(),
    val pastMultipliers: List<PastGameMultiplier> = emptyList(),
    val currentPlayers: List<PlayerBet> = emptyList(),
    val apiError: StateEventWithContent<MinesError> = consumed(),
    val myBetsError: Throwable? = null,
    val topBetsError: ApiError? = null,
    val myBetHistoryListState: ListState = ListState.IDLE,
    val myBetHistoryCanPaginate: Boolean = false,
    val myBetHistoryPage: Int = 0,
    val myBetHistoryList: List<MinesBetItem> = emptyList(),
    val topBets: List<MinesBetItem.TopBet> = emptyList()
)
