/*
 * Holds the typed top-up amount, derives whether the top-up button is enabled, and sends the
 * payment request. The screen passes text to onAmountChanged, watches buttonTopUpEnabled, then
 * calls startPayFlow. That call parses the amount, sets Loading and asks the API to purchase
 * points, then leaves ProceedToWebView with the response or Error in viewState.
 */
package com.belbetec.screen.tab.topup.transferpam

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.base.util.orZero
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.pay.TransferPamPaymentRequest
import com.belbetec.playerapp.base.api.model.pay.TransferPamPaymentResponse
import java.math.BigDecimal
import kotlinx.coroutines.launch

class TopUpTransferPamViewModel(
    private val api: ApiRepository,
    val balancesDataSource: BalancesDataSource
) : BaseViewModel() {

    private val _amount = MutableLiveData<String>("")
    val amount: LiveData<String> = _amount

    sealed class ViewState {
        data object Ready : ViewState()
        data object Loading : ViewState()
        data class ProceedToWebView(val requestData: TransferPamPaymentResponse, var executoed: Boolean = false) : ViewState()
        data class Error(val error: ApiError) : ViewState()
    }

    private val _viewState = MutableLiveData<ViewState>(ViewState.Ready)
    val viewState: LiveData<ViewState> = _viewState

    fun onAmountChanged(newAmount: String) {
        _amount.value = newAmount
    }

    /**
     * Text that BigDecimal rejects, including the initial empty string, counts as zero, so "0.50"
     * enables the button while "abc" or "0" disables it.
     */
    val buttonTopUpEnabled: LiveData<Boolean> = amount.map {
        val decimal = try {
            amount.value?.let { BigDecimal(it) }.orZero()
        } catch (ex: NumberFormatException) {
            BigDecimal.ZERO
        }

        decimal.compareTo(BigDecimal.ZERO) > 0
    }

    fun startPayFlow() {
        // Unparsable text returns without touching viewState, so the screen stays as it was.
        val amountToTopUp = try {
            amount.value?.let { BigDecimal(it) }.orZero()
        } catch (ex: NumberFormatException) {
            return
        }

        // compareTo ignores scale, so "0.00" also stops here.
        if (amountToTopUp.compareTo(BigDecimal.ZERO) == 0) return

        // Loading is set at once on the caller's thread, and the coroutine later posts the result.
        _viewState.value = ViewState.Loading
        launch {
            val result = api.purchasePointsViaTransferPam(TransferPamPaymentRequest(amountToTopUp))
            result.parseResultSuspended(
                onSuccess = {
                    _viewState.postValue(ViewState.ProceedToWebView(it))
                },
                onComplete = { },
                onError = { _viewState.postValue(ViewState.Error(it)) }
            )
        }
    }
}
