/*
 * Shows a withdrawal remittance code for an amount and payment type taken from the launching
 * intent, which go to the view model as constructor parameters. The activity renders two LiveData
 * streams from the view model. Timer updates recolour the code and switch between a countdown and
 * an expiry message with a retry button. View states drive loading, the code display, error texts
 * and the accepted, rejected or processing dialogs. The screen closes through the dialog listener
 * callbacks or fragment results, and accepted outcomes set RESULT_OK before finishing.
 */
package com.belbetec.screen.remittance.code

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.belbetec.auth.api.model.PaymentGateway
import com.belbetec.common.R as CommonR
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.currency.CurrencyViewCurrency
import com.belbetec.common.util.toMoneyFlooredFormat
import com.belbetec.screen.R
import com.belbetec.screen.databinding.ActivityRemittanceCodeBinding
import com.belbetec.screen.remittance.WithdrawalProcessingDialog
import com.belbetec.screen.remittance.WithdrawalProcessingDialogListener
import com.belbetec.screen.remittance.asFormattedRemittanceCode
import com.belbetec.util.orFalse
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.math.BigDecimal

class RemittanceCodeActivity : BaseActivity(), RemittanceRejectedDialogListener,
    WithdrawalProcessingDialogListener {

    /**
     * Built lazily on first access from the intent extras. API 33 and later use the typed
     * getSerializableExtra, and older versions cast the untyped result. A missing amount or
     * payment type throws, so the screen must be launched with the extras from newIntent.
     */
    private val viewModel by viewModel<RemittanceCodeViewModel> {
        parametersOf(
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent?.getSerializableExtra(
                ARG_AMOUNT,
                BigDecimal::class.java
            ) else @Suppress("DEPRECATION") intent?.getSerializableExtra(ARG_AMOUNT) as? BigDecimal)
                ?: throw RuntimeException(getString(R.string.error_amount_is_not_defined)),
            intent?.getStringExtra(ARG_PAYMENT_TYPE) ?: throw RuntimeException(""))
    }

    private lateinit var binding: ActivityRemittanceCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemittanceCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.toolbar.initToolbarWithTitle(0)
        // This is the first access of viewModel, so the extras are read here. The currency value
        // must already be a non-null CurrencyViewCurrency, or the cast throws.
        binding.viewCurrency.setCurrency(viewModel.balancesDataSource.currency.value as CurrencyViewCurrency)

        viewModel.timerTick.observe(this) {
            when (it) {
                is RemittanceCodeViewModel.TimerUpdate.StartedTicking -> {
                    binding.textViewCode.setTextColor(ContextCompat.getColor(this, CommonR.color.charcoal_grey))
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.textViewTimer.text =
                        getString(R.string.code_will_be_expired, formatMillis(it.millisUntilFinished))
                }
                is RemittanceCodeViewModel.TimerUpdate.Tick -> {
                    binding.textViewTimer.text =
                        getString(R.string.code_will_be_expired, formatMillis(it.millisUntilFinished))
                }
                is RemittanceCodeViewModel.TimerUpdate.Expired -> {
                    // An expired code stays on screen in the warning colour, and buttonTryAgain
                    // becomes the way to fetch a new one.
                    binding.textViewCode.setTextColor(ContextCompat.getColor(this, CommonR.color.watermelon))
                    binding.textViewTimer.text = getString(R.string.code_is_expired)
                    binding.buttonTryAgain.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
        viewModel.viewState.observe(this) {
            when (it) {
                is RemittanceCodeViewModel.ViewState.AskPin -> {
                    // No PIN prompt is shown for this state. The code is requested straight away,
                    // and the DIALOG_PIN listener below only handles a PIN result if one arrives.
                    viewModel.requestRemittanceCode()
                }
                is RemittanceCodeViewModel.ViewState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the layout space of the code and timer, so
                    // nothing shifts when they reappear.
                    binding.textViewCode.visibility = View.INVISIBLE
                    binding.textViewTimer.visibility = View.INVISIBLE
                }
                is RemittanceCodeViewModel.ViewState.RemittanceAccepted -> {
                    // The accepted dialog reports back through the "dialog_remittance_accepted"
                    // fragment result handled below.
                    RemittanceAcceptedDialog.showDialog(supportFragmentManager, it.cashBalance)
                }
                is RemittanceCodeViewModel.ViewState.RemittanceRejected -> {
                    // This activity implements RemittanceRejectedDialogListener, and its dismissal
                    // callback finishes the screen.
                    RemittanceRejectedDialog().show(supportFragmentManager, "rejected")
                }
                is RemittanceCodeViewModel.ViewState.RequestRemittanceFailed -> {
                    binding.progressBar.visibility = View.INVISIBLE
                    binding.textViewCode.visibility = View.INVISIBLE
                    binding.textViewTimer.visibility = View.VISIBLE
                    // This generic message can be overwritten by the two special cases below. If
                    // both cases match, the service-unavailable text wins because it runs last.
                    binding.textViewTimer.text = it.error.localizedError(this)
                    // The body runs only when the call returns non-null. Inside apply, `it` still
                    // means the view state, except inside the nested let.
                    it.error.isTransactionLimitViolation()?.apply {
                        val currencySymbol = (viewModel.balancesDataSource.currency.value as CurrencyViewCurrency).let {
                            when(it) {
                                is CurrencyViewCurrency.Currency -> it.currency
                                // Point balances use the symbol "P" in place of a currency code.
                                CurrencyViewCurrency.Points -> "P"
                            }
                        }
                        // Limits are truncated by toInt, so a minimum of 10.75 is shown as "10".
                        binding.textViewTimer.text = getString(
                            R.string.transaction_limit_error,
                            it.error.errorDetails?.transactionLimitMin?.toInt().toString(), currencySymbol,
                            it.error.errorDetails?.transactionLimitMax?.toInt().toString(), currencySymbol
                        )
                        // Hides the logo, label, currency and divider so that only the error title
                        // and message remain.
                        binding.mTitle.text = getString(R.string.error)
                        binding.imageViewLogo.visibility = View.GONE
                        binding.textViewLabel1.visibility = View.GONE
                        binding.viewCurrency.visibility = View.GONE
                        binding.divider.visibility = View.GONE
                    }

                    if (it.error.isServiceUnavailable()) {
                        binding.mTitle.text = getString(R.string.error)
                        binding.textViewTimer.text = getString(R.string.service_is_not_availiable)
                        binding.imageViewLogo.visibility = View.GONE
                        binding.textViewLabel1.visibility = View.GONE
                        binding.viewCurrency.visibility = View.GONE
                        binding.divider.visibility = View.GONE
                    }
                }
                is RemittanceCodeViewModel.ViewState.RequestRemittanceSuccess -> {
                    // Only BELBETEC shows the code and amount here. The other listed gateways
                    // hand off to a dialog whose callbacks finish this screen. For PAON or unknown
                    // types the Loading views stay as they were.
                    val type = intent?.getStringExtra(ARG_PAYMENT_TYPE).orEmpty()
                    // The type is read again from the intent rather than from the view model, and
                    // it is compared with the gateway identifiers.
                    if (type == PaymentGateway.BELBETEC.type) {
                        binding.progressBar.visibility = View.GONE
                        binding.textViewCode.visibility = View.VISIBLE
                        binding.textViewTimer.visibility = View.VISIBLE
                        binding.textViewAmount.text = it.amountToWithdraw.toMoneyFlooredFormat()
                        binding.textViewCode.text = it.code.asFormattedRemittanceCode()

                    } else if (type == PaymentGateway.MONCASH.type ||
                        type == PaymentGateway.HPAY.type || type == PaymentGateway.TRANSFERPAM.type || type == PaymentGateway.NATCASH.type ||
                        type == PaymentGateway.NUPEYE.type) {
                        // The processing dialog receives the payment type. Its accepted callback
                        // finishes the screen with RESULT_OK, and its dismiss callback finishes it
                        // without a result.
                        WithdrawalProcessingDialog.newInstance(intent?.getStringExtra(ARG_PAYMENT_TYPE).orEmpty())
                            .show(supportFragmentManager, "WithdrawalProcessing")
                    } else if (type == PaymentGateway.PAON.type) {
                        // Nothing to show for this gateway
                    }
                }
                is RemittanceCodeViewModel.ViewState.Undefined -> {
                }
            }
        }
        // Retry re-requests a code. The view model is expected to emit Loading and then a new
        // StartedTicking.
        binding.buttonTryAgain.setOnClickListener {
            viewModel.requestRemittanceCode()
        }

        supportFragmentManager.setFragmentResultListener(
            "dialog_remittance_accepted",
            this
        ) { _, result ->
            if (result.getBoolean("result_item").orFalse()) {
                setResult(RESULT_OK)
                finish()
            }
        }
        supportFragmentManager.setFragmentResultListener(
            DIALOG_PIN,
            this
        ) { requestKey, result ->
            when (requestKey) {
                DIALOG_PIN -> {
                    // A null PIN means the PIN dialog was cancelled, so the screen closes. Any
                    // entered PIN triggers a code request.
                    if (result.getString("arg_entered_pin") == null) {
                        finish()
                    } else {
                        viewModel.requestRemittanceCode()
                    }
                }
            }
        }
    }

    private fun formatMillis(millis: Long): String {
        // Converts milliseconds to mm:ss with the fraction of a second dropped. For example,
        // 125500 ms gives 125 s, which is 2 min 5 s and is shown as "02:05".
        val seconds = (millis / 1000).toInt() % 60
        // Minutes wrap at 60, so 3725000 ms is also shown as "02:05" because hours are not
        // displayed.
        val minutes = (((millis / 1000) / 60) % 60).toInt()
        return "${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"
    }

    companion object {
        private const val DIALOG_PIN = "pin_confirm"
        private const val ARG_AMOUNT = "arg_amount"
        private const val ARG_PAYMENT_TYPE = "arg_type"

        /**
         * This is the intended way to start the screen. It supplies both extras that the viewModel
         * parameter block requires, and the BigDecimal amount travels as a Serializable extra.
         */
        fun newIntent(context: Context, amount: BigDecimal, type: String): Intent {
            return Intent(context, RemittanceCodeActivity::class.java).apply {
                putExtra(ARG_AMOUNT, amount)
                putExtra(ARG_PAYMENT_TYPE, type)
            }
        }
    }

    override fun onRemittanceRejectedDialogDismissed() {
        // Rejection ends the flow without setting a result, so the caller sees its default result.
        finish()
    }

    override fun onWithdrawalProcessingDialogDismissed() {
        finish()
    }

    override fun onWithdrawalProcessingDialogAccepted() {
        // RESULT_OK is set before finish so that the caller receives it.
        setResult(RESULT_OK)
        finish()
    }

}
