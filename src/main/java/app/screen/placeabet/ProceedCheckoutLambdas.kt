/*
 * Handles the outcome of a multi-lottery checkout: a result is handed to processCheckoutResult,
 * while an ApiError is mapped onto a screen state, with PIN problems asking for the PIN again.
 */
package app.screen.placeabet

import app.screen.placeabet.state.PlaceABetViewState
import com.belbetec.common.api.ApiError
import com.belbetec.playerapp.base.api.model.MultiLotteryCheckoutStatusResponse
import java.math.BigDecimal

internal suspend fun PlaceABetViewModel.proceedCheckoutResult(response: MultiLotteryCheckoutStatusResponse) =
  processCheckoutResult(response)

internal suspend fun proceedCheckoutNoop() = Unit

internal suspend fun PlaceABetViewModel.proceedCheckoutError(e: ApiError, sum: BigDecimal, availableToPlay: BigDecimal) =
  when
  {
    // Both PIN cases post AskPin with the stake and the amount left after it; for example,
    // availableToPlay 50 and sum 20 give 30.
    e.isPinInvalidError() ->
    {
      _screenState.postValue(
        PlaceABetViewState.AskPin(
          sum,
          availableToPlay.subtract(sum)))
    }
    e.isPinTokenInvalidError() ->
    {
      _screenState.postValue(
        PlaceABetViewState.AskPin(
          sum,
          availableToPlay.subtract(sum)))
    }
    // A missing active draw shows WrongGameTime, and any other error falls through to Failed.
    e.isNoActiveDrawError() ->
    {
      _screenState.postValue(PlaceABetViewState.WrongGameTime)
    }
    else -> _screenState.postValue(PlaceABetViewState.Failed(e))
  }
