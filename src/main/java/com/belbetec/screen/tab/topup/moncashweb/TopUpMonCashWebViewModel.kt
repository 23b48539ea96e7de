/*
 * Holds the top-up amount the user types and turns it into a MonCash web payment request. The
 * amount LiveData drives the button's enabled state. startPayFlow parses the same text, sets the
 * state to Loading, then calls the API in a coroutine and posts either ProceedToWebView with the
 * response or Error. The view observes viewState to show progress, open the web view or report the
 * error.
 */
package com.belbetec.screen.tab.topup.moncashweb

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.base.util.orZero
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.pay.MonCashWebPaymentRequest
import com.belbetec.playerapp.base.api.model.pay.MonCashWebPaymentResponse
import java.math.BigDecimal
import kotlinx.coroutines.launch

class TopUpMonCashWebViewModel(
    private val api: ApiRepository,
    val balancesDataSource: BalancesDataSource
) :BaseViewModel() {

    private val _amount: MutableLiveData<String> = MutableLiveData("")
    val amount: LiveData<String> = _amount

    private val _viewState: MutableLiveData<ViewState> = MutableLiveData(ViewState.Ready)
    val viewState: LiveData<ViewState> = _viewState

    /**
     * Recomputed on each amount change: "12.5" enables the button, while "", "abc" or "0" disable
     * it because none of them parses to a positive value.
     */
    val buttonTopUpEnabled: LiveData<Boolean> = amount.map {
        val amount = try {
            _amount.value?.let { BigDecimal(it) }.orZero()
        } catch (e: NumberFormatException) {
            BigDecimal.ZERO
        }

        return@map amount > BigDecimal.ZERO
    }

    fun onAmountChanged(newAmount: String) {
        this._amount.value = newAmount
    }

    fun startPayFlow() {
        // Text that does not parse ends the flow at once and leaves the state as it was.
        val amount = try {
            _amount.value?.let { BigDecimal(it) }.orZero()
        } catch (e: NumberFormatException) {
            return
        }

        // compareTo ignores scale, so "0.00" also stops here.
        if (amount.compareTo(BigDecimal.ZERO) == 0) {
            return
        }

        _viewState.value = ViewState.Loading

        launch {
            val response = api.purchasePointsViaMonCashWeb(MonCashWebPaymentRequest(amount))

            // The middle callback does nothing, so in that outcome the state stays Loading;
            // postValue lets the other outcomes publish from the coroutine.
            response.parseResultSuspended({ data ->
                _viewState.postValue(ViewState.ProceedToWebView(data))
            }, {
                // Do nothing.
            }, { error ->
                _viewState.postValue(ViewState.Error(error))
            })
        }

    }

    sealed class ViewState {

        data object Ready : ViewState()

        data object Loading : ViewState()

        data class ProceedToWebView(
            val requestData: MonCashWebPaymentResponse,
            var executoed: Boolean = false
        ) : ViewState()

        data class Error(val error: ApiError) : ViewState()

    }
}
