/*
 * The view model merges balance, mute state, connection state, game state and Mines Social
 * configuration into one MinesSocialViewState, and turns user actions into calls on
 * MinesSocialGameManager or the sound manager. Each source is collected in its own coroutine
 * launched from init, and each writes a few fields through update, so emissions can arrive in any
 * order without overwriting one another. Configuration fills in wagers, payouts and currency, then
 * publishes the background sound, which the combined mute and sound flow uses to start music.
 * Lifecycle calls are forwarded to the manager, and onCleared destroys it before the base class
 * clears.
 */
package com.belbetec.game.mines.mines_social.screen

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.balance.BalancesState
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.navigation.TabBarItem
import com.belbetec.base.util.orElse
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.game.mines.base.MinesAction
import com.belbetec.game.mines.base.manager.MinesConnectionState
import com.belbetec.game.mines.base.model.MinesError
import com.belbetec.game.mines.mines_social.screen.manager.MinesSocialGameManager
import com.belbetec.game.mines.mines_social.screen.model.MinesSocialViewState
import com.belbetec.playerapp.base.api.ApiRepository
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

class MinesSocialViewModel(
  private val balancesDataSource: BalancesDataSource,
  private val configurationDataSource: GameConfigDataSource,
  private val soundManager: BelbetecSoundManagerWithState,
  private val api: ApiRepository,
  private val manager : MinesSocialGameManager,
  private val downloadUtils: DownloadUtils
) : BaseViewModel() {

  private val balance: Flow<BalancesState> = balancesDataSource.balance
  /**
   * Starts as NotLoaded so the combine below has an initial value but plays nothing until
   * configuration supplies a Url.
   */
  private val backgroundSoundUrl = MutableStateFlow<BackgroundSound>(BackgroundSound.NotLoaded)

  /**
   * Only the tab items are set up front; every other field stays at its default until its flow
   * emits.
   */
  private val _viewState = MutableStateFlow(
    MinesSocialViewState(tabBarItems = getTabItems())
  )
  val viewState: StateFlow<MinesSocialViewState> = _viewState.asStateFlow()

  init {
    launch {
      balance.collect { data ->
        _viewState.update { it.copy(balance = data) }
      }
    }

    // SUBSCRIBE SOUND MANAGER
    launch {
      soundManager.muted.collect { isMute ->
        _viewState.update { it.copy(isMuted = isMute) }
      }
    }

    launch {
      // Only DisconnectedWithFailedReconnect reaches the UI, as a triggered StompConnectionLost
      // error; the other connection states change nothing here.
      manager.connectionState.collect { connectionState ->
        when (connectionState) {
          MinesConnectionState.Connected -> {
          }

          MinesConnectionState.DisconnectedWithFailedReconnect -> {
            _viewState.update {
              it.copy(
                apiError = triggered(MinesError.StompConnectionLost)
              )
            }
          }

          is MinesConnectionState.Failed,
          MinesConnectionState.NotConnected -> {
          }
        }
      }
    }

    // combine re-runs the transform whenever either mute or sound changes, so unmuting and a new
    // URL while unmuted both call loadMusicAndPlay again. The bare collect() only drives the
    // transform.
    launch {
      combine(
        flow = soundManager.muted,
        flow2 = backgroundSoundUrl,
        transform = { isMuted, backgroundSound ->
          // start to play music when it's allowed
          if (isMuted.not()) {
            loadMusicAndPlay(backgroundSound)
          }

          _viewState.update { it.copy(isMuted = isMuted) }
        }
      ).collect()
    }

    launch {
      manager.gameState.collect { gameState ->
        _viewState.update { it.copy(gameState = gameState) }
      }
    }


    // SUBSCRIBE CONFIGURATION AND WAGERS UPDATES
    launch {
      configurationDataSource.configurationMinesSocial.collect { data ->
        when (data) {
          is GameConfigState.Available -> {
            // A points balance has no currency code of its own, so the wager lookup uses "HTG" in
            // that case.
            val currency = when (val it = balancesDataSource.currency.value) {
              is CurrencyViewCurrency.Currency -> it.currency
              CurrencyViewCurrency.Points -> "HTG"
            }

            val wagerConfig =
              data.configuration.wagerConfigurations.find { it.currency == currency }
            // When no wager configuration matches the currency, wagerConfig is null, and orElse
            // supplies a single wager of one.
            val wagersAllowed = wagerConfig?.wagersAllowed.orElse(listOf(BigDecimal.ONE))
            // Highest uncovered-cell counts come first, e.g. counts 1, 3, 2 become 3, 2, 1.
            val payouts =
              data.configuration.payouts.sortedByDescending { it.uncoveredCellsCount }

            _viewState.update {
              it.copy(
                payouts = payouts,
                wagersAllowed = wagersAllowed,
                defaultWager = wagerConfig?.defaultWager,
                currency = balancesDataSource.currency.value
              )
            }
            // Set after the state update, so music can start only once wagers and payouts are
            // already applied.
            backgroundSoundUrl.value = BackgroundSound.Url(data.configuration.backgroundSoundUrl)
          }

          is GameConfigState.Failed,
          GameConfigState.Loading,
          GameConfigState.NotAvailable,
          GameConfigState.NotInitialized -> Unit
        }
      }
    }

  }

  private fun getTabItems(): List<TabBarItem> = listOf(
    TabBarItem.Game,
    TabBarItem.TopBets,
    TabBarItem.MyBets,
    TabBarItem.Rules
  )

  /**
   * NotLoaded is ignored; a Url whose musicUrl is null still calls playBackgroundMusic, with null
   * music.
   */
  private suspend fun loadMusicAndPlay(backgroundSound: BackgroundSound) {
    when (backgroundSound) {
      BackgroundSound.NotLoaded -> Unit
      is BackgroundSound.Url -> {
        val music = backgroundSound.musicUrl?.let {
          downloadUtils.loadMusic(it)
        }
        soundManager.playBackgroundMusic(
          music = music,
          game = BelbetecSoundGameType.MinesSocial,
          play = true
        )
      }
    }
  }

  /**
   * Wager steps, mute and error handling are done here; game actions go to the manager, and
   * OnCellVoted is ignored.
   */
  fun onActionTriggered(action: MinesAction) {
    when (action) {
      MinesAction.Back -> {
        _viewState.update { it.copy(onExitRequested = triggered) }
      }

      is MinesAction.DecreaseWager -> {
        onWagerChanged(action.formId, StepperOperation.Decrease)
      }

      is MinesAction.IncreaseWager -> {
        onWagerChanged(action.formId, StepperOperation.Increase)
      }

      MinesAction.OnBackPressedConsumed -> {
        _viewState.update { it.copy(onExitRequested = consumed) }
      }

      MinesAction.OnErrorConsumed -> {
        _viewState.update { it.copy(apiError = consumed()) }
      }
      is MinesAction.OnAutoPlayChecked -> manager.onAutoPlayChecked(action.formId,action.autoPlayEnabled)

      // A recoverable error is just cleared, like OnErrorConsumed, while a non-recoverable one
      // triggers exit.
      MinesAction.OnRecoverableErrorReacted -> {
        _viewState.update { it.copy(apiError = consumed()) }
      }
      MinesAction.OnNonRecoverableErrorReacted -> {
        _viewState.update { it.copy(exit = triggered ) }
      }
      MinesAction.LoadMoreMyBets -> manager.loadMyBetsHistory()
      is MinesAction.OnCashOutPressed -> manager.cashOut(action.formId)
      MinesAction.Mute -> mute()
      MinesAction.OnGameManagerErrorConsumed -> manager.onErrorConsumed()
      is MinesAction.OnPlaceBetPressed ->  manager.onPlaceBetPressed(action.formId)
      is MinesAction.OnCellVoted -> Unit
  }
  }


  /**
   * Stop, pause and resume act on the sound manager only; start and stop below act on the game
   * manager.
   */
  fun stopBackgroundMusic() {
    soundManager.stop()
  }

  fun pause() {
    soundManager.pause()
  }

  fun resume() {
    soundManager.resume()
  }

  fun start() {
    manager.start()
  }

  fun stop() {
    manager.stop()
  }

  fun onTryAgainPressed() {
    manager.tryAgain()
  }

  /**
   * The manager is destroyed before super.onCleared so it is released while the view model scope
   * still exists.
   */
  override fun onCleared() {
    manager.destroy()

    super.onCleared()
  }

  /**
   * The reload runs in the view model's coroutine, and onFinished is then run on the main
   * dispatcher.
   */
  private fun reloadBalance(onFinished: () -> Unit) = launch {
    balancesDataSource.reload()

    withContext(Dispatchers.Main) {
      onFinished()
    }
  }

  // START SECTION : SOUND MANAGER ACTIONS

  private fun mute() {
    // Toggles by reading the current value of the muted StateFlow; the change reaches the view
    // through the muted collectors in init.
    soundManager.mute(!soundManager.muted.value)
  }

  // END SECTION : SOUND MANAGER ACTIONS

  fun finish(onFinish: () -> Unit) {
    // mark the game as stopped before the balance is reloaded
    _viewState.update {
      it.copy(
        gameState = it.gameState.copy(isStopped = true),
      )
    }

    // onFinish runs only after the balance reload completes.
    reloadBalance(onFinish)
  }

  /**
   * Reads the allowed wagers from the view state and the form's selected wager from the manager's
   * state, which may be null if no form has this formId. If the step returns the same wager, for
   * example when the selection is already at the end of the list, only the error sound plays and
   * the manager is not told.
   */
  private fun onWagerChanged(
    formId: String,
    operation: StepperOperation
  ) {
    val wagersAllowed = viewState.value.wagersAllowed
    val selectedWager = manager.gameState.value.forms.find { it.formId == formId }?.wagerSelected
    val newWager = wagersAllowed.doOperation(selectedWager, operation)
    if (newWager != selectedWager) {
      manager.onWagerChanged(formId, newWager)
      notifyButtonPressed()
    } else {
      notifyError()
    }
  }

  /**
   * Both feedback sounds reuse the Keno sound entries.
   */
  private fun notifyError() {
    soundManager.playSound(BelbetecSound.KenoError)
  }

  private fun notifyButtonPressed() {
    soundManager.playSound(BelbetecSound.KenoButtonPressed)
  }
}
