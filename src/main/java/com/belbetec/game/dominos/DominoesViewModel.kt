/*
 * Keeps the dominoes game screen's state in one view state and turns UI actions into calls on the
 * session, balance and sound managers. The init block starts five collectors, for balance, session
 * state, wager configuration, mute flag and network state, and each writes its slice into the
 * shared view state through update. A session starts only once the game scene reports it is
 * initialized, either when that report arrives or on a later network-available signal. The caller
 * is expected to call start and stop around visibility and finish when leaving, which reloads the
 * balance before calling back on the main thread.
 */
package com.belbetec.game.dominos

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.balance.BalancesState
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.errorMessage
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.design.mvibase.triggered
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.StateEventWithContentTriggered
import com.belbetec.game.dominos.manager.DominoesGameSessionManager
import com.belbetec.game.dominos.model.DominoesAction
import com.belbetec.game.dominos.model.DominoesConnectionState
import com.belbetec.game.dominos.model.DominoesError
import com.belbetec.game.dominos.model.DominoesViewState
import com.belbetec.game.dominos.model.GameFlow
import com.belbetec.playerapp.base.api.model.BackgroundSound
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.network.NetworkState
import com.belbetec.playerapp.base.network.NetworkStateObserver
import com.belbetec.playerapp.base.sound.BelbetecSound
import com.belbetec.playerapp.base.sound.BelbetecSoundGameType
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import com.belbetec.playerapp.base.util.DownloadUtils
import com.belbetec.playerapp.base.util.StepperOperation
import com.belbetec.playerapp.base.util.doOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.collections.immutable.toPersistentList
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow

internal class DominoesViewModel(
    private val balancesDataSource: BalancesDataSource,
    private val gameSessionManager: DominoesGameSessionManager,
    private val configurationDataSource: GameConfigDataSource,
    private val soundManager: BelbetecSoundManagerWithState,
    private val downloadUtils: DownloadUtils,
    private val networkStateObserver: NetworkStateObserver,
) : BaseViewModel() {
    /**
     * Single source of truth for the screen; every writer goes through update, so each change is
     * applied as an atomic read-modify-write and concurrent collectors do not overwrite each
     * other's fields.
     */
    private val _viewState: MutableStateFlow<DominoesViewState> =
        MutableStateFlow(DominoesViewState())

    fun getNetworkStateObserver() = networkStateObserver

    val viewState: StateFlow<DominoesViewState> = _viewState.asStateFlow()

    private val balance: Flow<BalancesState> = balancesDataSource.balance

    /**
     * Last whole-second tick that produced a beep; starting at -1 lets the first positive tick
     * sound.
     */
    private var savedProgress by mutableIntStateOf(-1)

    init {
        launch {
            balance.collect { balancesState ->
                _viewState.update { it.copy(balance = balancesState) }
            }
        }

        launch {
            // Maps each session snapshot onto the view state while keeping fields the session does
            // not own, such as wagersAllowed, isMuted and gameSceneInitialized.
            gameSessionManager.gameState.collect { gameSessionState ->
                _viewState.update {
                    it.copy(
                        gameFlow = gameSessionState.gameFlow,
                        betOfferState = gameSessionState.betOffers,
                        isLoading = gameSessionState.connectionState !in sequenceOf(
                            DominoesConnectionState.Connected,
                            DominoesConnectionState.Connecting
                        ),
                        fieldDominoes = gameSessionState.fieldDominoes.sortedBy { it.id }.distinct(),
                        discardedDominoes = gameSessionState.discardedDominoes.distinct(),
                        numberOfTopBets = gameSessionState.numberOfTop,
                        top25 = gameSessionState.top25Bets.distinct().toPersistentList(),
                        myBetHistory = gameSessionState.myBetHistory.distinct()
                            .toPersistentList(),
                        tilePlayedGameEvent = gameSessionState.tilePlayedGameEvent,
                        error = gameSessionState.error.takeIf { e -> e is StateEventWithContentTriggered } ?: it.error,
                        passBetsList = gameSessionState.passHitBetsList.first.distinct()
                            .toPersistentList(),
                        hitBetsList = gameSessionState.passHitBetsList.second.distinct()
                            .toPersistentList(),
                        userBetCount = gameSessionState.userBetCount,
                        totalWager = gameSessionState.totalWager,
                        myBetHistoryPage = gameSessionState.myBetHistoryPage,
                        myBetHistoryListState = gameSessionState.myBetHistoryListState,
                        canPaginate = gameSessionState.myBetHistoryCanPaginate,
                        closeTime = gameSessionState.nextCloseTime,
                        gameStartTime = gameSessionState.gameStartTime,
                        wagerSelected = gameSessionState.wager,
                    )
                }
            }
        }

        launch {
            // Picks the wager list and starting wager for the current currency every time the
            // dominoes configuration is emitted.
            configurationDataSource.configurationDominoes.collect {
                when (it) {
                    is GameConfigState.Available -> {
                        // The currency is read once per emission rather than collected, so a later
                        // currency change alone does not re-run this block.
                        val selectedCurrency = balancesDataSource.currency.value
                        val currency = when (selectedCurrency) {
                            is CurrencyViewCurrency.Currency -> selectedCurrency.currency
                            CurrencyViewCurrency.Points -> "HTG"
                        }
                        // Takes the first configuration whose currency matches; with no match both
                        // the list and the default fall back to one, giving wagersAllowed [1] and
                        // wagerSelected 1.
                        val config =
                            it.configuration.wagerConfigurations.firstOrNull { config ->
                                config.currency == currency
                            }
                        val wagerList = config?.wagersAllowed.orElse(listOf(BigDecimal.ONE))
                        // An already selected wager wins over the configured default, so a
                        // selection of 5 survives a re-emitted configuration whose default is 10.
                        val wagerSelected =
                            _viewState.value.wagerSelected ?: config?.defaultWager.orElse(BigDecimal.ONE)
                        _viewState.update { state ->
                            state.copy(
                                wagersAllowed = wagerList,
                                wagerSelected = wagerSelected,
                            )
                        }
                        // The session manager receives the wager so that later session snapshots
                        // carry the same value back into wagerSelected.
                        gameSessionManager.setWager(wagerSelected)
                    }
                    is GameConfigState.Failed -> _viewState.update { viewState ->
                        viewState.copy(error = triggered(DominoesError.NonRecoverable(it.error.errorMessage())))
                    }
                    GameConfigState.Loading,
                    GameConfigState.NotAvailable,
                    GameConfigState.NotInitialized,
                    -> Unit
                }
            }
        }

        launch {
            soundManager.muted.collect { isMuted ->
                _viewState.update { old ->
                    old.copy(isMuted = isMuted)
                }
            }
        }

        launch {
            // Connection changes are routed through the same action handler the UI uses, so
            // reconnect and loss handling live in one place.
            networkStateObserver.networkState.collect {
                when (it) {
                    NetworkState.Available -> onActionTriggered(DominoesAction.OnConnectionAvailable)
                    NetworkState.Disconnected -> onActionTriggered(DominoesAction.OnConnectionLost)
                }
            }
        }
    }

    /**
     * Tears down the session manager before the base class clears its own resources.
     */
    override fun onCleared() {
        gameSessionManager.destroy()
        super.onCleared()
    }

    /**
     * NotLoaded does nothing; a Url whose musicUrl is null still calls playBackgroundMusic,
     * passing null music.
     */
    private suspend fun loadMusicAndPlay(musicUrl: BackgroundSound) {
        when (musicUrl) {
            BackgroundSound.NotLoaded -> Unit
            is BackgroundSound.Url -> {
                val music = musicUrl.musicUrl?.let { downloadUtils.loadMusic(url = it) }
                soundManager.playBackgroundMusic(music, BelbetecSoundGameType.HiLo, play = true, loop = true)
            }
        }
    }

    /**
     * Requests a web view reload and begins watching the network; the session itself waits for the
     * scene-initialized action.
     */
    fun start() {
        reloadWebView()
        networkStateObserver.start()
    }

    private fun reloadWebView() {
        _viewState.update { state ->
            state.copy(
                webViewReloadEvent = triggered,
            )
        }
    }

    /**
     * Skips starting while the scene is not ready, which also covers a reconnect arriving after
     * OnGamePaused has reset the flag.
     */
    private fun startSession() {
        if (_viewState.value.gameSceneInitialized) {
            gameSessionManager.start()
        }
    }

    fun stop() {
        gameSessionManager.stop()
        networkStateObserver.stop()
    }

    /**
     * Shows loading at once, then runs onFinish only after the balance reload has completed.
     */
    fun finish(onFinish: () -> Unit) {
        _viewState.update { it.copy(isLoading = true) }
        reloadBalance {
            onFinish()
        }
    }

    /**
     * The callback is switched to Dispatchers.Main so callers can touch UI or navigation from it.
     */
    private fun reloadBalance(onFinished: () -> Unit): Job = launch {
        balancesDataSource.reload()
        withContext(Dispatchers.Main) {
            onFinished()
        }
    }

    fun onActionTriggered(action: DominoesAction) {
        when (action) {
            is DominoesAction.OnBetSelected -> {
                gameSessionManager.placeBet(action.key)
            }
            is DominoesAction.OnProgressChanged -> {
                // Converts the fraction into whole seconds by truncation: value 0.52 with
                // totalSeconds 10 gives 5, which beeps once; a later 0.55 gives 5 again and stays
                // silent, and 1.0 gives 10, which plays the final beep. A result of 0 never
                // sounds.
                val progress = (action.value * action.totalSeconds).toInt()
                if (progress > 0 && progress != savedProgress) {
                    if (progress == action.totalSeconds) {
                        soundManager.playSound(BelbetecSound.WoulibFinalBeep)
                    } else {
                        soundManager.playSound(BelbetecSound.WoulibBeep)
                    }
                    savedProgress = progress
                }
            }
            DominoesAction.DecreaseWager -> {
                onWagerChanged(StepperOperation.Decrease)
            }
            DominoesAction.IncreaseWager -> onWagerChanged(StepperOperation.Increase)
            // The flag must be set before startSession runs, because startSession reads it from
            // the view state.
            DominoesAction.OnGameSceneInitialized -> {
                _viewState.update { it.copy(gameSceneInitialized = true) }
                startSession()
            }
            DominoesAction.OnGamePaused -> {
                // Marking the scene uninitialized keeps network events from restarting the session
                // until the scene reports ready again.
                _viewState.update { it.copy(gameFlow = GameFlow.GamePaused, gameSceneInitialized = false) }
            }
            DominoesAction.OnRecoverableErrorReacted,
            DominoesAction.OnErrorConsumed,
            -> {
                // Both actions clear the error in the view state and the error held by the
                // session manager.
                _viewState.update { it.copy(error = consumed()) }
                gameSessionManager.onErrorConsumed()
            }
            // Non-recoverable errors end the screen through the exit event instead of being
            // cleared.
            DominoesAction.OnNonRecoverableErrorReacted -> _viewState.update {
                it.copy(exit = triggered)
            }
            // Back and its consumption toggle the same one-shot event, so each back press is
            // delivered to the UI once.
            DominoesAction.Back -> _viewState.update {
                it.copy(onExitRequested = triggered)
            }
            DominoesAction.OnBackPressedConsumed -> _viewState.update {
                it.copy(onExitRequested = consumed)
            }
            DominoesAction.LoadNextItems -> gameSessionManager.loadNextItems()
            DominoesAction.ReloadMyBalance -> reloadBalance { }
            // Toggles the local sound manager and also informs the session manager.
            DominoesAction.Mute -> {
                mute()
                gameSessionManager.mute()
            }
            is DominoesAction.OnReloadTop25 -> gameSessionManager.reloadTop25()
            DominoesAction.OnTilePlayedEventConsumed -> gameSessionManager.onTilePlayedEventConsumed()
            DominoesAction.PlayWinningMusic -> soundManager.playSound(BelbetecSound.KenoWonNonJackpot)
            // A connection signal only starts the session if the scene is already initialized.
            DominoesAction.OnConnectionAvailable -> startSession()
            DominoesAction.OnConnectionLost -> _viewState.update {
                it.copy(error = triggered(DominoesError.ConnectionErrorRecoverable))
            }
            DominoesAction.OnWebViewReload -> reloadWebView()
            DominoesAction.OnWebViewReloadEventConsumed -> _viewState.update {
                it.copy(webViewReloadEvent = consumed)
            }
        }
    }

    /**
     * Inverts whatever mute value the sound manager currently holds, so repeated calls alternate.
     */
    fun mute() {
        soundManager.mute(!soundManager.muted.value)
    }

    /**
     * Steps through wagersAllowed from the current selection; the view state is not written here,
     * and the new wager reaches wagerSelected through the session snapshot collector.
     */
    private fun onWagerChanged(operation: StepperOperation) {
        val state = _viewState.value
        val list = state.wagersAllowed
        val currentItem = state.wagerSelected

        val newItem = list.doOperation(currentItem, operation)
        // When the stepped value equals the current one, nothing is sent to the session and an
        // error sound plays instead of the button sound.
        if (newItem != currentItem) {
            // A null step result is sent as zero.
            gameSessionManager.setWager(newItem.orZero())
            notifyButtonPressed()
        } else {
            notifyError()
        }
    }

    private fun notifyError() {
        soundManager.playSound(BelbetecSound.KenoError)
    }

    private fun notifyButtonPressed() {
        soundManager.playSound(BelbetecSound.KenoButtonPressed)
    }
}
