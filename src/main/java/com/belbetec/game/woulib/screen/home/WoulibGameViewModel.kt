/*
 * Connects the Woulib crash-game screen to a session manager. Most flows are passed straight
 * through from the manager, and user actions are forwarded to it, with a few decisions made here
 * first. Wager steps are checked against the crash configuration's allowed wagers for the current
 * currency, and a sound plays on success or when a limit is reached. The action button places a
 * bet or cashes out, depending on the general game state and the form's pending bet. A local flag
 * records whether the user scrolled the player list; it is cleared when a GameStarted command
 * passes through command.
 */
package com.belbetec.game.woulib.screen.home

import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.config.configForCurrency
import com.belbetec.game.woulib.manager.WoulibBetsType
import com.belbetec.game.woulib.manager.WoulibCommand
import com.belbetec.game.woulib.manager.WoulibGameSessionManager
import com.belbetec.game.woulib.manager.model.WoulibCashOutState
import com.belbetec.game.woulib.manager.model.WoulibConnectionState
import com.belbetec.game.woulib.manager.model.WoulibCurrentBet
import com.belbetec.game.woulib.manager.model.WoulibGameState
import com.belbetec.game.woulib.manager.model.WoulibGeneralGameState
import com.belbetec.game.woulib.manager.model.WoulibPastGame
import com.belbetec.game.woulib.manager.model.WoulibPlacedBetState
import com.belbetec.game.woulib.screen.home.player.WoulibBetItem
import com.belbetec.game.woulib.screen.home.scene.WoulibMainSceneInfo
import com.belbetec.game.woulib.screen.home.scene.WoulibSceneInfo
import com.belbetec.playerapp.base.balance.BalancesDataSource
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.sound.BelbetecSound
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import com.belbetec.playerapp.base.util.StepperOperation
import com.belbetec.playerapp.base.util.StepperOperationResult
import com.belbetec.playerapp.base.util.doOperation
import com.belbetec.util.orElse

import java.math.BigDecimal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach

@Suppress("LongParameterList")
internal class WoulibGameViewModel(
    private val woulibGameSessionManager: WoulibGameSessionManager,
    private val gameConfigDataSource: GameConfigDataSource,
    val balancesDataSource: BalancesDataSource,
    private val soundManager: BelbetecSoundManagerWithState,
) : BaseViewModel() {

    /**
     * Starts with a default main scene, and nothing in this class updates it afterwards.
     */
    private val _scene = MutableStateFlow(WoulibMainSceneInfo())
    val scene: StateFlow<WoulibSceneInfo> = _scene

    val connectionState: StateFlow<WoulibConnectionState> = woulibGameSessionManager.connectionState

    private val _playerListIsScrolledByUser = MutableStateFlow(false)
    /**
     * The cast gives a read-only view, so only this class can change the flag.
     */
    val playerListIsScrolledByUser = _playerListIsScrolledByUser as StateFlow<Boolean>

    val betList: Flow<List<WoulibBetItem>> = woulibGameSessionManager.betList
    val betListForSmallList: Flow<List<WoulibBetItem.Bet>> = woulibGameSessionManager.betListForSmallList
    val multipliers: Flow<List<WoulibPastGame>> = woulibGameSessionManager.pastGames
    val woulibGameState: StateFlow<WoulibGameState> = woulibGameSessionManager.woulibGameState
    val timeBetweenMultiplierUpdateMillis: StateFlow<Long> = woulibGameSessionManager.timeBetweenMultiplierUpdateMillis

    /**
     * onEach runs only while a collector is active, so the flag is reset only when command is
     * being collected, and once for each collector.
     */
    val command: Flow<WoulibCommand> = woulibGameSessionManager.command.onEach {
        if (it is WoulibCommand.GameStarted) {
            _playerListIsScrolledByUser.value = false
        }
    }

    val numberOfTop: StateFlow<Int> = woulibGameSessionManager.numberOfTop

    val selectedTab: Flow<WoulibBetsType> = woulibGameSessionManager.selectedBetListType

    /**
     * The manager is destroyed before the base cleanup runs.
     */
    override fun onCleared() {
        woulibGameSessionManager.destroy()
        super.onCleared()
    }

    fun onAutoCashOutChanged(betKey: WoulibBetKey, operation: BigDecimal) {
        woulibGameSessionManager.setAutoCashOut(betKey, operation)
    }

    /**
     * Steps the wager through the allowed values for the player's currency and sends the result to
     * the manager.
     */
    fun onWagerChanged(betKey: WoulibBetKey, operation: StepperOperation) {
        val configs = (gameConfigDataSource.configurationCrash.value as? GameConfigState.Available)
            ?.configuration
            ?.wagerConfigurations
            ?.configForCurrency(balancesDataSource.currency.value)
            ?.wagersAllowed
            ?.map { BigDecimal.valueOf(it.toLong()) }

        // If the config is not Available, or has no entry for the currency, the method returns
        // without changing the wager or playing a sound.
        val wagerConfig = configs ?: return

        // A form with no wager is treated as 1, so stepping starts from 1.
        val currentBet: BigDecimal = woulibGameState.value.forms[betKey]?.wager ?: BigDecimal.ONE

        // The callback plays the button sound on Success and the error sound on LimitReached, and
        // stays silent for any other result.
        val newValue = wagerConfig.doOperation(currentBet, operation) {
            when (it) {
                StepperOperationResult.Success ->
                    soundManager.playSound(BelbetecSound.KenoButtonPressed)

                StepperOperationResult.LimitReached ->
                    soundManager.playSound(BelbetecSound.KenoError)

                else -> Unit
            }
        }

        // If doOperation gives no value, ONE is sent as the wager instead.
        woulibGameSessionManager.setWager(betKey, newValue.orElse(BigDecimal.ONE))
    }

    fun selectPlayersTab(type: WoulibBetsType) {
        woulibGameSessionManager.setBetsListType(type)
    }

    /**
     * The result depends on the game state. In WaitingRoom, a bet is placed only if the form has
     * no bet state yet, so pressing again does not place a second bet. In GameIsRunning, cash-out
     * is sent only for an accepted bet whose cash-out has not been requested. Idle only plays the
     * error sound. Any other press does nothing.
     */
    fun onActionButtonPressed(betKey: WoulibBetKey, autoCashOut: BigDecimal) {
        val woulibGameState = woulibGameState.value
        val betDetails: WoulibCurrentBet? = woulibGameState.forms[betKey]?.pendingBet
        val gameState: WoulibGeneralGameState = woulibGameState.gameState
        when (gameState) {
            is WoulibGeneralGameState.WaitingRoom -> {
                if (betDetails?.betState == null) {
                    woulibGameSessionManager.placeBet(betKey, autoCashOut)
                }
            }

            is WoulibGeneralGameState.GameIsRunning -> {
                if (betDetails?.betState is WoulibPlacedBetState.BetAccepted) {
                    if (betDetails.cashOutState is WoulibCashOutState.NotRequestedYet) {
                        woulibGameSessionManager.cashOut(betKey)
                    }
                }
            }

            WoulibGeneralGameState.Idle -> {
                soundManager.playSound(BelbetecSound.KenoError)
            }
        }
    }

    fun jumpOutCar() {
        woulibGameSessionManager.jumpOutCar()
    }

    fun start() = woulibGameSessionManager.start()

    fun stop() = woulibGameSessionManager.stop()

    fun playEngineIfNeeded() = woulibGameSessionManager.playEngineIfNeeded()

    fun onPlayerListIsScrolledByUser() {
        // Setting the StateFlow to true again does not emit it a second time.
        _playerListIsScrolledByUser.tryEmit(true)
    }

    fun onTryAgainPressed() {
        woulibGameSessionManager.tryAgain()
    }
}
