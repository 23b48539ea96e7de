/*
 * Backs a crash game screen: it gathers the session manager's flows (player info, game state,
 * commands, errors), the mute state and the remote and per-game configuration into one
 * CrashViewState, and sends the screen's actions back to the session manager. Each collector
 * launched in init rewrites only its own fields through _viewState.update, so collectors never
 * overwrite each other's values. One-off events (command, error, exit, onExitRequested) are stored
 * as triggered, and the UI must send the matching consumed action, or call OnBackPressedConsumed,
 * to clear them. The screen calls start and stop around its visible lifetime, and onCleared
 * destroys the session manager.
 */
package com.belbetec.game.woulib.screen.home

import com.belbetec.base.navigation.TabBarItem
import com.belbetec.base.util.orElse
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.config.configForCurrency
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.game.woulib.manager.CrashGamePlayerInfo
import com.belbetec.game.woulib.manager.WoulibCommand
import com.belbetec.game.woulib.manager.WoulibGameSessionManager
import com.belbetec.game.woulib.manager.model.CrashBetItem
import com.belbetec.game.woulib.manager.model.WoulibCashOutState
import com.belbetec.game.woulib.manager.model.WoulibConnectionState
import com.belbetec.game.woulib.manager.model.WoulibGameState
import com.belbetec.game.woulib.manager.model.WoulibGeneralGameState
import com.belbetec.game.woulib.manager.model.WoulibPastGame
import com.belbetec.game.woulib.manager.model.WoulibPlacedBetState
import com.belbetec.game.woulib.screen.home.compose.CrashGameAction
import com.belbetec.game.woulib.screen.home.game.scene.SceneTheme
import com.belbetec.playerapp.base.api.model.CrashGameType
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import com.belbetec.playerapp.base.sound.BelbetecSound
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import com.belbetec.playerapp.base.util.StepperOperation
import com.belbetec.playerapp.base.util.StepperOperationResult
import com.belbetec.playerapp.base.util.doOperation

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * crashGameType is read at construction to pick the tabs and the config to load, and again in the
 * balance collector; the manager, config source, sound manager and remote config feed the flows
 * collected in init.
 */
class CrashGameViewModel(
    internal val crashGameType: CrashGameType,
    private val woulibGameSessionManager: WoulibGameSessionManager,
    private val gameConfigDataSource: GameConfigDataSource,
    private val soundManager: BelbetecSoundManagerWithState,
    private val remoteConfigManager: RemoteConfigManager
) : BaseViewModel() {
    val balance: StateFlow<CrashGamePlayerInfo> = woulibGameSessionManager.playerInfo

    /**
     * The theme is chosen once, from the config value present at construction. If that config is
     * not Available, or its theme string matches neither case, WoulibRegular is used. Nothing in
     * this class writes _sceneTheme again, so a later config update does not change the theme.
     */
    private val _sceneTheme = MutableStateFlow(when ((gameConfigDataSource.configurationCrash( crashGameType).value as? GameConfigState.Available)?.configuration?.theme) {
        "WOULIB_FESTIVAL" -> SceneTheme.WoulibCarnival
        "WOULIB_TRO_TRO" -> SceneTheme.TroTroMain
        else -> SceneTheme.WoulibRegular
    })

    val sceneTheme: StateFlow<SceneTheme> = _sceneTheme
    val connectionState: StateFlow<WoulibConnectionState> = woulibGameSessionManager.connectionState

    val betListForSmallList: Flow<List<CrashBetItem.Bet>> = woulibGameSessionManager.betListForSmallList

    val multipliers: Flow<List<WoulibPastGame>> = woulibGameSessionManager.pastGames

    val woulibGameState: StateFlow<WoulibGameState> = woulibGameSessionManager.woulibGameState

    val timeBetweenMultiplierUpdateMillis: StateFlow<Long> = woulibGameSessionManager.timeBetweenMultiplierUpdateMillis

    /**
     * These starting tabs hold until the balance collector first emits. WoulibCup starts without
     * MyBets, because at this point it is not yet known whether the user is promoted.
     */
    private val _viewState = MutableStateFlow(
        CrashViewState(
            gameType = crashGameType,
            tabBarItems = if (crashGameType == CrashGameType.WoulibCup) {
                listOf(
                    TabBarItem.Game,
                    TabBarItem.TopBets,
                    TabBarItem.Rules
                )
            } else {
                listOf(
                    TabBarItem.Game,
                    TabBarItem.TopBets,
                    TabBarItem.MyBets,
                    TabBarItem.Rules
                )
            }
        )
    )
    val viewState: StateFlow<CrashViewState> = _viewState.asStateFlow()

    /**
     * onEach runs only for emissions that something collects from this flow. Each command passes
     * through to the collector and is also stored in viewState as a triggered event.
     */
    val command: Flow<WoulibCommand> = woulibGameSessionManager.command.onEach { showCommand ->
        _viewState.update { oldState ->
            oldState.copy(command = triggered(showCommand))
        }
    }

    init {
        // Each remote config emission replaces the auto cash-out presets. Nothing else in the view
        // state is taken from remote config.
        launch {
            remoteConfigManager.config.collect {
                _viewState.update { oldState ->
                    oldState.copy(autoCashOutPresets = it.crashAutoCashoutPresets)
                }
            }
        }

        launch {
            // Every player info emission stores the new player info and rebuilds the tab list.
            // This is how a WoulibCup user who becomes promoted gains the MyBets tab, or loses it
            // again when the flag clears.
            balance.collect { userState ->
                _viewState.update { oldState ->
                    oldState.copy(
                        playerInfo = userState,
                        // In WoulibCup only promoted users get the "my bets" tab
                        tabBarItems =
                        if (crashGameType == CrashGameType.WoulibCup) {
                            if (userState.isPromotedUser) {
                                listOf(
                                    TabBarItem.Game,
                                    TabBarItem.TopBets,
                                    TabBarItem.MyBets,
                                    TabBarItem.Rules
                                )
                            } else {
                                listOf(
                                    TabBarItem.Game,
                                    TabBarItem.TopBets,
                                    TabBarItem.Rules
                                )
                            }
                        } else {
                            listOf(
                                TabBarItem.Game,
                                TabBarItem.TopBets,
                                TabBarItem.MyBets,
                                TabBarItem.Rules
                            )
                        }
                    )
                }
            }
        }

        launch {
            soundManager.muted.collect { muted ->
                _viewState.update { oldState ->
                    oldState.copy(isMuted = muted)
                }
            }
        }

        launch {
            woulibGameSessionManager.numberOfTop.collect { numberOfTop ->
                _viewState.update { oldState ->
                    oldState.copy(numberOfTop = numberOfTop)
                }
            }
        }

        // Only these five fields are copied into the view state. The full game state, including
        // the bet forms, is read directly from woulibGameState by onWagerChanged and
        // onActionButtonPressed.
        launch {
            woulibGameSessionManager.woulibGameState.collect { woulibGameState ->
                _viewState.update { oldState ->
                    oldState.copy(
                        myBetHistoryCanPaginate = woulibGameState.myBetHistoryCanPaginate,
                        myBetHistoryListState = woulibGameState.myBetHistoryListState,
                        crashBetItemList = woulibGameState.crashBetItemList,
                        topBets = woulibGameState.topBets,
                        myUserInfo = woulibGameState.myUserInfo
                    )
                }
            }
        }

        // This collector stores every command as a triggered event even when nobody collects the
        // command property. The UI clears it with OnCommandConsumed.
        launch {
            woulibGameSessionManager.command.collect { grpcCommand ->
                _viewState.update {
                    it.copy(
                        command = triggered(grpcCommand)
                    )
                }
            }
        }

        launch {
            // Every manager error becomes a triggered event that stays in the state until
            // OnErrorConsumed replaces it with consumed().
            woulibGameSessionManager.error.collect { error ->
                _viewState.update {
                    it.copy(
                        error = triggered(error)
                    )
                }
            }
        }

        launch {
            // The wager settings are looked up for the currency held in balance at the moment the
            // config emits. If the currency changes later, these values are not recomputed until
            // the config emits again. A missing wagersAllowed list becomes empty, and
            // maxMultiplier is given BigDecimal(1000) as its orElse fallback.
            gameConfigDataSource.configurationCrash(crashGameType).collect { configData ->
                when (configData) {
                    is GameConfigState.Available -> {
                        val configuration = configData.configuration
                        _viewState.update {
                            it.copy(
                                wagersAllowed = configuration.wagerConfigurations
                                    .configForCurrency(balance.value.currency).wagersAllowed ?: emptyList(),
                                defaultWager1 = configuration.wagerConfigurations
                                    .configForCurrency(balance.value.currency).defaultWager,
                                defaultWager2 = configuration.wagerConfigurations
                                    .configForCurrency(balance.value.currency).defaultWager2,
                                maxMultiplier = configuration.maxMultiplier.orElse(BigDecimal(1000)),
                                topBetsTitle = configuration.topBetsReportTitle
                            )
                        }
                    }

                    // Every state except Available leaves the previous wager settings, max
                    // multiplier and title in place.
                    GameConfigState.NotAvailable -> Unit
                    is GameConfigState.Failed -> Unit
                    GameConfigState.Loading -> Unit
                    GameConfigState.NotInitialized -> Unit
                }
            }
        }
    }

    /**
     * The manager's reload callback is treated as coming from any thread. onFinished is therefore
     * launched in this ViewModel's scope and switched to Dispatchers.Main, so the caller can act
     * on the UI.
     */
    private fun reloadBalance(onFinished: () -> Unit) {
        woulibGameSessionManager.reloadPaymentAccount {
            launch {
                withContext(Dispatchers.Main) {
                    onFinished()
                }
            }
        }
    }

    /**
     * Toggles the mute state using the value read before the toggle. Example: muted is false, so
     * mute(true) is called and the sound that is playing is stopped. When muted is true,
     * mute(false) only unmutes, and nothing starts playing here.
     */
    private fun mute() {
        val mutedState = soundManager.muted.value
        soundManager.mute(!mutedState)

        if (!mutedState) {
            soundManager.stop()
        }
    }

    /**
     * The session manager is destroyed before the base class clears its own state.
     */
    override fun onCleared() {
        woulibGameSessionManager.destroy()
        super.onCleared()
    }

    fun finish(onFinish: () -> Unit) {
        // The loading overlay is shown right away, while the balance reload runs. onFinish runs
        // only after the reload reports back.
        _viewState.update { it.copy(isLoading = true) }
        reloadBalance {
            onFinish()
        }
    }

    fun stopBackgroundMusic() {
        soundManager.stop()
    }

    private fun onAutoCashOutChanged(
        betKey: CrashBetKey,
        operation: BigDecimal
    ) {
        woulibGameSessionManager.setAutoCashOut(betKey, operation)
    }

    /**
     * The step starts from the current wager for this bet slot, or from 1 when no form exists for
     * betKey. doOperation moves within wagersAllowed and reports through its callback:
     * LimitReached plays the error sound, Success plays the press sound. A null result is replaced
     * by 1 before it is sent to the manager.
     */
    fun onWagerChanged(
        betKey: CrashBetKey,
        operation: StepperOperation
    ) {
        val wagersAllowed = _viewState.value.wagersAllowed
        val currentWager = woulibGameState.value.forms[betKey]?.wager ?: BigDecimal.ONE

        val newWager = wagersAllowed.doOperation(currentWager, operation) {
            when (it) {
                StepperOperationResult.LimitReached -> soundManager.playSound(BelbetecSound.KenoError)
                StepperOperationResult.Success -> soundManager.playSound(BelbetecSound.KenoButtonPressed)
            }
        }.orElse(BigDecimal.ONE)
        woulibGameSessionManager.setWager(betKey, newWager)
    }

    /**
     * One button serves both betting and cashing out, chosen by the general game phase. While the
     * game runs, a cash-out is sent only for an accepted bet whose cash-out has not been requested
     * yet, so repeated taps send one request. In the waiting room, a bet is placed only if this
     * slot has no bet state. Any other combination is ignored without a sound.
     */
    private fun onActionButtonPressed(
        betKey: CrashBetKey,
        autoCashOut: BigDecimal
    ) {
        val woulibGameState = woulibGameState.value
        val currentBet = woulibGameState.forms[betKey]?.pendingBet
        when (woulibGameState.gameState) {
            is WoulibGeneralGameState.GameIsRunning -> {
                if (currentBet != null && currentBet.betState is WoulibPlacedBetState.BetAccepted && currentBet.cashOutState is WoulibCashOutState.NotRequestedYet) {
                    woulibGameSessionManager.cashOut(betKey)
                }
            }
            is WoulibGeneralGameState.WaitingRoom -> {
                if (currentBet?.betState == null) {
                    woulibGameSessionManager.placeBet(betKey, autoCashOut)
                }
            }
            is WoulibGeneralGameState.Idle -> {
                // In the Idle phase neither a bet nor a cash-out is possible, so a press only
                // plays the error sound.
                soundManager.playSound(BelbetecSound.KenoError)
            }
        }
    }

    /**
     * The manager is started before the lifecycle is marked Resumed, and the engine sound is
     * checked last.
     */
    fun start() {
        woulibGameSessionManager.start()
        _viewState.update { it.copy(lifecycle = CrashGameLifecycle.Resumed) }
        playEngineIfNeeded()
    }

    /**
     * The lifecycle is marked Paused before the manager stops, the reverse of the order used in
     * start.
     */
    fun stop() {
        _viewState.update { it.copy(lifecycle = CrashGameLifecycle.Paused) }
        woulibGameSessionManager.stop()
    }

    private fun playEngineIfNeeded() {
        woulibGameSessionManager.playEngineIfNeeded()
    }

    private fun onTryAgainPressed() {
        woulibGameSessionManager.tryAgain()
    }

    /**
     * Every CrashGameAction is handled here. Actions that touch game data go to the session
     * manager, and screen-only actions change just the view state.
     */
    fun onAction(action: CrashGameAction) {
        when (action) {
            is CrashGameAction.OnActionButtonClicked -> {
                onActionButtonPressed(action.bet, action.autoCashOut)
            }
            // This raises onExitRequested. It stays triggered until OnBackPressedConsumed clears
            // it.
            CrashGameAction.Back -> _viewState.update { it.copy(onExitRequested = triggered) }
            is CrashGameAction.OnWagerIncreased -> {
                onWagerChanged(
                    action.key,
                    StepperOperation.Increase
                )
            }
            is CrashGameAction.OnWagerDecreased -> {
                onWagerChanged(
                    action.key,
                    StepperOperation.Decrease
                )
            }
            is CrashGameAction.OnAutoCashValueCommited -> {
                onAutoCashOutChanged(action.key, action.value)
            }
            CrashGameAction.LoadMoreMyBets -> {
                woulibGameSessionManager.loadMyBetsHistory()
            }
            CrashGameAction.OnErrorConsumed -> {
                _viewState.update { it.copy(error = consumed()) }
            }
            CrashGameAction.OnNonRecoverableErrorReacted -> {
                // A non-recoverable error ends the screen through the exit event, which is a
                // different field from the one set by Back.
                _viewState.update { it.copy(exit = triggered) }
            }
            CrashGameAction.OnRecoverableErrorReacted -> {
                // Nothing to update for recoverable errors
            }
            is CrashGameAction.OnAutoPlayChanged -> {
                woulibGameSessionManager.setAutoPlay(action.bet, action.enabled)
            }
            CrashGameAction.OnInternetDisclaimerClosed -> {
                // Once closed, the disclaimer stays hidden, because no code in this class sets
                // showInternetDisclaimer back to true.
                _viewState.update { it.copy(
                    showInternetDisclaimer = false
                ) }
            }
            CrashGameAction.Mute -> {
                mute()
            }
            CrashGameAction.OnCommandConsumed -> {
                _viewState.update { it.copy(command = consumed()) }
            }

            CrashGameAction.OnTryAgainButtonClicked -> {
                onTryAgainPressed()
            }
            CrashGameAction.PlayEngineSoundIfNeeded -> {
                playEngineIfNeeded()
            }
        }
    }

    /**
     * Clears the exit request raised by CrashGameAction.Back, so that it is handled only once.
     */
    fun OnBackPressedConsumed() {
        _viewState.update { it.copy(onExitRequested = consumed) }
    }
}
