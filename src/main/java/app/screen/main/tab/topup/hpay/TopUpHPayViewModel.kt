/*
 * Holds the amount typed for an HPay top-up, enables the top-up button only when that text parses
 * to a positive number, and sends the purchase request. Edits go through onAmountChanged into
 * amount, which drives buttonTopUpEnabled. startPayFlow reads the same value, sets viewState to
 * Loading, then posts ProceedToWebView with the response, or Ready.
 */
package app.screen.main.tab.topup.hpay

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.belbetec.base.util.orZero
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.playerapp.base.api.model.pay.HPayPaymentRequest
import com.belbetec.playerapp.base.api.model.pay.HPayPaymentResponse
import com.belbetec.common.arch.BaseViewModel
import java.math.BigDecimal
import kotlinx.coroutines.launch

class TopUpHPayViewModel(
    private val api :ApiRepository,
): BaseViewModel() {

    private val _amount = MutableLiveData<String>("")
    val amount : LiveData<String> = _amount

    fun onAmountChanged(newAmount : String){
        _amount.value =  newAmount
    }

    private val _viewState = MutableLiveData<ViewState>(ViewState.Ready)
    val viewState: LiveData<ViewState> = _viewState

    /**
     * Starts as false, because the initial empty string makes BigDecimal throw
     * NumberFormatException; for example, "1.5" gives true, while "0" or "abc" give false.
     */
    val buttonTopUpEnabled: LiveData<Boolean> = Transformations.map(amount) {
        try {
            val am = amount.value?.let { b -> BigDecimal(b) }.orZero()
            return@map am > BigDecimal.ZERO
        } catch (e:NumberFormatException){
            return@map false
        }

    }

    fun startPayFlow() {
        val amountToTopUp: BigDecimal = try {
            amount.value?.let { BigDecimal(it) }.orZero()
        } catch (e :NumberFormatException){
            return
        }
        // compareTo is used because BigDecimal equals also compares scale, so "0.00" would not
        // equal ZERO.
        if (amountToTopUp.compareTo(BigDecimal.ZERO) == 0) return

        // Set synchronously with value, while the callbacks below use postValue, which may be
        // called from any thread.
        _viewState.value = ViewState.Loading
        launch {
            api.purchasePointsViaHPay(HPayPaymentRequest(amountToTopUp))
                .parseResultSuspended(
                    {
                        Log.d("TTT","SUCCESS: $it")
                        _viewState.postValue(ViewState.ProceedToWebView(it))
                    },
                    {
                        _viewState.postValue(ViewState.Ready)
                    },{
                        Log.d("TTT","ERROR: $it")
                        _viewState.postValue(ViewState.Ready)
                    }
                )
        }
    }

    sealed class ViewState {
        object Loading: ViewState()

        object Ready: ViewState()

        data class ProceedToWebView(val requestData: HPayPaymentResponse,
                                    var executoed : Boolean = false) : ViewState()
    }
}
