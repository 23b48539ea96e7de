/*
 * Backs the bingo screen by merging four streams (wager configuration, game session state, balance
 * and mute flag) into one BingoViewState, and by turning UI actions into calls on the session
 * manager or the sound manager. Each stream has its own collector started in init, and each writes
 * only its own fields through update/copy, so no source overwrites another's data. Wager changes
 * go to the session manager, and its gameState stream writes them back into the view state.
 * One-shot events such as errors, exit requests and navigation use triggered/consumed flags that
 * the UI resets by sending the matching Consumed action.
 */
package com.belbetec.game.bingo.screen

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.balance.BalancesState
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.navigation.TabBarItem
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.game.bingo.screen.manager.BingoGameSessionManager
import com.belbetec.game.bingo.screen.model.BingoCardTableType
import com.belbetec.game.bingo.screen.model.BingoGameFlow
import com.belbetec.game.bingo.screen.model.BingoViewState
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.sound.BelbetecSound
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import com.belbetec.playerapp.base.util.StepperOperation
import com.belbetec.playerapp.base.util.doOperation

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class BingoViewModel(
    private val gameSessionManager: BingoGameSessionManager,
    private val balancesDataSource: BalancesDataSource,
    private val configurationDataSource: GameConfigDataSource,
    private val soundManager: BelbetecSoundManagerWithState,
) : BaseViewModel() {

    private val balance: Flow<BalancesState> = balancesDataSource.balance

    /**
     * Every write goes through update { copy }, so the collectors below can each change their own
     * fields without losing the fields set by the others.
     */
    private val _viewState = MutableStateFlow(BingoViewState())
    val viewState: StateFlow<BingoViewState> = _viewState.asStateFlow()

    /**
     * Property initializers run in declaration order, so this list exists before init puts it into
     * the view state.
     */
    private val tabBarItems = getTabItems()

    init {
        _viewState.update { it.copy(tabBarItems = tabBarItems) }

        launch {

            configurationDataSource.configurationBingo.collect {
                // Any state other than Available leaves the current wager fields as they are.
                when (it) {
                    GameConfigState.Loading,
                    GameConfigState.NotAvailable,
                    GameConfigState.NotInitialized,
                    is GameConfigState.Failed,
                    -> {
                    }

                    is GameConfigState.Available -> {
                        // Points has no currency code of its own, so it uses the wager
                        // configuration whose currency is "HTG".
                        val currentCurrency = when (val currentCurrency = balancesDataSource.currency.value) {
                            is CurrencyViewCurrency.Currency -> currentCurrency.currency
                            CurrencyViewCurrency.Points -> "HTG"
                        }
                        // Only the first configuration entry with a matching currency is used; if
                        // no entry matches, the allowed list falls back to [1] and the default
                        // wager to 1.
                        val wagerConfig = it.configuration.wagerConfigurations.firstOrNull { it.currency == currentCurrency }
                        val wagerAllowed = wagerConfig?.wagersAllowed.orElse(listOf(BigDecimal.ONE))
                        // A wager already chosen wins over the configured default, then 1. A
                        // repeated configuration emission therefore keeps the player's choice.
                        val defaultWager = _viewState.value.wagerSelected ?: wagerConfig?.defaultWager.orElse(BigDecimal.ONE)
                        _viewState.update { state ->
                            state.copy(
                                wagersAllowed = wagerAllowed,
                                wagerSelected = defaultWager,
                                currency = balancesDataSource.currency.value,
                            )
                        }
                        // The session manager becomes the owner of the wager, and its next
                        // gameState emission writes the same value back into wagerSelected.
                        gameSessionManager.setWager(defaultWager)
                    }
                }
            }
        }

        // Each emission copies the whole session snapshot into the view state, including
        // wagerSelected, so the session manager's wager always replaces any value written locally.
        launch {
            gameSessionManager.gameState.collect { gameState ->
                _viewState.update {
                    it.copy(
                        // game flow elements
                        numberOfTop = gameState.numberOfTop,
                        wagerSelected = gameState.wager,
                        availableCards = gameState.cardTableList,
                        selectedCards = gameState.selectedCardList,
                        minCardCount = gameState.minCardCount,
                        apiError = gameState.error,
                        myWinEvent = gameState.myWinEvent,
                        winEvent = gameState.winEvent,
                        resultCards = gameState.resultCards,
                        winningCombinations = gameState.winningCombinations,
                        navigation = gameState.navigation,

                        // ui elements
                        gameFlow = gameState.gameFlow,
                        currentPlayers = gameState.currentPlayers,
                        cardTableType = gameState.selectedCardTableType,
                        cardTableListState = gameState.cardTableListState,
                        cardTableCanPaginate = gameState.cardTableCanPaginate,
                        selectedNumbers = gameState.selectedNumbers,
                        myBetHistoryListState = gameState.myBetHistoryListState,
                        myBetHistoryCanPaginate = gameState.myBetHistoryCanPaginate,
                        bingoBetItemList = gameState.bingoBetItemList,
                        connectionState = gameState.connectionState,
                        roundDurationMillis = gameState.roundDurationMillis,
                        nextGameTimer = gameState.nextGameTimer
                    )
                }
            }
        }

        // Passes balance states through unchanged so the screen can show loading or failure as
        // well as the amount.
        launch {
            balance.collect { balanceState ->
                _viewState.update {
                    it.copy(
                        balance = balanceState,
                    )
                }
            }
        }

        // Keeps isMuted in step with the sound manager, including toggles made by mute().
        launch {
            soundManager.muted.collect { muted ->
                _viewState.update { it.copy(isMuted = muted) }
            }
        }
    }

    private fun getTabItems() = listOf(
        TabBarItem.Game,
        TabBarItem.TopBets,
        TabBarItem.MyBets,
        TabBarItem.Rules,
    )

    fun start() {
        gameSessionManager.start()
    }

    /**
     * Single entry point for UI events; most actions are passed straight to the session manager,
     * and only sound, exit and error-consumption flags are handled here.
     */
    fun onActionTriggered(action: BingoAction) {
        when (action) {
            BingoAction.AddRandomCard -> gameSessionManager.addRandomCard()
            BingoAction.RemoveLastCard -> gameSessionManager.removeLastCard()
            BingoAction.DecreaseWager -> onWagerChanged(StepperOperation.Decrease)
            BingoAction.IncreaseWager -> onWagerChanged(StepperOperation.Increase)
            is BingoAction.BingoCardSelected -> gameSessionManager.selectCard(id = action.id, selected = action.selected)
            is BingoAction.BingoCardFavouriteChanged -> gameSessionManager.favouriteCardSuspended(id = action.id, checked = action.checked)
            is BingoAction.OnGameTableTypeChanged -> {
                // The tab index maps to a table type; any index outside 0..2 falls back to
                // AllCards.
                val cardTableType = when (action.index) {
                    0 -> BingoCardTableType.AllCards
                    1 -> BingoCardTableType.FavouriteCards
                    2 -> BingoCardTableType.LastGameCards
                    else -> BingoCardTableType.AllCards
                }
                setCardTableType(cardTableType)
            }

            is BingoAction.AddAllCards -> {
                // The button sound plays for every index, including index 0, where no cards are
                // selected.
                notifyButtonPressed()
                // Index 1 selects all favourite cards, index 2 all cards from the last game, and
                // any other index does nothing beyond the sound.
                when (action.index) {
                    1 -> {
                        gameSessionManager.selectAllFavourites()
                    }

                    2 -> {
                        gameSessionManager.selectAllLastPlayedCards()
                    }
                }
            }

            BingoAction.LoadMoreCards -> gameSessionManager.loadNextTables()
            BingoAction.Play -> gameSessionManager.placeBet()
            BingoAction.OnErrorConsumed -> {
                // The error is cleared locally at once and then the manager is told, so the UI
                // does not show it again before the next gameState emission.
                _viewState.update {
                    it.copy(apiError = consumed())
                }
                gameSessionManager.onErrorConsumed()
            }

            // Only the local error flag is cleared; the session manager is not told, unlike
            // OnErrorConsumed.
            BingoAction.OnRecoverableErrorReacted -> _viewState.update { it.copy(apiError = consumed()) }
            // A non-recoverable error asks the screen to exit through the one-shot exit flag.
            BingoAction.OnNonRecoverableErrorReacted -> _viewState.update { it.copy(exit = triggered) }
            BingoAction.Replay -> gameSessionManager.replayGame()
            BingoAction.RestartGame -> gameSessionManager.restartGame()
            // Toggles the sound manager first and then tells the session manager.
            BingoAction.Mute -> {
                mute()
                gameSessionManager.mute()
            }

            BingoAction.OnWinEventConsumed -> {
                gameSessionManager.onWinEventConsumed()
            }

            BingoAction.OnMyWinEventConsumed -> {
                gameSessionManager.onMyWinEventConsumed()
            }

            BingoAction.OnNavigationConsumed -> gameSessionManager.onNavigationConsumed()
            BingoAction.LoadMoreMyBets -> gameSessionManager.loadMyBetsHistory()
            is BingoAction.SelectBetListType -> gameSessionManager.selectBetListType(action.bingoBetType)
            BingoAction.Back -> _viewState.update { it.copy(onExitRequested = triggered) }
            BingoAction.BackFromLobby -> {
                // After a finished game the lobby handles the back navigation itself
                if (_viewState.value.gameFlow == BingoGameFlow.GameEnded) {
                    gameSessionManager.navigateBackFromLobby()
                } else {
                    _viewState.update { it.copy(onExitRequested = triggered) }
                }
            }

            // Resets the exit request so the UI handles one back press only once.
            BingoAction.OnBackPressedConsumed -> _viewState.update { it.copy(onExitRequested = consumed) }
        }
    }

    fun stopBackgroundMusic() {
        soundManager.stop()
    }

    fun pause() {
        soundManager.pause()
    }

    fun resume() {
        soundManager.resume()
    }

    private fun setCardTableType(cardTableType: BingoCardTableType) {
        gameSessionManager.setCardTableType(cardTableType)
    }

    fun stop() {
        gameSessionManager.stop()
    }

    /**
     * Reloads the balance in a coroutine of this scope, then runs the callback on the Main
     * dispatcher so it can touch UI state safely.
     */
    private fun reloadBalance(onBalanceFinished: () -> Unit) = launch {
        balancesDataSource.reload()
        withContext(Dispatchers.Main) {
            onBalanceFinished()
        }
    }

    private fun mute() {
        // Flips the current muted value, so repeated Mute actions alternate between muted and
        // unmuted.
        soundManager.mute(!soundManager.muted.value)
    }

    /**
     * Shows the loading screen first and calls onFinish only after the balance reload returns, so
     * the caller sees a fresh balance; a gameState emission in between can still replace gameFlow.
     */
    fun finish(onFinish: () -> Unit) {
        _viewState.update {
            it.copy(
                gameFlow = BingoGameFlow.LoadingScreen,
            )
        }
        reloadBalance {
            onFinish()
        }
    }


    /**
     * Steps through wagersAllowed from the current wager using doOperation; if the result equals
     * the current wager, nothing changes and the error sound plays instead of the button sound.
     */
    private fun onWagerChanged(operation: StepperOperation) {
        val state = _viewState.value
        val wagersAllowed = state.wagersAllowed
        val wagerSelected = state.wagerSelected
        val newWager = wagersAllowed.doOperation(wagerSelected, operation)
        if (newWager != wagerSelected) {
            // The manager receives a non-null value (zero when doOperation gives null), while the
            // view state keeps the raw result until the next gameState emission.
            gameSessionManager.setWager(newWager.orZero())
            _viewState.update { it.copy(wagerSelected = newWager) }
            notifyButtonPressed()
        } else {
            notifyError()
        }
    }

    /**
     * Plays the error sound used for a rejected stepper press.
     */
    private fun notifyError() {
        soundManager.playSound(BelbetecSound.KenoError)
    }

    /**
     * Plays the button sound used for an accepted wager step and for bulk card selection.
     */
    private fun notifyButtonPressed() {
        soundManager.playSound(BelbetecSound.BingoAction)
    }
}
