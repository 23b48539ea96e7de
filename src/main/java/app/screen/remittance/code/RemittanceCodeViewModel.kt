/*
 * Drives a withdrawal screen that turns a fixed amount and gateway type into a remittance code,
 * then watches that code until it is used or expires. Two LiveData streams carry results: one for
 * the screen state and one for countdown updates. A request launched on the IO dispatcher posts
 * success or failure, and on success for the non-HPay gateways a timer is started on the main
 * looper. Every thirtieth tick polls the transaction status, which can end the countdown with an
 * accepted or rejected state. All coroutines hang off one job that is cancelled when the view
 * model is cleared.
 */
package app.screen.remittance.code

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.asFormattedRemittanceCode
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.parseResult
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.api.ApiError
import com.belbetec.playerapp.base.api.model.RemittanceResponse
import com.belbetec.auth.api.model.PaymentGateway
import com.belbetec.playerapp.base.api.model.pay.HPayWithdrawRequest
import com.belbetec.auth.session.SessionManager
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * When the view model is created, [RemittanceCodeViewModel.ViewState.AskPin] state is sent.
 * Upon receiving that state, the view must request PIN,
 * then call [requestRemittanceCode], which sends [RemittanceCodeViewModel.ViewState.Loading]
 * and requests the remittance with further override of
 * [RemittanceCodeViewModel.ViewState.RequestRemittanceSuccess] or
 * [RemittanceCodeViewModel.ViewState.RequestRemittanceFailed].
 */
class RemittanceCodeViewModel(
    private val amountToWithdraw: BigDecimal,
    private val type: String,
    private val sessionManager: SessionManager,
    private val api: ApiRepository
)
    : ViewModel(), CoroutineScope {

    /**
     * States the screen reacts to; the view state starts as AskPin, so the PIN prompt comes first,
     * and tryAgain returns to it.
     */
    sealed class ViewState(var executed: Boolean = false) {
        object Undefined : ViewState()
        data class AskPin(val amountToWithdraw: BigDecimal) : ViewState()
        object Loading : ViewState()
        data class RequestRemittanceFailed(val error: ApiError) : ViewState()
        data class RequestRemittanceSuccess(
            val amountToWithdraw: BigDecimal,
            val code: String
        ) : ViewState()

        data class RemittanceAccepted(val cashBalance: BigDecimal) : ViewState()
        object RemittanceRejected : ViewState()
    }

    /**
     * Countdown events: StartedTicking carries the whole remaining span in milliseconds, Tick the
     * span left at each second, and Expired marks the end when no status result stopped the timer
     * first.
     */
    sealed class TimerUpdate(val executed: Boolean = false) {
        object Undefined : TimerUpdate()
        class StartedTicking(val millisUntilFinished: Long) : TimerUpdate()
        class Tick(val millisUntilFinished: Long) : TimerUpdate()
        object Expired : TimerUpdate()
    }

    /**
     * Replaced only inside main-looper posts and in onCleared, so it is touched on the main thread
     * only.
     */
    private var timer: CountDownTimer? = null
    private val parentJob: CompletableJob = Job()
    /**
     * Every launch in this class becomes a child of parentJob and runs on an IO thread, which is
     * why state is delivered with postValue rather than setValue.
     */
    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.IO

    /**
     * Cancelling the job stops any pending request or status poll; the timer must be cancelled
     * separately because it is driven by the main looper, not by a coroutine.
     */
    override fun onCleared() {
        parentJob.cancel()
        timer?.cancel()
        timer = null
        super.onCleared()
    }

    private val _viewState: MutableLiveData<ViewState> =
        MutableLiveData(ViewState.AskPin(amountToWithdraw))
    val viewState: LiveData<ViewState> = _viewState

    private val _timerTick: MutableLiveData<TimerUpdate> = MutableLiveData(TimerUpdate.Undefined)
    val timerTick: LiveData<TimerUpdate> = _timerTick

    /**
     * This function runs the remittance timer until [validUntil].
     *
     * Every second it sends field [_timerTick] a new milliseconds value,
     * and every [STATUS_CHECK_INTERVAL] ticks it checks the transaction status.
     *
     * When value comes to 0 and timer expires it sends a [TimerUpdate.Expired] value to [_timerTick].
     */
    private fun runTimer(transactionId:String, validUntil: Date) {

        // CountDownTimer needs a thread with a Looper, while callers run on IO dispatcher threads,
        // so creation and start are moved to the main looper.
        Handler(Looper.getMainLooper()).post {

            // Starting a new countdown replaces any running one, so only one timer polls at a
            // time.
            if (timer != null) {
                timer?.cancel()
                timer = null
            }

            // Milliseconds left until validUntil; Date.time is epoch-based, so the UTC zone does
            // not change the result. For a deadline 15 minutes ahead this is 900000 ms, about 900
            // ticks. If the deadline has already passed, the value is zero or negative.
            val timerTicks = validUntil.time - Calendar.getInstance(TimeZone.getTimeZone("UTC")).time.time
            // Counts down ticks until the next status poll; with one-second ticks the server is
            // asked roughly every 30 seconds, about 30 times in a 15-minute window.
            var checkRemittanceStatus = STATUS_CHECK_INTERVAL

            timer = object :
                CountDownTimer(
                    timerTicks,
                    TICK_INTERVAL
                )
            {
                override fun onFinish() {
                    _timerTick.postValue(TimerUpdate.Expired)
                }

                override fun onTick(millisUntilFinished: Long) {
                    // The counter resets after each poll whether or not it succeeds; errors are
                    // ignored inside the check, so a failed poll simply waits another 30 ticks.
                    checkRemittanceStatus--
                    if(checkRemittanceStatus<=0) {
                        checkIfTransactionIsAccepted(transactionId)
                        checkRemittanceStatus = STATUS_CHECK_INTERVAL
                    }
                    _timerTick.postValue(TimerUpdate.Tick(millisUntilFinished))
                }

            }
            // Posted before start so observers get the full span before the first Tick.
            _timerTick.postValue(TimerUpdate.StartedTicking(timerTicks))
            timer?.start()
        }
    }

    /**
     * Polls one transaction and acts only on CONFIRMED or REJECTED; any other status, error or
     * failure leaves the countdown running.
     */
    private fun checkIfTransactionIsAccepted(transactionId:String) {
        launch {
            val response = api.getRemittanceTransaction(transactionId)
            parseResult(response = response,
                doOnSuccess = {result ->

                    if(result.status == RemittanceResponse.Status.CONFIRMED) {

                        // The timer is stopped on the main looper, matching the thread it was
                        // created on.
                        Handler(Looper.getMainLooper()).post {
                            if (timer != null) {
                                timer?.cancel()
                                timer = null
                            }
                        }

                        // A separate child coroutine fetches the refreshed payment account; on
                        // success the session is updated and its cash balance reported, otherwise
                        // acceptance is still reported with a balance of zero.
                        launch {
                            val accountResult = api.getPaymentAccount()
                            if(accountResult is ApiResult.Success) {
                                sessionManager.updatePaymentAccount(accountResult.data)
                                val cashBalance = accountResult.data.balance.cash
                                _viewState.postValue(ViewState.RemittanceAccepted(cashBalance))
                            } else {
                                _viewState.postValue(ViewState.RemittanceAccepted(BigDecimal.ZERO))
                            }
                        }
                    } else if(result.status == RemittanceResponse.Status.REJECTED) {
                        Handler(Looper.getMainLooper()).post {
                            if (timer != null) {
                                timer?.cancel()
                                timer = null
                            }
                        }
                        _viewState.postValue(ViewState.RemittanceRejected)
                    }
                },
                doOnError = {},
                doOnFailure = {}
            )
        }
    }

    /**
     * Posts success with the requested amount but no remittance code from the response, and starts
     * no timer or status polling.
     */
    private fun requestHPayRemittance() {
        launch {
            val response = api.withdrawViaHPay(HPayWithdrawRequest(amountToWithdraw))
            parseResultSuspended(
                response = response,
                doOnSuccess = { body ->
                    _viewState.postValue(
                        ViewState.RequestRemittanceSuccess(
                            amountToWithdraw = amountToWithdraw,
                            code = ""
                        )
                    )
                },
                doOnError = {
                    _viewState.postValue(ViewState.RequestRemittanceFailed(it))
                },
                doOnFailure = {
                    _viewState.postValue(ViewState.RequestRemittanceFailed(it))
                }
            )
        }
    }

    /**
     * Requests remittance based on type, if it's success calls [runTimer].
     */
    fun requestRemittanceCode() {

        // HPay returns here, before the shared launch, so no Loading state is posted for it.
        if(type == PaymentGateway.HPAY.type) {
            requestHPayRemittance()
            return
        }

        launch {
            _viewState.postValue(ViewState.Loading)
            // Picks the request by gateway type; an unmatched type yields null, the let block
            // below is skipped, and the state stays Loading.
            val response = when(type) {
                PaymentGateway.BELBETEC.type -> api.requestRemittance(amountToWithdraw)
                PaymentGateway.MONCASH.type -> api.requestMonCash(amountToWithdraw)
                PaymentGateway.NUPEYE.type -> api.requestNupeye(amountToWithdraw)

                else -> null
            }
            response?.let { nnullResponse ->
                parseResult(
                    response = nnullResponse,
                    doOnSuccess = { body ->
                        _viewState.postValue(
                            ViewState.RequestRemittanceSuccess(
                                amountToWithdraw = amountToWithdraw,
                                code = asFormattedRemittanceCode(body.remittanceId)
                            )
                        )

                        val remittanceId = body.remittanceId

                        val validUntil = if(body.validUntil == null) {
                            // With no expiry from the server, the deadline falls back to now plus
                            // VALIDITY_TIMEOUT, i.e. 15 minutes ahead.
                            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                            calendar.add(Calendar.MINUTE, VALIDITY_TIMEOUT)
                            calendar.time
                        } else {
                            body.validUntil!!
                        }

                        runTimer(remittanceId, validUntil)

                    },
                    doOnError = {
                        _viewState.postValue(ViewState.RequestRemittanceFailed(it))
                    },
                    doOnFailure = {
                        _viewState.postValue(ViewState.RequestRemittanceFailed(it))
                    }
                )
            }
        }
    }

    /**
     * Sends the screen back to the PIN prompt; requestRemittanceCode must then be called again for
     * a new code.
     */
    fun tryAgain() {
        _viewState.postValue(ViewState.AskPin(amountToWithdraw))
    }

    companion object {

        /**
         * Timeout in minutes.
         */
        private const val VALIDITY_TIMEOUT: Int = 15

        /**
         * One tick per second, in milliseconds.
         */
        private const val TICK_INTERVAL = 1000L

        /**
         * Counted in ticks, not milliseconds: 30 ticks of TICK_INTERVAL between status polls.
         */
        private const val STATUS_CHECK_INTERVAL = 30L

    }
}
