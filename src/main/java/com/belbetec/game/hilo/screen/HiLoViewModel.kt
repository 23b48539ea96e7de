/*
 * Merges four sources into one HiLoViewState: the balance flow, the game session manager's state,
 * the HiLo game configuration, and the sound manager's mute flag paired with the background music
 * address. Each source is collected in its own coroutine started in init, and every view-state
 * write goes through _viewState.update, so each collector changes only its own fields and keeps
 * the others. UI events enter through onActionTriggered, which either edits navigation and
 * one-shot event fields directly or forwards to the session manager, whose next emitted state
 * flows back into the view state. Wager steps use the allowed list taken from configuration, and
 * start, stop, pause, resume and onCleared relay lifecycle calls to the session and sound
 * managers.
 */
package com.belbetec.game.hilo.screen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.balance.BalancesState
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.navigation.TabBarItem
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.game.hilo.R
import com.belbetec.game.hilo.manager.HiLoGameSessionManager
import com.belbetec.game.hilo.model.HiLoOddsItem
import com.belbetec.game.hilo.model.HiLoViewState
import com.belbetec.game.hilo.screen.nav.HiLoNavigation
import com.belbetec.playerapp.base.api.model.BackgroundSound
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.sound.BelbetecSound
import com.belbetec.playerapp.base.sound.BelbetecSoundGameType
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import com.belbetec.playerapp.base.util.DownloadUtils
import com.belbetec.playerapp.base.util.StepperOperation
import com.belbetec.playerapp.base.util.doOperation
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

@Suppress("TooManyFunctions")
class HiLoViewModel(
    private val gameSessionManager: HiLoGameSessionManager,
    private val balancesDataSource: BalancesDataSource,
    private val configurationDataSource: GameConfigDataSource,
    private val soundManager: BelbetecSoundManagerWithState,
    private val downloadUtils: DownloadUtils
) : BaseViewModel() {

    private val balance: Flow<BalancesState> = balancesDataSource.balance

    /**
     * Starts as NotLoaded so the combine in init can emit at once, while loadMusicAndPlay skips
     * playback until configuration supplies a Url.
     */
    private val backgroundSoundUrl = MutableStateFlow<BackgroundSound>(BackgroundSound.NotLoaded)

    private val _viewState = MutableStateFlow(HiLoViewState())
    val viewState: StateFlow<HiLoViewState> = _viewState.asStateFlow()

    /**
     * Fixed odds shown on the rules tab, one row per card from 2 to A plus six side bets. The two
     * number columns mirror each other: 3 has low 12.56 and high 1.14, while K has the reverse. 2
     * has no low odds and A has no high odds. Double.toBigDecimal goes through the decimal string,
     * so 1.05 stays exactly 1.05.
     */
    private fun generateRulesTable(): List<HiLoOddsItem> {
        return listOf(
            HiLoOddsItem.HiLoNumberItem(
                lowOdds = null,
                highOdds = 1.05.toBigDecimal(),
                label = "2"
            ),
            HiLoOddsItem.HiLoNumberItem(
                lowOdds = 12.56.toBigDecimal(),
                highOdds = 1.14.toBigDecimal(),
                label = "3"
            ),
            HiLoOddsItem.HiLoNumberItem(
                lowOdds = 6.28.toBigDecimal(),
                highOdds = 1.26.toBigDecimal(),
                label = "4"
            ),
            HiLoOddsItem.HiLoNumberItem(
                lowOdds = 4.19.toBigDecimal(),
                highOdds = 1.4.toBigDecimal(),
                label = "5"
            ),
            HiLoOddsItem.HiLoNumberItem(
                lowOdds = 3.14.toBigDecimal(),
                highOdds = 1.57.toBigDecimal(),
                label = "6"
            ),
            HiLoOddsItem.HiLoNumberItem(
                lowOdds = 2.51.toBigDecimal(),
                highOdds = 1.79.toBigDecimal(),
                label = "7"
            ),
            HiLoOddsItem.HiLoNumberItem(
                lowOdds = 2.09.toBigDecimal(),
                highOdds = 2.09.toBigDecimal(),
                label = "8"
            ),
            HiLoOddsItem.HiLoNumberItem(
                lowOdds = 1.79.toBigDecimal(),
                highOdds = 2.51.toBigDecimal(),
                label = "9"
            ),
            HiLoOddsItem.HiLoNumberItem(
                lowOdds = 1.57.toBigDecimal(),
                highOdds = 3.14.toBigDecimal(),
                label = "10"
            ),
            HiLoOddsItem.HiLoNumberItem(
                lowOdds = 1.4.toBigDecimal(),
                highOdds = 4.19.toBigDecimal(),
                label = "J"
            ),
            HiLoOddsItem.HiLoNumberItem(
                lowOdds = 1.26.toBigDecimal(),
                highOdds = 6.28.toBigDecimal(),
                label = "Q"
            ),
            HiLoOddsItem.HiLoNumberItem(
                lowOdds = 1.14.toBigDecimal(),
                highOdds = 12.56.toBigDecimal(),
                label = "K"
            ),
            HiLoOddsItem.HiLoNumberItem(
                lowOdds = 1.05.toBigDecimal(),
                highOdds = null,
                label = "A"
            ),
            HiLoOddsItem.HiLoSideBetItem(
                odds = 1.93.toBigDecimal(),
                stringResource = R.string.red
            ),
            HiLoOddsItem.HiLoSideBetItem(
                odds = 1.93.toBigDecimal(),
                stringResource = R.string.black
            ),
            HiLoOddsItem.HiLoSideBetItem(
                odds = 1.4.toBigDecimal(),
                stringResource = R.string.numbers
            ),
            HiLoOddsItem.HiLoSideBetItem(
                odds = 3.14.toBigDecimal(),
                stringResource = R.string.faces
            ),
            HiLoOddsItem.HiLoSideBetItem(
                odds = 25.11.toBigDecimal(),
                stringResource = R.string.joker
            ),
            HiLoOddsItem.HiLoSideBetItem(
                odds = 12.56.toBigDecimal(),
                stringResource = R.string.ace
            )
        )
    }

    /**
     * Declared above init on purpose: Kotlin runs property initializers and init blocks in
     * declaration order, so init would read null here if this line came after it.
     */
    private val tabBarItems = getTabItems()

    init {
        // Rules and tabs never change, so they are written once before any collector starts.
        _viewState.update {
            it.copy(
                rules = generateRulesTable(),
                tabBarItems = tabBarItems
            )
        }

        launch {
            balance.collect { state -> _viewState.update { it.copy(balance = state) } }
        }
        launch {
            // Copies a fixed set of session fields. Fields not listed here, such as balance,
            // wagersAllowed, navigation and isMuted, keep their current values. wagerSelected
            // follows state.wager, so the session's echo of setWager replaces the value chosen
            // from configuration.
            gameSessionManager.gameState.collect { state ->
                _viewState.update { viewState ->
                    viewState.copy(
                        connectionState = state.connectionState,
                        lastPlayedCard = state.lastPlayedCard,
                        pastGames = state.pastGames,
                        closeTime = state.nextCloseTime,
                        gameStartTime = state.gameStartTime,
                        betType = state.selectedBetListType,
                        betList = state.betList,
                        myBetHistoryListState = state.myBetHistoryListState,
                        canPaginate = state.myBetHistoryCanPaginate,
                        myBetHistoryPage = state.myBetHistoryPage,
                        buttonOffer = state.betOffers,
                        currentBetList = state.higherLowerBetsList,
                        numberOfTop = state.numberOfTop,
                        wagerSelected = state.wager,
                        error = state.error,
                        endGameEvent = state.endGameEvent,
                        gameFlow = state.gameFlow
                    )
                }
            }
        }
        launch {
            configurationDataSource
                .configurationHiLo
                .collect { state ->
                    when (state) {
                        is GameConfigState.Available -> {
                            // Reads the currency once per configuration emission and does not
                            // subscribe to it, so a later currency change is only picked up when
                            // configuration emits again. Points accounts look up the wager
                            // configuration stored under the fixed code HTG.
                            val currency = when (val currencyState = balancesDataSource.currency.value) {
                                is CurrencyViewCurrency.Currency ->
                                    currencyState.currency

                                CurrencyViewCurrency.Points ->
                                    "HTG"
                            }

                            // Takes the first wager configuration whose currency matches. With no
                            // match it is null and both fallbacks below apply.
                            val gameConfigurationWrapper =
                                state.configuration.wagerConfigurations.firstOrNull {
                                    it.currency == currency
                                }

                            // Without a matching configuration the stepper gets a single allowed
                            // wager of 1.
                            val wagersAllowed =
                                gameConfigurationWrapper?.wagersAllowed.orElse(
                                    listOf(BigDecimal.ONE)
                                )

                            // An existing selection survives configuration reloads, and the
                            // configured default is used only while nothing is selected. For
                            // example, if the player has picked 5, a reload keeps 5.
                            val wagerSelected =
                                _viewState.value.wagerSelected ?: gameConfigurationWrapper
                                    ?.defaultWager.orElse(BigDecimal.ONE)

                            _viewState.update {
                                it.copy(
                                    backgroundSoundUrl = state.configuration.backgroundSoundUrl,
                                    wagersAllowed = wagersAllowed,
                                    wagerSelected = wagerSelected

                                )
                            }
                            // Pushing a Url wakes the combine below, which downloads and plays the
                            // music unless sound is muted.
                            backgroundSoundUrl.value = BackgroundSound.Url(state.configuration.backgroundSoundUrl)

                            // Tells the session about the wager, and the session later emits it
                            // back through gameState as state.wager.
                            gameSessionManager.setWager(
                                wager = wagerSelected
                            )
                        }

                        is GameConfigState.Failed,
                        GameConfigState.Loading,
                        GameConfigState.NotAvailable -> Unit

                        // An uninitialized configuration triggers a fetch, and its later states
                        // come back through this same collector. Failed and NotAvailable are
                        // ignored here, and the ReloadGameConfig action is the path to retry.
                        GameConfigState.NotInitialized ->
                            configurationDataSource.updateHiLoConfiguration()
                    }
                }
        }

        // Re-runs on every mute toggle or Url change, so unmuting downloads and starts the music
        // again. The empty collect() only keeps the combine running.
        launch {
            combine(
                soundManager.muted,
                backgroundSoundUrl
            ) { muted, musicUrl ->
                if (!muted) loadMusicAndPlay(musicUrl)
                // isMuted is written whether or not music was started.
                _viewState.update { it.copy(isMuted = muted) }
            }.collect()
        }
    }

    /**
     * The session is torn down before the base class clears the view model.
     */
    override fun onCleared() {
        gameSessionManager.destroy()
        super.onCleared()
    }

    /**
     * NotLoaded is skipped. A Url has its address downloaded through downloadUtils.loadMusic, and
     * any other value reaches playBackgroundMusic with a null source.
     */
    private suspend fun loadMusicAndPlay(musicUrl: BackgroundSound) {
        if (musicUrl != BackgroundSound.NotLoaded) {
            val audioSource = (musicUrl as? BackgroundSound.Url)?.musicUrl?.let {
                downloadUtils.loadMusic(it)
            }
            soundManager.playBackgroundMusic(
                audioSource,
                BelbetecSoundGameType.HiLo,
                true
            )
        }
    }

    /**
     * Time of the last deal sound that actually played. The starting value of 0 lets the first
     * call through.
     */
    private var lastCallTime: Long = 0
    private fun playDealCardSound() {
        val currentTime = System.currentTimeMillis()
        // Throttles deal sounds to one per 1500 ms, and dropped calls do not move lastCallTime.
        // Calls at t, t+1000 and t+1600 play at t and t+1600 only.
        if (currentTime - lastCallTime < 1500) return
        lastCallTime = currentTime
        soundManager.playSound(BelbetecSound.PokerDealOneCard)
    }

    @Suppress("ComplexMethod")
    fun onActionTriggered(action: HiLoAction) {
        when (action) {
            HiLoAction.Back -> {
                // Back from the results screen returns to Main. From anywhere else it raises the
                // exit-request event.
                if (_viewState.value.navigation == HiLoNavigation.ShowResults) {
                    _viewState.update { it.copy(navigation = HiLoNavigation.Main) }
                } else {
                    _viewState.update { it.copy(onExitRequested = triggered) }
                }
            }

            HiLoAction.DecreaseWager -> {
                onWagerChanged(StepperOperation.Decrease)
            }

            HiLoAction.IncreaseWager -> {
                onWagerChanged(StepperOperation.Increase)
            }

            HiLoAction.Mute -> {
                mute()
            }

            // Resets the one-shot event so the exit request is not handled twice.
            HiLoAction.OnBackPressedConsumed -> {
                _viewState.update { it.copy(onExitRequested = consumed) }
            }

            is HiLoAction.OnBetSelected -> {
                gameSessionManager.placeBet(action.betKey)
            }

            HiLoAction.OnErrorConsumed -> {
                gameSessionManager.onErrorConsumed()
            }

            // Handled the same way as OnErrorConsumed: the session clears its error.
            HiLoAction.OnRecoverableErrorReacted -> {
                gameSessionManager.onErrorConsumed()
            }

            // A non-recoverable error raises the exit event instead of clearing the error.
            HiLoAction.OnNonRecoverableErrorReacted -> {
                _viewState.update { it.copy(exit = triggered) }
            }

            HiLoAction.PlayWinningMusic -> {
                soundManager.playSound(BelbetecSound.KenoWonNonJackpot)
            }

            HiLoAction.ReloadMyBalance -> {
                reloadBalance {}
            }

            HiLoAction.ReloadGameConfig -> {
                // The refreshed configuration arrives through the configuration collector in init,
                // not here.
                launch { configurationDataSource.updateHiLoConfiguration() }
            }

            HiLoAction.LoadNextItems -> {
                gameSessionManager.loadNextItems()
            }

            is HiLoAction.OnBetTypeSelected -> {
                gameSessionManager.setBetsListType(action.type)
            }

            HiLoAction.OnGameEndEventConsumed -> {
                gameSessionManager.onGameEndEventConsumed()
            }

            is HiLoAction.PlaySound -> {
                soundManager.playSound(action.sound)
            }

            HiLoAction.PlayDealCardSound -> {
                playDealCardSound()
            }

            is HiLoAction.OnProgressChanged -> {
                // Converts the progress fraction into a whole-second count, truncated. With value
                // 0.55 and totalSeconds 10 the count is 5, and with value 1.0 it is 10, which
                // plays the final beep.
                val itemCard = (action.value * action.totalSeconds).toInt()
                // savedProgress keeps each second from beeping more than once while progress
                // updates repeat. A count of 0 never beeps.
                if (itemCard > 0 && itemCard != savedProgress) {
                    if (itemCard == action.totalSeconds) {
                        soundManager.playSound(BelbetecSound.WoulibFinalBeep)
                    } else {
                        soundManager.playSound(BelbetecSound.WoulibBeep)
                    }
                    savedProgress = itemCard
                }
            }
        }
    }

    fun stopBackgroundMusic() {
        soundManager.stop()
    }

    fun pause() {
        soundManager.pause()
        gameSessionManager.pauseSound()
    }

    fun resume() {
        soundManager.resume()
        gameSessionManager.resumeSound()
    }

    /**
     * Last second that beeped. It starts at -1 so the first positive count always plays.
     */
    private var savedProgress by mutableIntStateOf(-1)

    /**
     * Reloads balances, then runs the callback on the Main dispatcher. The returned Job is ignored
     * by both callers.
     */
    private fun reloadBalance(onFinished: () -> Unit): Job = launch {
        balancesDataSource.reload()
        withContext(Dispatchers.Main) {
            onFinished()
        }
    }

    private fun mute() {
        // Flips the sound manager's mute flag relative to its current value. The change reaches
        // isMuted through the combine in init.
        soundManager.mute(!soundManager.muted.value)
        gameSessionManager.mute()
    }

    fun finish(onFinish: () -> Unit) {
        // The loading overlay is shown before the balance reload, so the UI sees it without
        // waiting for the network.
        _viewState.update { it.copy(isLoading = true) }
        // onFinish runs only after the reload completes. isLoading is not reset here.
        reloadBalance { onFinish() }
    }

    private fun getTabItems(): List<TabBarItem> {
        // Tab order as shown in the tab bar: game, top bets, my bets, rules.
        return listOf(TabBarItem.Game, TabBarItem.TopBets, TabBarItem.MyBets, TabBarItem.Rules)
    }

    /**
     * Steps the wager through the allowed list. wagerSelected is not written here and only changes
     * once the session emits the new wager back through gameState.
     */
    private fun onWagerChanged(operation: StepperOperation) {
        val currentSelection = _viewState.value.wagerSelected
        val maintainBet =
            _viewState.value.wagersAllowed
                .doOperation(
                    currentValue = currentSelection,
                    operation = operation
                )

        // An unchanged result plays the error sound and sends nothing to the session. Otherwise
        // the new wager goes to the session, with null turned into zero by orZero, and a click
        // sound plays.
        if (maintainBet == currentSelection) {
            notifyError()
        } else {
            gameSessionManager
                .setWager(
                    maintainBet.orZero()
                )
            notifyButtonPressed()
        }
    }

    /**
     * Error feedback for a rejected wager step.
     */
    private fun notifyError() {
        soundManager.playSound(BelbetecSound.KenoError)
    }

    /**
     * Click feedback for an accepted wager step.
     */
    private fun notifyButtonPressed() {
        soundManager.playSound(BelbetecSound.KenoButtonPressed)
    }

    /**
     * Forwards start to the session manager.
     */
    fun start() {
        gameSessionManager.start()
    }

    /**
     * Forwards stop to the session manager. onCleared later destroys the session.
     */
    fun stop() {
        gameSessionManager.stop()
    }
}
