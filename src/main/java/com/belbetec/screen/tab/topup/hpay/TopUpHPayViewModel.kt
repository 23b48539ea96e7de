/*
 * Holds the typed top-up amount, derives whether the top-up button is enabled, and runs the
 * payment request. Text flows from onAmountChanged into amount, which buttonTopUpEnabled
 * re-evaluates; startPayFlow parses the same value, sets Loading, then posts either
 * ProceedToWebView with the server response or Error.
 */
package com.belbetec.screen.tab.topup.hpay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.belbetec.base.util.orZero
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.pay.HPayPaymentRequest
import com.belbetec.playerapp.base.api.model.pay.HPayPaymentResponse
import java.math.BigDecimal
import kotlinx.coroutines.launch

class TopUpHPayViewModel(private val api: ApiRepository) : BaseViewModel() {

  private val _amount: MutableLiveData<String> = MutableLiveData("")
  val amount: LiveData<String> = _amount

  private val _viewState: MutableLiveData<ViewState> = MutableLiveData(ViewState.Ready)
  val viewState: LiveData<ViewState> = _viewState

  /**
   * The initial empty string makes BigDecimal throw NumberFormatException, so the button starts
   * disabled; "12.5" parses and enables it.
   */
  val buttonTopUpEnabled: LiveData<Boolean> = amount.map { newAmount ->
    val amountToTopUp = try {
      amount.value?.let { BigDecimal(it) }.orZero()
    } catch (_: NumberFormatException) {
      // Always false: unparsable text disables the button.
      return@map BigDecimal.ZERO > BigDecimal.ZERO
    }
    amountToTopUp > BigDecimal.ZERO
  }

  fun onAmountChanged(newAmount: String) {
    _amount.value = newAmount
  }

  fun startPayFlow() {
    val amountToTopUp = try {
      amount.value?.let { BigDecimal(it) }.orZero()
    } catch (_: NumberFormatException) {
      return
    }

    // compareTo treats "0.00" as zero, where equals would compare scale too.
    if (amountToTopUp.compareTo(BigDecimal.ZERO) == 0) {
      return
    }

    // Set synchronously before the request starts; the callbacks use postValue instead of setting
    // the value directly.
    _viewState.value = ViewState.Loading

    launch {
      api.purchasePointsViaHPay(HPayPaymentRequest(amountToTopUp))
        .parseResultSuspended(
          onSuccess = {
            _viewState.postValue(ViewState.ProceedToWebView(requestData = it))
          },
          onComplete = { },
          onError = {
            _viewState.postValue(ViewState.Error(error = it))
          }
        )
    }
  }

  sealed class ViewState {
    object Loading : ViewState()
    object Ready : ViewState()
    data class ProceedToWebView(
      val requestData: HPayPaymentResponse,
      var executoed: Boolean = false,
    ) : ViewState()

    data class Error(val error: ApiError) : ViewState()
  }
}
