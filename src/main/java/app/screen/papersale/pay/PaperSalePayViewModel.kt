/*
 * Drives a paper-sale payment screen by sending a receipt code to one of three ApiRepository calls
 * and publishing the outcome as a ViewState through LiveData. Each method launches a coroutine,
 * posts Loading, builds an upper-cased request and maps the parseResult callbacks onto its own
 * success or failure state. All three share one _viewState stream, so a later call's states
 * replace an earlier one's.
 */
package app.screen.papersale.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.ApiError
import com.belbetec.playerapp.base.api.model.BetReceiptResponse
import com.belbetec.playerapp.base.api.model.ConfirmReceiptsRequest
import com.belbetec.playerapp.base.api.model.ReceiptNumberRequest
import com.belbetec.playerapp.base.api.model.ReceiptNumberResponse
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.api.parseResult
import java.util.Locale
import kotlinx.coroutines.launch

class PaperSalePayViewModel(private val api: ApiRepository) : BaseViewModel() {

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = _viewState

    sealed class ViewState {
        object Undefined : ViewState()
        object Loading : ViewState()
        data class LoadedReceiptsAuthorize(val receiptNumberResponse: ReceiptNumberResponse) : ViewState()
        /**
         * executed is a var that defaults to false, and nothing in this class sets it;
         * FailedReceipts carries the same flag.
         */
        data class FailedReceiptsAuthorize(val error: Throwable, var executed: Boolean = false) : ViewState()
        data class LoadedReceipts(val receiptNumberResponse: BetReceiptResponse) : ViewState()
        data class FailedReceipts(val error: Throwable, var executed: Boolean = false) : ViewState()
        object LoadedReceiptsVoid : ViewState()
        data class FailedReceiptsVoid(val error: ApiError) : ViewState()
    }

    init {
        // Set with value rather than postValue, so Undefined is already present before any
        // observer attaches; value must be set on the main thread.
        _viewState.value = ViewState.Undefined
    }

    fun betReceiptsAuthorize(code: String) {
        launch {
            // postValue works from any thread but merges values posted before the main thread runs
            // them, so an observer may never see Loading if the result follows quickly.
            _viewState.postValue(ViewState.Loading)
            // Locale.US makes casing independent of the device locale, so "ab1i" becomes "AB1I"
            // even where the locale would give i a dotted capital.
            val request = ReceiptNumberRequest(code.uppercase(Locale.US))
            val result = api.betReceiptsAuthorize(request)
            result.parseResult(
                onSuccess = { _viewState.postValue(ViewState.LoadedReceiptsAuthorize(it)) },
                onComplete = { },
                onError = { _viewState.postValue(ViewState.FailedReceiptsAuthorize(it)) })
        }
    }

    fun betReceipts(code: String) {
        launch {
            _viewState.postValue(ViewState.Loading)
            val request = ReceiptNumberRequest(code.uppercase(Locale.US))
            val result = api.betReceipts(request)
            result.parseResult(
                onSuccess = { _viewState.postValue(ViewState.LoadedReceipts(it)) },
                onComplete = { _viewState.postValue(ViewState.FailedReceipts(ApiError.empty())) },
                onError = { _viewState.postValue(ViewState.FailedReceipts(it)) }
            )
        }
    }

    fun betReceiptsVoid(code: String) {
        launch {
            _viewState.postValue(ViewState.Loading)
            // The void request wraps the single code in a one-element list.
            val request = ConfirmReceiptsRequest(listOf(code.uppercase(Locale.US)))
            val result = api.voidReceipts(request)
            result.parseResult(
                onSuccess = { _viewState.postValue(ViewState.LoadedReceiptsVoid) },
                onComplete = { },
                onError = { _viewState.postValue(ViewState.FailedReceiptsVoid(it)) }
            )
        }
    }

}
