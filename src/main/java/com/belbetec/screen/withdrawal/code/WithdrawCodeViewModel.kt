/*
 * Requests a withdrawal code for a fixed amount and account through the API call that matches the
 * payment gateway, and publishes the result in a single ViewState flow together with one-shot
 * events. For BELBETEC only, it then runs a countdown on the main looper until the code expires
 * and polls the transaction status every few ticks. A confirmed or rejected status cancels the
 * countdown and raises an event. The screen must call the matching consumed method after it
 * handles each event, and the shared timer is cancelled in onCleared.
 */
package com.belbetec.screen.withdrawal.code

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.api.model.PaymentGateway
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.SessionManager
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.parseResult
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.design.mvibase.StateEvent
import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.RemittanceResponse
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WithdrawCodeViewModel(
  private val amountToWithdraw: BigDecimal,
  val paymentGateway: PaymentGateway,
  private val accountNumber: String,
  private val sessionManager: SessionManager,
  private val api: ApiRepository,
  private val authApiRepository: AuthApiRepository,
  val balancesDataSource: BalancesDataSource,
) : BaseViewModel() {

  /**
   * Starts in the loading state because init immediately requests a code.
   */
  private val _viewState: MutableStateFlow<ViewState> = MutableStateFlow(
    ViewState(
      paymentGateway = paymentGateway,
      isLoading = true,
      amount = amountToWithdraw
    )
  )

  val viewState: StateFlow<ViewState>
    get() = _viewState

  init {
    // Runs as soon as the view model is created; Retry calls the same method again.
    requestWithdrawCode()
  }

  /**
   * A timerInfo of -1 means no countdown is running; every event starts consumed and is raised
   * with triggered.
   */
  data class ViewState(
    val paymentGateway: PaymentGateway = PaymentGateway.BELBETEC,
    val isLoading: Boolean = false,
    val amount: BigDecimal = BigDecimal.ZERO,
    val withdrawalCode: String = "",
    val timerInfo: Long = -1L,
    val onExit: StateEvent = consumed,
    val onExitWithSuccess: StateEvent = consumed,
    val eventRequestRemittanceFailed: StateEventWithContent<ApiError> = consumed(),
    val eventRemittanceAccepted: StateEventWithContent<BigDecimal> = consumed(),
    val eventRemittanceRejected: StateEvent = consumed
  )

  /**
   * Created and cancelled only inside main-looper posts or in onCleared, so every access happens
   * on the main thread.
   */
  private var timer: CountDownTimer? = null

  private fun runTimer(transactionId: String, validUntil: Date) {
    // CountDownTimer needs a Looper on the thread that creates it, and the calling coroutine may
    // not be on one. Posting builds the timer on the main looper, so its callbacks also run there.
    Handler(Looper.getMainLooper()).post {
      // Cancels any earlier countdown, so a Retry does not leave two timers polling at once.
      timer?.let {
        it.cancel()
        timer = null
      }
      val utcNow = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
      // Epoch milliseconds do not depend on the Calendar's time zone. If validUntil is 15 minutes
      // ahead, this is about 900000 ms, which gives about 900 ticks and so about 30 status polls.
      val timeoutLong = validUntil.time - utcNow.time.time
      // This counter lives in the closure and is shared across ticks; it counts down the ticks
      // left until the next poll.
      var delay = STATUS_CHECK_INTERVAL
      timer = object : CountDownTimer(timeoutLong, TICK_INTERVAL) {
        override fun onTick(millisUntilFinished: Long) {
          // Poll the transaction status once every STATUS_CHECK_INTERVAL ticks
          delay--
          if (delay <= 0) {
            // With one-second ticks this polls roughly every 30 seconds; resetting the counter
            // starts the next interval.
            checkIfTransactionIsAccepted(transactionId)
            delay = STATUS_CHECK_INTERVAL
          }
          // Publishes the remaining milliseconds so the screen can show the countdown.
          _viewState.update { it.copy(timerInfo = millisUntilFinished) }
        }

        override fun onFinish() {
          // Returns to the "no countdown" marker; polling stops with the timer, so no status check
          // happens after expiry.
          _viewState.update { it.copy(timerInfo = -1) }
        }
      }
      // Set before start so the full timeout shows before the first tick arrives.
      _viewState.update { it.copy(timerInfo = timeoutLong) }
      timer?.start()
    }
  }

  /**
   * Any status other than CONFIRMED or REJECTED, and any error, is ignored, so polling simply
   * continues at the next interval.
   */
  private fun checkIfTransactionIsAccepted(transactionId: String) {
    launch {
      val result = api.getRemittanceTransaction(transactionId)
      result.parseResult(
        onSuccess = { remittanceDTO ->
          if (remittanceDTO.status == RemittanceResponse.Status.CONFIRMED) {
            // The cancel is posted to the main looper, the same thread where the timer was created
            // and where it ticks.
            Handler(Looper.getMainLooper()).post {
              timer?.let {
                it.cancel()
                timer = null
              }
            }
            launch {
              // Fetches the payment account to get the new balance. On success it is stored in the
              // session and its cash balance is sent with the event; on failure the event carries
              // zero instead.
              val paymentAccountResult = authApiRepository.getPaymentAccount()
              if (paymentAccountResult is ApiResult.Success) {
                sessionManager.updatePaymentAccount(paymentAccountResult.data)
                _viewState.update {
                  it.copy(
                    isLoading = false,
                    eventRemittanceAccepted = triggered(paymentAccountResult.data.balance.cash)
                  )
                }
              } else {
                _viewState.update {
                  it.copy(
                    isLoading = false,
                    eventRemittanceAccepted = triggered(BigDecimal.ZERO)
                  )
                }
              }
            }
          } else if (remittanceDTO.status == RemittanceResponse.Status.REJECTED) {
            // A rejected transaction also stops polling.
            Handler(Looper.getMainLooper()).post {
              // Stopping the timer here also ends any further polls for this transaction.
              timer?.let {
                it.cancel()
                timer = null
              }
            }
            // Rejection raises its own event and leaves the balance unchanged.
            _viewState.update {
              it.copy(
                isLoading = false,
                eventRemittanceRejected = triggered
              )
            }
          }
        },
        onComplete = { },
        onError = { }
      )
    }
  }

  fun requestWithdrawCode() {
    launch {
      _viewState.update {
        it.copy(isLoading = true)
      }
      // A gateway outside these four throws inside the coroutine, so no state update follows.
      val result = when (paymentGateway) {
        PaymentGateway.MONCASH -> {
          api.requestMonCash(amountToWithdraw, accountNumber)
        }
        PaymentGateway.BELBETEC -> {
          api.requestRemittance(amountToWithdraw, accountNumber)
        }
        PaymentGateway.NUPEYE -> {
          api.requestNupeye(amountToWithdraw, accountNumber)
        }
        PaymentGateway.NATCASH -> {
          api.requestNatcash(amountToWithdraw, accountNumber)
        }
        else -> throw RuntimeException("Unsupported payment gateway.")
      }
      // The formatted code is only for display; the raw remittanceId is what polling sends to the
      // API.
      result.parseResult(
        onSuccess = { data ->
          val formattedWithdrawalCode = data.remittanceId.asFormattedWithdrawalCode()
          _viewState.update {
            it.copy(
              isLoading = false,
              amount = amountToWithdraw,
              withdrawalCode = formattedWithdrawalCode
            )
          }
          if (paymentGateway == PaymentGateway.BELBETEC) {
            // Only BELBETEC withdrawals start a countdown and status polling. The other gateways
            // only show the code.
            runTimer(
              transactionId = data.remittanceId,
              validUntil = data.validUntil ?: Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                .apply {
                  // When the server gives no validUntil, the code is treated as valid for 15
                  // minutes from now.
                  add(Calendar.MINUTE, VALIDITY_TIMEOUT)
                }.time
            )
          }
        },
        onComplete = { },
        onError = { e ->
          _viewState.update {
            // Clears loading and raises the failure event so the screen can offer Retry.
            it.copy(
              isLoading = false,
              eventRequestRemittanceFailed = triggered(e)
            )
          }
        }
      )
    }
  }

  fun onActionTriggered(action: WithdrawCodeAction) {
    when (action) {
      is WithdrawCodeAction.OnBackClicked -> {
        _viewState.update {
          // Leaving does not cancel the timer here; that happens in onCleared.
          it.copy(
            isLoading = false,
            onExit = triggered
          )
        }
      }
      WithdrawCodeAction.Retry -> requestWithdrawCode()
      WithdrawCodeAction.OnOKClicked -> {
        _viewState.update {
          it.copy(
            isLoading = false,
            onExitWithSuccess = triggered
          )
        }
      }
    }
  }

  /**
   * Each consumed method resets one event, so a new collector of the state does not handle it
   * again.
   */
  fun onExitConsumed() {
    _viewState.update {
      it.copy(onExit = consumed)
    }
  }

  fun onRemittanceAcceptedConsumed() {
    _viewState.update {
      it.copy(eventRemittanceAccepted = consumed())
    }
  }

  fun onRemittanceRejectedConsumed() {
    _viewState.update {
      it.copy(eventRemittanceRejected = consumed)
    }
  }

  fun onRemittanceFailedConsumed() {
    _viewState.update {
      it.copy(eventRequestRemittanceFailed = consumed())
    }
  }

  fun onExitWithSuccessConsumed() {
    _viewState.update { it.copy(onExitWithSuccess = consumed) }
  }

  override fun onCleared() {
    // Stops the ticks, so no state updates or status polls run after the view model is cleared.
    timer?.let {
      it.cancel()
      timer = null
    }
    super.onCleared()
  }

  companion object {
    /**
     * Counts ticks between polls; TICK_INTERVAL is in milliseconds and VALIDITY_TIMEOUT in
     * minutes.
     */
    private const val STATUS_CHECK_INTERVAL = 30L
    private const val TICK_INTERVAL: Long = 1000
    private const val VALIDITY_TIMEOUT = 15
  }

}
