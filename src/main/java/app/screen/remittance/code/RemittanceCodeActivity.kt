/*
 * Runs a withdrawal screen: it asks for PIN confirmation, has the view model request a remittance,
 * and then either shows a code with a countdown or hands off to a result dialog. The caller starts
 * it through newInstance with an amount and a gateway type, and onCreate passes both to the view
 * model. Two LiveData streams drive the views: timerTick controls the countdown and retry button,
 * and viewState controls the loading, PIN, success, failure and result stages. The dialogs report
 * back through the listener methods at the bottom, and each of those ends the activity, some with
 * RESULT_OK.
 */
package app.screen.remittance.code

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import app.screen.remittance.PinDialogConfirmRemittanceFragment
import app.screen.remittance.WithdrawalProcessingDialog
import app.screen.remittance.WithdrawalProcessingDialogListener
import app.util.asFormattedRemittanceCode
import app.view.pin.PinConfirmDialog

import com.belbetec.androidapp.databinding.ActivityRemittanceCodeBinding
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.api.model.localizedError
import com.belbetec.auth.api.model.PaymentGateway
import com.belbetec.common.arch.BaseActivity
import com.belbetec.playerapp.R

import java.math.BigDecimal

class RemittanceCodeActivity : BaseActivity(), PinConfirmDialog.PinConfirmDialogListener,
        RemittanceAcceptedDialogListener, RemittanceRejectedDialogListener,
        WithdrawalProcessingDialogListener {

    companion object {
        private const val DIALOG_PIN = "pin_confirm"

        private const val ARG_AMOUNT = "arg_amount"
        private const val ARG_PAYMENT_TYPE = "arg_type"

        /**
         * The amount travels as a Serializable extra and is read back with getSerializableExtra.
         * The type string is later compared against the PaymentGateway type values to choose the
         * success branch.
         */
        fun newInstance(context: Context, amount: BigDecimal, type: String): Intent {
            return Intent(context, RemittanceCodeActivity::class.java).apply {
                putExtra(ARG_AMOUNT, amount)
                putExtra(ARG_PAYMENT_TYPE, type)
            }
        }
    }


    private lateinit var binding: ActivityRemittanceCodeBinding
    private lateinit var viewModel: RemittanceCodeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemittanceCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbarWithTitle(binding.toolbar!!.toolbar, 0)

        // The amount and the type are passed to the view model in that order. If either extra is
        // missing, a RuntimeException is thrown, so the activity must be started with an intent
        // built by newInstance.
        viewModel = getViewModel { parametersOf(
            intent?.getSerializableExtra(ARG_AMOUNT) ?: throw RuntimeException(getString(R.string.error_amount_is_not_defined)),
            intent?.getStringExtra(ARG_PAYMENT_TYPE) ?: throw RuntimeException("")
        ) }

        // StartedTicking resets the code colour and hides the retry button, and Tick only rewrites
        // the remaining time. Expired switches the code to the watermelon colour and shows the
        // retry button, so a fresh StartedTicking is needed to undo that.
        viewModel.timerTick.observe(this) { state ->
            when (state) {
                is RemittanceCodeViewModel.TimerUpdate.StartedTicking -> {
                    binding.textViewCode.setTextColor(ContextCompat.getColor(this, com.belbetec.base.R.color.charcoal_grey))
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.textViewTimer.text =
                            getString(R.string.code_will_be_expired, formatMillis(state.millisUntilFinished))
                }
                is RemittanceCodeViewModel.TimerUpdate.Tick -> {
                    binding.textViewTimer.text =
                            getString(R.string.code_will_be_expired, formatMillis(state.millisUntilFinished))
                }
                is RemittanceCodeViewModel.TimerUpdate.Expired -> {
                    binding.textViewCode.setTextColor(ContextCompat.getColor(this, com.belbetec.base.R.color.watermelon))
                    binding.textViewTimer.text = getString(R.string.code_is_expired)
                    binding.buttonTryAgain.visibility = View.VISIBLE
                }
                is RemittanceCodeViewModel.TimerUpdate.Undefined -> Unit
            }
        }

        // The view model moves through these states. Loading hides the code and timer behind the
        // progress bar until a success or failure state decides what to show.
        viewModel.viewState.observe(this) { state ->
            when (state) {
                is RemittanceCodeViewModel.ViewState.Undefined -> {
                }
                is RemittanceCodeViewModel.ViewState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.textViewCode.visibility = View.INVISIBLE
                    binding.textViewTimer.visibility = View.INVISIBLE
                }
                is RemittanceCodeViewModel.ViewState.AskPin -> {
                    // This bundle is handed to PinConfirmDialog together with the DIALOG_PIN tag.
                    // onPinDialogInfoFragmentRequested uses a bundle it receives as the arguments
                    // of the confirmation info fragment.
                    val args = Bundle().apply {
                        putSerializable("arg_confirm_remittance_amount", state.amountToWithdraw)
                        putSerializable(ARG_PAYMENT_TYPE, intent?.getStringExtra(ARG_PAYMENT_TYPE) ?: "")
                    }
                    PinConfirmDialog.showDialog(supportFragmentManager, null,
                            com.belbetec.keno.R.drawable.ic_arrow_back_white_24dp,
                            R.string.dialog_title_confirm_remittance,
                            DIALOG_PIN,
                            args)
                }
                is RemittanceCodeViewModel.ViewState.RequestRemittanceSuccess -> {
                    // Only BELBETEC shows the code on this screen; the wallet gateways hand off
                    // to a processing dialog instead. PAON and any other value, including an empty
                    // type, match no branch and leave the views as they are.
                    when(intent?.getStringExtra(ARG_PAYMENT_TYPE) ?: "") {
                        PaymentGateway.BELBETEC.type -> {

                            // The views that Loading hid are shown again here, and the amount is
                            // shown floored by toMoneyFlooredFormat.
                            binding.progressBar.visibility = View.GONE
                            binding.textViewCode.visibility = View.VISIBLE
                            binding.textViewTimer.visibility = View.VISIBLE
                            binding.textViewAmount.text = state.amountToWithdraw.toMoneyFlooredFormat()
                            binding.textViewCode.text = state.code.asFormattedRemittanceCode()
                        }
                        PaymentGateway.MONCASH.type -> {
                            // MONCASH, HPAY and NUPEYE all open the same processing dialog with
                            // the same tag. Its accept and dismiss callbacks are what close this
                            // screen.
                            WithdrawalProcessingDialog.newInstance(intent?.getStringExtra(ARG_PAYMENT_TYPE) ?: "")
                                    .show(supportFragmentManager, "WithdrawalProcessing")
                        }
                        PaymentGateway.HPAY.type -> {
                            WithdrawalProcessingDialog.newInstance(intent?.getStringExtra(ARG_PAYMENT_TYPE) ?: "")
                                    .show(supportFragmentManager, "WithdrawalProcessing")
                        }
                        PaymentGateway.NUPEYE.type -> {
                            WithdrawalProcessingDialog.newInstance(intent?.getStringExtra(ARG_PAYMENT_TYPE) ?: "")
                                    .show(supportFragmentManager, "WithdrawalProcessing")
                        }
                        PaymentGateway.PAON.type -> {

                        }
                    }
                }
                is RemittanceCodeViewModel.ViewState.RequestRemittanceFailed -> {
                    // On failure the code stays hidden, and the timer text view is reused to show
                    // the localized error message.
                    binding.progressBar.visibility = View.INVISIBLE
                    binding.textViewCode.visibility = View.INVISIBLE
                    binding.textViewTimer.visibility = View.VISIBLE
                    binding.textViewTimer.text = localizedError(state.error, this)
                    // The limit message replaces the generic error only when the flag is true and
                    // both limits are present. toInt drops any fraction, so a minimum of 10.75
                    // shows as "10". The logo, label, amount and divider are hidden so that only
                    // the error remains.
                    if (state.error.isTransactionLimitViolation == true &&
                            state.error.errorDetails?.transactionLimitMin != null &&
                            state.error.errorDetails?.transactionLimitMax != null) {
                        binding.textViewTimer.text = getString(R.string.transaction_limit_error,
                                state.error.errorDetails?.transactionLimitMin?.toInt().toString(),
                                state.error.errorDetails?.transactionLimitMax?.toInt().toString())
                        binding.mTitle.text = getString(R.string.error)

                        binding.imageViewLogo.visibility = View.GONE
                        binding.textViewLabel1.visibility = View.GONE
                        binding.mAmount.visibility = View.GONE
                        binding.divider.visibility = View.GONE
                    }
                    // This check runs after the limit check, so if both conditions hold, the
                    // service-unavailable text overwrites the limit message.
                    if (state.error.isServiceUnavailable) {
                        binding.mTitle.text = getString(R.string.error)
                        binding.textViewTimer.text = getString(R.string.service_is_not_availiable)

                        binding.imageViewLogo.visibility = View.GONE
                        binding.textViewLabel1.visibility = View.GONE
                        binding.mAmount.visibility = View.GONE
                        binding.divider.visibility = View.GONE
                    }
                }
                is RemittanceCodeViewModel.ViewState.RemittanceAccepted -> {
                    // The accepted dialog shows the cash balance from the state. Dismissing it
                    // reaches onRemittanceAcceptedDialogDismissed, which returns RESULT_OK.
                    RemittanceAcceptedDialog.showDialog(supportFragmentManager, null, state.cashBalance)
                }
                is RemittanceCodeViewModel.ViewState.RemittanceRejected -> {
                    RemittanceRejectedDialog().show(supportFragmentManager, "rejected")
                }
            }
        }

        // Retrying is left entirely to the view model, which is expected to emit new timer and
        // view states.
        binding.buttonTryAgain.setOnClickListener {
            viewModel.tryAgain()
        }
    }

    /**
     * Minutes and seconds are each taken modulo 60, so hours are dropped. For example, 125000 ms
     * gives 125 s, which is 2 min and 5 s, shown as "02:05". 3725000 ms gives 62 min, which wraps
     * to "02:05" as well.
     */
    private fun formatMillis(millis: Long): String {
        val seconds = (millis / 1000).toInt() % 60
        val minutes = ((millis / (1000 * 60)) % 60).toInt()

        val minutesText = minutes.toString().padStart(2, '0')
        val secondsText = seconds.toString().padStart(2, '0')

        return "$minutesText:$secondsText"
    }

    /**
     * Cancelling the PIN closes the screen without setting a result, so the caller gets the
     * default RESULT_CANCELED.
     */
    override fun onPinConfirmationCancelled(tag: String?) {
        finish()
    }

    /**
     * Only the tag used when the dialog was shown starts the request, and the returned arguments
     * bundle is not used.
     */
    override fun onPinConfirmed(tag: String?, arguments: Bundle) {
        if (tag == DIALOG_PIN) {
            viewModel.requestRemittanceCode()
        }
    }

    /**
     * The PIN dialog calls this to get the fragment that describes what is being confirmed. Any
     * other tag gets no fragment.
     */
    override fun onPinDialogInfoFragmentRequested(tag: String?, args: Bundle): Fragment? = when (tag) {
        DIALOG_PIN -> {
            PinDialogConfirmRemittanceFragment().apply {
                arguments = args
            }
        }
        else -> null
    }

    /**
     * Only this path and onWithdrawalProcessingDialogAccepted set RESULT_OK. The rejection and
     * processing-dismiss paths finish with the default result.
     */
    override fun onRemittanceAcceptedDialogDismissed() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onRemittanceRejectedDialogDismissed() {
        finish()
    }

    override fun onWithdrawalProcessingDialogDismissed() {
        finish()
    }

    override fun onWithdrawalProcessingDialogAccepted() {
        setResult(RESULT_OK)
        finish()
    }
}
