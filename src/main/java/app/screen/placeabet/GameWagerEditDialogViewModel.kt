/*
 * Keeps the edit form for a single wager in LiveData. The init block builds a default form from
 * the game settings and the given maximum bet. The change handlers copy that form with a new
 * points value or bet, and savePressed validates the current form. A valid form is turned into a
 * Wager sent through saveCommand, and the validation result goes out through formValidation.
 */
package app.screen.placeabet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.screen.placeabet.state.NewWagerForm
import app.util.gameBetFromBetType

import com.belbetec.base.api.model.GameConfigResponse
import com.belbetec.common.config.GameSettingsResponse
import com.belbetec.common.config.BetType
import com.belbetec.common.config.BetValue
import com.belbetec.common.config.GameType
import com.belbetec.playerapp.base.api.model.app.Wager
import com.belbetec.base.api.model.app.wager

import java.math.BigDecimal

class GameWagerEditDialogViewModel(
    private val maxBet: BigDecimal,
    private val gameConfigResponse: GameConfigResponse
) : ViewModel() {
    val formValidation: LiveData<PlaceABetFormValidation.FormValidation> get() = _formValidation
    private val _formValidation = MutableLiveData<PlaceABetFormValidation.FormValidation>()

    private val _newWagerForm = MutableLiveData<NewWagerForm>()
    private val _saveCommand = MutableLiveData<SaveCommand>()
    val saveCommand: LiveData<SaveCommand> = _saveCommand

    init {
        _formValidation.value = PlaceABetFormValidation.FormValidation.Valid
        val gameSettings = gameConfigResponse.gameSettings
        // Only SUPER_SEPT and SUPER_TRIPLE count as fixed-bet games; their points come from the
        // settings, not from the user.
        val isFixedGame = gameSettings.game == GameType.SUPER_SEPT || gameSettings.game == GameType.SUPER_TRIPLE
        // A missing fixedBet, or any game that is not fixed, gives 0 points.
        val fixedBet = if (isFixedGame) gameSettings.fixedBet?.toInt() ?: 0 else 0
        val defaultNewWagerForm = NewWagerForm(
                isFixedBet = isFixedGame,
                minValue = gameSettings.minBet ?: GameSettingsResponse.DEFAULT_MIN_VALUE,
                maxValue = maxBet,
                bet = gameSettings.game.wager(),
                points = BetValue.fromValue(fixedBet),
                isMagicEnabled = false
        )
        _newWagerForm.value = defaultNewWagerForm
    }

    fun onPointsChanged(points: BetValue) {
        val gameSettings = gameConfigResponse.gameSettings
        val isFixedGame = gameSettings.game == GameType.SUPER_SEPT || gameSettings.game == GameType.SUPER_TRIPLE
        val fixedBet = if (isFixedGame) gameSettings.fixedBet?.toInt() ?: 0 else 0
        val oldWagerForm = newWagerForm.value ?: return
        // For fixed games the points passed in are ignored and the fixed amount is stored again.
        val newPoints = if (isFixedGame) BetValue.fromValue(fixedBet) else points
        val newWagerForm = oldWagerForm.copy(
                points = newPoints
        )
        _newWagerForm.value = newWagerForm
    }

    fun onBetChanged(betType: BetType) {
        val oldWagerForm = newWagerForm.value ?: return
        // The game type of the current bet is kept, and only its bet type is replaced.
        val newBet = gameBetFromBetType(oldWagerForm.bet.gameType, betType)
        val newWagerForm = oldWagerForm.copy(bet = newBet)
        _newWagerForm.value = newWagerForm
    }

    val newWagerForm: LiveData<NewWagerForm> = _newWagerForm

    fun savePressed(wagerId: String) {
        val wagerForm = newWagerForm.value ?: return
        val gameSettings = gameConfigResponse.gameSettings
        val validation = PlaceABetFormValidation.validateForm(gameSettings, wagerForm, maxBet)
        // The result is posted even when it is invalid, so the dialog can show the errors.
        _formValidation.postValue(validation)

        // Only a valid form goes on to produce a SaveCommand.
        if (validation !is PlaceABetFormValidation.FormValidation.Valid) {
            return
        }
        // The wager keeps the caller's id, is stamped with the current time, and has both magic
        // flags off.
        val wager = Wager(
                id = wagerId,
                bet = wagerForm.bet,
                points = wagerForm.points,
                registrationTime = System.currentTimeMillis(),
                isEnableMagic = false,
                isMagicAllowedByPrint = false,
                isRemove = false
        )
        val saveCommand = SaveCommand(wager)
        _saveCommand.postValue(saveCommand)
    }

    data class SaveCommand(
            val wager: Wager
    )
}
