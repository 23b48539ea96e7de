/*
 * Holds the state of a dialog that edits one lottery wager: the form, its validation result and a
 * save command, all exposed as LiveData. The constructor seeds the form with limits for the
 * current balance currency and the game's default bet. The change handlers replace the form with
 * modified copies, and savePressed validates it and, only when valid, posts a Wager built from it.
 */
package com.belbetec.game.lottery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.common.config.BetType
import com.belbetec.common.config.BetValue
import com.belbetec.common.config.GameSettingsResponse
import com.belbetec.common.config.configForCurrency
import com.belbetec.common.config.wager
import com.belbetec.game.lottery.state.LotteryNewWagerForm
import com.belbetec.game.lottery.util.gameBetFromBetType
import com.belbetec.playerapp.base.api.model.app.Wager
import java.math.BigDecimal

class LotteryWagerEditDialogViewModel(
  private val maxBet: BigDecimal,
  private val gameConfigResponse: GameSettingsResponse,
  private val balancesDataSource: BalancesDataSource
) : ViewModel() {

  private val _formValidation = MutableLiveData<LotteryActivityFormValidation.FormValidation>()
  val formValidation: LiveData<LotteryActivityFormValidation.FormValidation> = _formValidation
  /**
   * Exposed read-only, and each write inside this class casts it back to MutableLiveData.
   */
  val newWagerForm: LiveData<LotteryNewWagerForm> = MutableLiveData()

  val saveCommand: LiveData<SaveCommand> = MutableLiveData()

  data class SaveCommand(val wager: Wager)

  init {
    // Starts Valid so no error shows before the first save attempt.
    _formValidation.value = LotteryActivityFormValidation.FormValidation.Valid
    // The minimum bet comes from the wager configuration for this currency and falls back to the
    // default when that configuration has none.
    val currency = balancesDataSource.balance.value.currencyInfo.currency
    val minBet =
      gameConfigResponse.wagerConfigurations.configForCurrency(currency).minBet

    (newWagerForm as MutableLiveData).value = LotteryNewWagerForm(
      locked = false,
      min = minBet ?: GameSettingsResponse.DEFAULT_MIN_VALUE,
      max = maxBet,
      bet = gameConfigResponse.game.wager(),
      points = BetValue.fromValue(0),
      cleared = false
    )
  }

  fun onPointsChanged(points: BetValue) {
    val form = newWagerForm.value ?: return
    (newWagerForm as MutableLiveData).value = form.copy(points = points)
  }

  fun onBetChanged(betType: BetType) {
    val form = newWagerForm.value ?: return
    // The game type stays fixed, and only the bet is rebuilt from betType for that type.
    val bet = form.bet.gameType.gameBetFromBetType(betType)
    (newWagerForm as MutableLiveData).value = form.copy(bet = bet)

  }

  fun savePressed(wagerId: String) {
    val form = newWagerForm.value ?: return
    // The currency is read again at press time, so validation uses whatever the balance currency
    // is then, not the one at construction.
    val formValidation = LotteryActivityFormValidation.validateForm(
      gameConfigResponse,
      form,
      maxBet,
      balancesDataSource.balance.value.currencyInfo.currency
    )
    // postValue updates observers asynchronously on the main thread.
    _formValidation.postValue(formValidation)
    // A save is emitted only for a valid form, stamped with the current time, not wrong, not
    // checked and without permutations.
    if (formValidation is LotteryActivityFormValidation.FormValidation.Valid) {
      val wager = Wager(
        id = wagerId,
        bet = form.bet,
        points = form.points,
        addedTimeStamp = System.currentTimeMillis(),
        wrong = false,
        checked = false,
        isPermutationsAvailable = false
      )
      (saveCommand as MutableLiveData).postValue(SaveCommand(wager))
    }
  }

}
