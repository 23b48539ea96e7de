/*
 * Shows a full-screen dialog telling the user that their withdrawal account is being checked, with
 * the gateway's display name filled into the description. It is built through newInstance, which
 * stores the payment type in the arguments, and onStart sizes the window, wires the back key and
 * the close and continue controls, and sets the text. The host activity hears the outcome only if
 * it implements WithdrawalProcessingDialogListener: continue reports acceptance, while back or
 * close report dismissal, and each path then dismisses the dialog.
 */
package com.belbetec.screen.remittance

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.belbetec.auth.R
import com.belbetec.auth.api.model.PaymentGateway
import com.belbetec.screen.databinding.DialogWithdrawalProcessingBinding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class WithdrawalProcessingDialog : DialogFragment() {

    private val binding by viewBinding(DialogWithdrawalProcessingBinding::bind)

    companion object {
        private const val ARG_PAYMENT_TYPE = "arg_payment_type"
        // Create the dialog through this factory so the payment type is kept in the arguments and
        // survives recreation.
        fun newInstance(paymentType: String) = WithdrawalProcessingDialog().apply {
            arguments = bundleOf(ARG_PAYMENT_TYPE to paymentType)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called here and not
        // in onStart.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout comes from the screen module's R, while the style above uses the imported
        // auth module's R.
        return inflater.inflate(com.belbetec.screen.R.layout.dialog_withdrawal_processing, container, false)
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        // The dialog is null when the fragment is not shown as a dialog, and in that case none of
        // the sizing, listeners or text below is set.
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // MATCH_PARENT on both axes makes the window fill the screen; the window exists by
            // onStart because the dialog has already been created.
            dialog.window!!.setLayout(width, height)
            // Back goes through closeDialog so the listener is told about the dismissal; returning
            // true consumes the key, while other keys pass on.
            dialog.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeDialog()
                    true
                } else {
                    false
                }
            }

            // If the activity does not implement the listener, the dialog is still dismissed, just
            // without a callback.
            binding.buttonContinue.setOnClickListener {
                (activity as? WithdrawalProcessingDialogListener)?.onWithdrawalProcessingDialogAccepted()
                dismiss()
            }

            binding.imageViewClose.setOnClickListener {
                closeDialog()
            }
            // A missing argument is passed to fromValue as an empty string.
            val paymentType = PaymentGateway.fromValue(arguments?.getString(ARG_PAYMENT_TYPE) ?: "")
            // Every listed gateway uses the same string resource with its own display name; any
            // other value leaves the description as the layout defines it.
            when (paymentType) {
                PaymentGateway.BELBETEC ->
                    binding.textViewDescription.text = getString(
                        com.belbetec.screen.R.string.we_are_just_checking_the_validity_of_your_moncash_account_it_will_take_a_few_minutes,
                        getString(com.belbetec.auth.R.string.belbetec_agent)
                    )

                PaymentGateway.MONCASH ->
                    binding.textViewDescription.text = getString(
                        com.belbetec.screen.R.string.we_are_just_checking_the_validity_of_your_moncash_account_it_will_take_a_few_minutes,
                        getString(com.belbetec.auth.R.string.mon_cash)
                    )

                PaymentGateway.NUPEYE ->
                    binding.textViewDescription.text = getString(
                        com.belbetec.screen.R.string.we_are_just_checking_the_validity_of_your_moncash_account_it_will_take_a_few_minutes,
                        getString(com.belbetec.auth.R.string.nupeye)
                    )

                PaymentGateway.NATCASH ->
                    binding.textViewDescription.text = getString(
                        com.belbetec.screen.R.string.we_are_just_checking_the_validity_of_your_moncash_account_it_will_take_a_few_minutes,
                        getString(com.belbetec.auth.R.string.nat_cash)
                    )
                PaymentGateway.HPAY ->
                    binding.textViewDescription.text = getString(
                        com.belbetec.screen.R.string.we_are_just_checking_the_validity_of_your_moncash_account_it_will_take_a_few_minutes,
                        getString(com.belbetec.auth.R.string.h_pay)
                    )
                PaymentGateway.TRANSFERPAM -> binding.textViewDescription.text = getString(
                    com.belbetec.screen.R.string.we_are_just_checking_the_validity_of_your_moncash_account_it_will_take_a_few_minutes,
                    getString(com.belbetec.auth.R.string.transfer_pam)
                )
                else -> {
                    // noop
                }
            }
        }
    }

    /**
     * The listener is notified before dismiss, while the activity reference is still available.
     */
    private fun closeDialog() {
        (activity as? WithdrawalProcessingDialogListener)?.onWithdrawalProcessingDialogDismissed()
        dismiss()
    }
}
