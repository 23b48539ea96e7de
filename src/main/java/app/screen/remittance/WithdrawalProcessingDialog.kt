/*
 * Shows a full-screen dialog whose description depends on a payment gateway type. It reports the
 * user's choice to a host activity that implements WithdrawalProcessingDialogListener. newInstance
 * stores the type in the fragment arguments, and onStart reads it back to choose the description
 * text. onStart also sizes the window and wires Continue, the close icon and Back. Continue sends
 * the accepted callback, the close icon and Back send the dismissed callback, and all three close
 * the dialog. The host gets no callback if it does not implement the listener.
 */
package app.screen.remittance

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.belbetec.androidapp.databinding.DialogWithdrawalProcessingBinding
import com.belbetec.base.R
import com.belbetec.auth.api.model.PaymentGateway
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class WithdrawalProcessingDialog : DialogFragment() {
    companion object {
        private const val ARG_PAYMENT_TYPE = "arg_payment_type"

        /**
         * Storing the type in the arguments bundle, which the fragment manager restores after
         * recreation, lets onStart read it without a constructor field.
         */
        fun newInstance(paymentType: String): WithdrawalProcessingDialog {
            return WithdrawalProcessingDialog().apply {
                arguments = bundleOf(ARG_PAYMENT_TYPE to paymentType)
            }
        }
    }

    /**
     * Binds the view returned by onCreateView; it is read in onStart after that view exists.
     */
    private val binding by viewBinding(DialogWithdrawalProcessingBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before the dialog is built so the full-screen style applies.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // This inflated view is the one the binding delegate later binds to.
        return inflater.inflate(com.belbetec.playerapp.R.layout.dialog_withdrawal_processing, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Resized once the window exists so the dialog fills the screen; the !! throws if
            // there is none.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // Consuming Back sends it through closeDialog, so the host hears of the dismissal;
            // other keys return false.
            setOnKeyListener { _, keyCode, _ ->
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        closeDialog()
                        true
                    }
                    else -> false
                }
            }

            // Sends only the accepted callback before closing, not the dismissed one.
            binding.buttonContinue.setOnClickListener {
                (activity as? WithdrawalProcessingDialogListener)?.onWithdrawalProcessingDialogAccepted()
                this@WithdrawalProcessingDialog.dismiss()
            }

            binding.imageViewClose.setOnClickListener {
                closeDialog()
            }

            // A missing bundle or key gives an empty string, so the when below always compares a
            // non-null value.
            val paymentType = arguments?.getString(ARG_PAYMENT_TYPE).orEmpty()
            // Every branch but PAON fills one template with a gateway name. Unknown types use the
            // agent name, as BELBETEC does.
            when(paymentType) {
                // Each case compares the argument with one gateway's type string. The second
                // getString argument, a name from another module's resources, is formatted into
                // the shared template.
                PaymentGateway.BELBETEC.type -> {
                    binding.textViewDescription.text = getString(com.belbetec.playerapp.R.string.we_are_just_checking_the_validity_of_your_moncash_account_it_will_take_a_few_minutes,
                            getString(com.belbetec.keno.R.string.belbetec_agent))
                }
                PaymentGateway.MONCASH.type -> {
                    binding.textViewDescription.text = getString(com.belbetec.playerapp.R.string.we_are_just_checking_the_validity_of_your_moncash_account_it_will_take_a_few_minutes,
                            getString(com.belbetec.keno.R.string.mon_cash))
                }
                PaymentGateway.NUPEYE.type -> {
                    binding.textViewDescription.text = getString(com.belbetec.playerapp.R.string.we_are_just_checking_the_validity_of_your_moncash_account_it_will_take_a_few_minutes,
                            getString(com.belbetec.keno.R.string.nupeye))
                }
                PaymentGateway.PAON.type -> {
                    // The description keeps its layout text for this gateway
                }
                else -> {
                    binding.textViewDescription.text = getString(com.belbetec.playerapp.R.string.we_are_just_checking_the_validity_of_your_moncash_account_it_will_take_a_few_minutes,
                            getString(com.belbetec.keno.R.string.belbetec_agent))
                }
            }
        }
    }

    /**
     * Shared by Back and the close icon: it reports dismissal if the activity implements the
     * listener, then closes.
     */
    private fun closeDialog() {
        (activity as? WithdrawalProcessingDialogListener)?.onWithdrawalProcessingDialogDismissed()
        dismiss()
    }
}
