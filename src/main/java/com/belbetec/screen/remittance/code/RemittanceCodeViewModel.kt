/*
 * Drives a withdrawal screen that asks for a PIN, requests a remittance through the gateway named
 * by type, and reports the outcome through viewState. For the Belbetec, MonCash, Nupeye and
 * Natcash gateways, the returned remittance id is formatted into a code. A CountDownTimer on the
 * main thread then counts down to the code's expiry, posting to timerTick and periodically polling
 * the transaction status. A CONFIRMED status stops the timer, refreshes the payment account and
 * posts RemittanceAccepted. A REJECTED status stops the timer and posts RemittanceRejected. All
 * coroutines run on Dispatchers.IO under parentJob, which onCleared cancels together with the
 * timer.
 */
package com.belbetec.screen.remittance.code

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.api.model.PaymentGateway
import com.belbetec.auth.session.SessionManager
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.parseResult
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.RemittanceResponse
import com.belbetec.playerapp.base.api.model.pay.HPayWithdrawRequest
import com.belbetec.playerapp.base.api.model.pay.TransferPamWithdrawRequest
import com.belbetec.playerapp.base.balance.BalancesDataSource
import com.belbetec.screen.remittance.asFormattedRemittanceCode
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RemittanceCodeViewModel(
    private val amountToWithdraw: BigDecimal,
    private val type: String,
    private val sessionManager: SessionManager,
    private val api: ApiRepository,
    private val authApiRepository: AuthApiRepository,
    val balancesDataSource: BalancesDataSource,
) : ViewModel(), CoroutineScope {

    /**
     * executed is a var on the base class. Because Undefined, Loading and RemittanceRejected are
     * data objects, a flag set on one of them is shared by every later post of that same state.
     */
    sealed class ViewState(var executed: Boolean = false) {
        data class RemittanceAccepted(val cashBalance: BigDecimal) : ViewState()

        data object RemittanceRejected : ViewState()

        data object Undefined : ViewState()

        data object Loading : ViewState()

        data class AskPin(val amountToWithdraw: BigDecimal) : ViewState()

        data class RequestRemittanceSuccess(val amountToWithdraw: BigDecimal, val code: String) : ViewState()

        data class RequestRemittanceFailed(val error: ApiError) : ViewState()
    }


    /**
     * No subclass passes an argument, so executed is false on every update built here.
     */
    sealed class TimerUpdate(val executed: Boolean = false) {
        data object Undefined : TimerUpdate()

        data object Expired : TimerUpdate()

        class StartedTicking(val millisUntilFinished: Long) : TimerUpdate()

        class Tick(val millisUntilFinished: Long) : TimerUpdate()
    }

    private val parentJob = Job()
    private var timer: CountDownTimer? = null

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = _viewState

    private val _timerTick = MutableLiveData<TimerUpdate>()
    val timerTick: LiveData<TimerUpdate> = _timerTick

    /**
     * Work launched in this scope runs on IO threads, which is why state changes from coroutines
     * use postValue instead of setting value.
     */
    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.IO

    /**
     * Setting value directly means the first observer sees AskPin immediately, before any request
     * is made.
     */
    init {
        _viewState.value = ViewState.AskPin(amountToWithdraw = amountToWithdraw)
        _timerTick.value = TimerUpdate.Undefined
    }

    /**
     * Cancelling parentJob stops in-flight requests and pending status polls. Cancelling the timer
     * stops ticks that would otherwise keep triggering new polls.
     */
    override fun onCleared() {
        parentJob.cancel()
        timer?.cancel()
        timer = null
        super.onCleared()
    }

    /**
     * Called from an IO coroutine, so the body is posted to the main looper: CountDownTimer
     * schedules its callbacks with a Handler bound to the looper of the thread that creates it.
     * Running there also keeps every write to timer from this method on one thread, and any
     * previous timer is cancelled first.
     */
    private fun runTimer(transactionId: String, validUntil: Date) {
        Handler(Looper.getMainLooper()).post {
            timer?.run {
                cancel()
                timer = null
            }
            // Epoch milliseconds do not depend on the calendar's time zone. For example, a
            // validUntil 15 minutes ahead gives millisInFuture of 900000. A validUntil already in
            // the past gives a value of zero or below.
            val now = Calendar.getInstance(TimeZone.getTimeZone("UTC")).time.time
            val millisInFuture = validUntil.time - now
            val checkStatusAfter = STATUS_CHECK_INTERVAL
            // The countdown starts at 30 and drops by one per 1000 ms tick, so the first poll
            // happens about 30 seconds after start and each later poll about 30 seconds after the
            // previous one.
            var restChecksBeforeStatusCheck = checkStatusAfter
            timer = object : CountDownTimer(millisInFuture, TICK_INTERVAL) {
                override fun onFinish() {
                    _timerTick.postValue(TimerUpdate.Expired)
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Poll the transaction status once every STATUS_CHECK_INTERVAL ticks
                    --restChecksBeforeStatusCheck
                    if (restChecksBeforeStatusCheck <= 0) {
                        checkIfTransactionIsAccepted(transactionId)
                        restChecksBeforeStatusCheck = checkStatusAfter
                    }
                    _timerTick.postValue(TimerUpdate.Tick(millisUntilFinished))
                }
            }
            // StartedTicking carries the full duration, which is posted before the first Tick.
            _timerTick.postValue(TimerUpdate.StartedTicking(millisInFuture))
            timer?.start()
        }
    }

    /**
     * Only CONFIRMED and REJECTED change state. Any other status and any request failure are
     * ignored, so the next scheduled poll simply tries again.
     */
    private fun checkIfTransactionIsAccepted(transactionId: String) {
        launch {
            val result = api.getRemittanceTransaction(transactionId)
            parseResult(result,
                onSuccess = {
                    if (it.status == RemittanceResponse.Status.CONFIRMED) {
                        // This coroutine runs on IO, so cancelling is posted to the main thread,
                        // where the timer was created and started.
                        Handler(Looper.getMainLooper()).post {
                            timer?.run {
                                cancel()
                                timer = null
                            }
                        }

                        // The nested coroutine is a child of the same scope, so onCleared also
                        // cancels it. If the account fetch fails, acceptance is still posted, with
                        // a zero cash balance.
                        launch {
                            val resultAccount = authApiRepository.getPaymentAccount()
                            if (resultAccount is ApiResult.Success) {
                                sessionManager.updatePaymentAccount(resultAccount.data)
                                val cashBalance = resultAccount.data.balance.cash
                                _viewState.postValue(ViewState.RemittanceAccepted(cashBalance))
                            } else {
                                _viewState.postValue(ViewState.RemittanceAccepted(BigDecimal.ZERO))
                            }
                        }
                    } else if (it.status == RemittanceResponse.Status.REJECTED) {
                        Handler(Looper.getMainLooper()).post {
                            timer?.run {
                                cancel()
                                timer = null
                            }
                        }
                        _viewState.postValue(ViewState.RemittanceRejected)
                    }
                },
                onFinishedWithSuccess = {
                },
                onFailure = {
                }
            )
        }
    }

    /**
     * Unlike the other gateways, this path posts no Loading state and starts no timer. A success
     * moves straight to RequestRemittanceSuccess.
     */
    private fun requestHPayRemittance() {
        launch {
            val result = api.withdrawViaHPay(HPayWithdrawRequest(amountToWithdraw))
            parseResultSuspended(result,
                onSuccess = {
                    _viewState.postValue(
                        ViewState.RequestRemittanceSuccess(
                            amountToWithdraw = amountToWithdraw,
                            code = "",
                        )
                    )
                },
                onFinishedWithSuccess = {
                },
                onFailure = {
                    _viewState.postValue(
                        ViewState.RequestRemittanceFailed(
                            error = it
                        )
                    )
                }
            )
        }
    }

    /**
     * Same flow as the HPay request, but it sends a TransferPamWithdrawRequest to the TransferPam
     * endpoint.
     */
    private fun requestTransferPamRemittance() {
        launch {
            val result = api.withdrawViaTransferPam(TransferPamWithdrawRequest(amountToWithdraw))
            parseResultSuspended(result,
                onSuccess = {
                    _viewState.postValue(
                        ViewState.RequestRemittanceSuccess(
                            amountToWithdraw = amountToWithdraw,
                            code = "",
                        )
                    )
                },
                onFinishedWithSuccess = {
                },
                onFailure = {
                    _viewState.postValue(
                        ViewState.RequestRemittanceFailed(
                            error = it
                        )
                    )
                }
            )
        }
    }

    /**
     * HPay and TransferPam are checked first and return early. Every other type posts Loading and
     * is matched in the when below.
     */
    fun requestRemittanceCode() {
        if (type == PaymentGateway.HPAY.type) {
            requestHPayRemittance()
            return
        }

        if (type == PaymentGateway.TRANSFERPAM.type) {
            requestTransferPamRemittance()
            return
        }

        launch {
            _viewState.postValue(ViewState.Loading)

            val request = when (type) {
                PaymentGateway.BELBETEC.type -> api.requestRemittance(amountToWithdraw)
                PaymentGateway.MONCASH.type -> api.requestMonCash(amountToWithdraw)
                PaymentGateway.NUPEYE.type -> api.requestNupeye(amountToWithdraw)
                PaymentGateway.NATCASH.type -> api.requestNatcash(amountToWithdraw)
                else -> null
            }
            // request is null when type matches none of the four gateways, and in that case
            // nothing is posted after Loading.
            request?.also { result ->
                parseResult(result,
                    onSuccess = { response ->
                        _viewState.postValue(
                            ViewState.RequestRemittanceSuccess(
                                amountToWithdraw = amountToWithdraw,
                                code = response.remittanceId.asFormattedRemittanceCode(),
                            )
                        )
                        val confirmedRemittanceId = response.remittanceId
                        val validUntil = response.validUntil ?: Calendar.getInstance(TimeZone.getTimeZone("UTC")).run {
                            add(Calendar.MINUTE, VALIDITY_TIMEOUT)
                            time
                        }
                        runTimer(transactionId = confirmedRemittanceId, validUntil = validUntil)
                    },
                    onFinishedWithSuccess = {
                    },
                    onFailure = { error ->
                        _viewState.postValue(
                            ViewState.RequestRemittanceFailed(
                                error = error
                            )
                        )
                    }
                )
            }
        }
    }

    /**
     * Returns the screen to the initial PIN prompt for the same amount, so requestRemittanceCode
     * can be called again.
     */
    fun tryAgain() {
        _viewState.postValue(ViewState.AskPin(amountToWithdraw = amountToWithdraw))
    }

    companion object {
        /**
         * In minutes. It is used only when a remittance response lacks validUntil.
         */
        private const val VALIDITY_TIMEOUT = 15
        private const val TICK_INTERVAL = 1000L
        /**
         * Counted in ticks rather than milliseconds. With TICK_INTERVAL at 1000 ms, 30 ticks make
         * 30 seconds between polls.
         */
        private const val STATUS_CHECK_INTERVAL = 30L
    }
}
