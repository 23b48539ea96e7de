/*
 * Drives a slots game screen by folding a sprite sheet, the slots configuration entry matching one
 * configuration id, the player balance and the mute flag into a single SlotsViewState held in a
 * MutableStateFlow. Sprites and configuration are combined into a SlotMachine, whose own state
 * flow is flattened and copied into the view state together with one pay line per machine row.
 * User input enters through onActionTriggered, which routes to the wager and draw-count steppers,
 * muting, back navigation and play. Play starts the machine spinning and then steps the screen
 * state through InProgress, ShowingResult and ReadyToPlay on fixed delays.
 */
package com.belbetec.slots.screen

import android.util.Log
import com.belbetec.common.AssetsProvider
import com.belbetec.common.api.ApiError
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.playerapp.base.BalanceState
import com.belbetec.playerapp.base.api.model.slots.SlotsConfigurationResponse
import com.belbetec.playerapp.base.balance.BalancesDataSource
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.sound.BelbetecSound
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import com.belbetec.playerapp.base.util.StepperOperation
import com.belbetec.playerapp.base.util.doOperation
import com.belbetec.slots.screen.game.SlotMachine
import com.belbetec.slots.screen.game.SlotMachineState
import com.belbetec.slots.screen.game.SlotPayLine
import com.belbetec.slots.screen.game.SlotSymbolKey
import com.belbetec.slots.screen.game.SlotsAction
import com.belbetec.slots.screen.game.SlotsScreenState
import com.belbetec.slots.screen.game.SlotsViewState
import com.belbetec.slots.util.loadSprites
import com.belbetec.util.orElse
import com.belbetec.util.orZero
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every stateIn and launch below uses the view model itself as the coroutine scope, so all
 * collectors live exactly as long as that scope.
 */
class SlotsViewModel(
    configurationId: String,
    private val assetsProvider: AssetsProvider,
    private val balancesDataSource: BalancesDataSource,
    private val configurationDataSource: GameConfigDataSource,
    private val soundManager: BelbetecSoundManagerWithState
) : BaseViewModel() {
    /**
     * Loaded once and shared eagerly; until the load emits, readers see an empty list, so the
     * first SlotMachine is built with no sprites.
     */
    private val bitmaps = flow { emit(assetsProvider.context.loadSprites("slots_chars.png", 30, 7)) }
        .stateIn(this, SharingStarted.Eagerly, emptyList())

    /**
     * Only Loaded carries numbers; Failed, Loading and NotLoaded all collapse to NoBalance, so the
     * screen cannot tell a pending load from a failure.
     */
    private val balance: Flow<BalanceState> = balancesDataSource.balance.map {
        when (it) {
            is BalancesDataSource.BalancesState.Failed -> BalanceState.NoBalance
            is BalancesDataSource.BalancesState.Loaded -> BalanceState.Balance(
                credits = it.balance.cash,
                points = it.balance.totalPoints
            )
            BalancesDataSource.BalancesState.Loading -> BalanceState.NoBalance
            BalancesDataSource.BalancesState.NotLoaded -> BalanceState.NoBalance
        }
    }

    /**
     * Picks the game whose gameId equals configurationId; an Available list with no match becomes
     * NotAvailable, not Failed, while Failed passes through with its error. The value starts as
     * NotAvailable until the data source emits.
     */
    private val configuration: StateFlow<GameConfigState<SlotsConfigurationResponse>> =
        configurationDataSource.configurationSlots.map { it ->
            when (it) {
                is GameConfigState.Available ->
                    it.configuration.games.firstOrNull { it.gameId == configurationId }
                        ?.let { conf ->
                            GameConfigState.Available(
                                conf
                            )
                        } ?: GameConfigState.NotAvailable
                is GameConfigState.Failed -> it
                GameConfigState.Loading -> GameConfigState.Loading
                GameConfigState.NotAvailable -> GameConfigState.NotAvailable
            }
        }.stateIn(this, SharingStarted.Eagerly, GameConfigState.NotAvailable)

    /**
     * Rebuilt whenever sprites or configuration change. When the configuration is not Available, a
     * machine with zero reels, zero rows and no symbols stands in, so slotMachine always holds
     * some machine. Example: an Available configuration with 5 reels and 3 rows displayed yields
     * SlotMachine(reels = 5, rows = 3, symbols, sprites).
     */
    private val slotMachine: StateFlow<SlotMachine> = combine(bitmaps, configuration, { spriteBitmaps, configuration ->
        if (configuration is GameConfigState.Available) {
            SlotMachine(
                reels = configuration.configuration.numberOfReels,
                rows = configuration.configuration.numberOfRowsDisplayed,
                symbols = configuration.configuration.symbols.map { SlotSymbolKey(it) },
                sprites = spriteBitmaps
            )
        } else
            SlotMachine(
                reels = 0,
                rows = 0,
                symbols = emptyList(),
                sprites = spriteBitmaps
            )
    }).stateIn(this, SharingStarted.Eagerly, SlotMachine(0, 0, emptyList(), emptyList()))

    /**
     * flatMapMerge collects the state flow of each emitted SlotMachine concurrently and does not
     * cancel the flows of earlier machines.
     */
    private val slotMachineState: Flow<SlotMachineState> = slotMachine.flatMapMerge { it.state }

    /**
     * Single mutable source of screen state; every change goes through update, which applies the
     * lambda atomically, so the concurrent collectors below do not overwrite each other's fields.
     */
    internal val _viewState = MutableStateFlow(SlotsViewState())
    val viewState: Flow<SlotsViewState> = _viewState

    init {
        // Starts the first balance load; the result arrives through the balance collector, not
        // through this callback.
        reloadBalance { }
        launch {
            bitmaps.collect {
                Log.d("TAG", "Bitmaps loaded")
            }
        }
        launch {
            configuration.collect {
                Log.d("TAG", "Configuration loaded")
                when (it) {
                    is GameConfigState.Available -> {
                        val numberOfDrawsAvailable = it.configuration.numberOfDraws
                        // A draw count the user already picked survives later configuration
                        // emissions; otherwise the first offered count is used, or null if the
                        // list is empty.
                        val currentNumberOfGames =
                            _viewState.value.numberOfDrawsSelected ?: it.configuration.numberOfDraws.firstOrNull()
                        // Wager options are taken from the HTG currency configuration
                        val wagerConfig = it.configuration.wagerConfigurations.firstOrNull { it.currency == "HTG" }
                        // Without an HTG entry both fall back to 1, giving allowed [1] and
                        // selection 1. Example: allowed [1, 5, 10] with default 5 and nothing
                        // chosen yet gives wagerSelected 5.
                        val wagerAllowed = wagerConfig?.wagersAllowed.orElse(listOf(1))
                        val currentWagerConfig = _viewState.value.wagerSelected ?: wagerConfig?.defaultWager.orElse(1)

                        _viewState.update {
                            it.copy(
                                isLoading = false,
                                wagersAllowed = wagerAllowed,
                                wagerSelected = currentWagerConfig,
                                numberOfDraws = numberOfDrawsAvailable,
                                numberOfDrawsSelected = currentNumberOfGames
                            )
                        }
                    }

                    is GameConfigState.Failed -> _viewState.update { viewState ->
                        viewState.copy(
                            isLoading = false,
                            wagersAllowed = listOf(1),
                            wagerSelected = 1,
                            numberOfDraws = listOf(1),
                            numberOfDrawsSelected = 1,
                            errorEvent = triggered(it.error)
                        )
                    }

                    GameConfigState.Loading -> _viewState.update {
                        it.copy(
                            isLoading = true
                        )
                    }

                    // A missing game also raises an error event, using an empty ApiError because
                    // there is no upstream error to carry.
                    GameConfigState.NotAvailable -> {
                        _viewState.update { it ->
                            it.copy(
                                isLoading = false,
                                wagersAllowed = listOf(1),
                                wagerSelected = 1,
                                numberOfDraws = listOf(1),
                                numberOfDrawsSelected = 1,
                                errorEvent = triggered(ApiError.empty())
                            )
                        }
                    }
                }

            }
        }

        launch {
            slotMachineState.collect { machineState ->
                _viewState.update {
                    // A null wager counts as 0. Each machine row gets a pay line worth the wager;
                    // with wager 5 and 3 rows, payLines holds three lines of 5.
                    val wager = it.wagerSelected ?: 0
                    it.copy(machineState = machineState, payLines = machineState.rows.map {
                        SlotPayLine(
                            wager.toLong().toBigDecimal()
                        )
                    })
                }
            }
        }
        launch {
            balance.collect {
                _viewState.update { viewState ->
                    viewState.copy(balance = it)
                }
            }
        }
        launch {
            soundManager.muted.collect {
                _viewState.update { viewState ->
                    viewState.copy(isMuted = it)
                }
            }
        }
    }

    /**
     * onFinish is switched to the main dispatcher after the reload returns, so callers may touch
     * UI from it.
     */
    private fun reloadBalance(onFinish: () -> Unit) = launch {
        balancesDataSource.reload()
        withContext(Dispatchers.Main) {
            onFinish()
        }
    }

    private fun mute() {
        // Toggles by reading the current mute value and sending its inverse.
        soundManager.mute(!soundManager.muted.value)
    }

    private fun play() {
        launch {
            // The spin is given this launched coroutine's scope. The screen stays InProgress for
            // 10 seconds, then shows a won amount of 1250 for 1 second before returning to
            // ReadyToPlay.
            slotMachine.value.startSpinning(this)
            _viewState.update { it.copy(screenState = SlotsScreenState.InProgress) }
            delay(10_000)
            _viewState.update { it -> it.copy(wonAmount = BigDecimal.valueOf(1250)) }
            _viewState.update { it.copy(screenState = SlotsScreenState.ShowingResult) }
            delay(1_000)
            _viewState.update { it.copy(screenState = SlotsScreenState.ReadyToPlay) }
        }
    }

    fun finish(onFinish: () -> Unit) {
        // isFinished is set at once; onFinish runs only after the balance reload completes.
        _viewState.update { it -> it.copy(isFinished = true) }
        reloadBalance {
            onFinish()
        }
    }

    /**
     * doOperation picks the next option from wagersAllowed. If it returns the current value,
     * nothing changes and the error sound plays instead of the button sound.
     */
    private fun onWagerChanged(stepperOperation: StepperOperation) {
        val actualWager = doOperation(
            options = _viewState.value.wagersAllowed,
            current = _viewState.value.wagerSelected,
            operation = stepperOperation
        )

        if (actualWager != _viewState.value.wagerSelected) {
            _viewState.update {
                it.copy(
                    wagerSelected = actualWager, payLines = it.payLines.map {
                        it.copy(
                            amount = actualWager?.toLong().orZero().toBigDecimal()
                        )
                    }
                )
            }
            notifyButtonPressed()
        } else {
            notifyError()
        }
    }

    /**
     * Same stepper rule as the wager, over numberOfDraws; the pay lines are left untouched.
     */
    private fun onNumberOfDrawsChanged(stepperOperation: StepperOperation) {
        val actualWager = doOperation(
            options = _viewState.value.numberOfDraws,
            current = _viewState.value.numberOfDrawsSelected,
            operation = stepperOperation
        )

        if (actualWager != _viewState.value.numberOfDrawsSelected) {
            _viewState.update {
                it.copy(
                    numberOfDrawsSelected = actualWager
                )
            }
            notifyButtonPressed()
        } else {
            notifyError()
        }
    }

    /**
     * Both feedback sounds reuse the Keno sound set.
     */
    private fun notifyError() = soundManager.playSound(soundToPlay = BelbetecSound.KenoError)

    private fun notifyButtonPressed() =
        soundManager.playSound(soundToPlay = BelbetecSound.KenoButtonPressed)

    fun onActionTriggered(action: SlotsAction) {
        when (action) {
            // Back raises a one-shot event; the UI is expected to answer with
            // OnBackPressedConsumed, which resets it to consumed so it does not fire again.
            SlotsAction.Back -> _viewState.update { it.copy(backPressedEvent = triggered) }
            SlotsAction.DecreaseNumberOfGames -> onNumberOfDrawsChanged(StepperOperation.Decrease)
            SlotsAction.DecreaseWager -> onWagerChanged(StepperOperation.Decrease)
            SlotsAction.IncreaseNumberOfGames -> onNumberOfDrawsChanged(StepperOperation.Increase)
            SlotsAction.IncreaseWager -> onWagerChanged(StepperOperation.Increase)
            SlotsAction.Mute -> mute()
            SlotsAction.OnBackPressedConsumed -> _viewState.update { it.copy(backPressedEvent = consumed) }
            // Pay-table clicks are accepted but change nothing.
            SlotsAction.OnPayTableClicked -> {}
            SlotsAction.Play -> play()
        }

    }

}
