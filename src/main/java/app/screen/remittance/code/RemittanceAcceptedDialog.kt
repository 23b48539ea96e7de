/*
 * Shows a full-screen dialog that reports a confirmed withdrawal and the cash balance after it.
 * showDialog creates the dialog and stores that balance in the fragment arguments. onStart reads
 * the balance back into the description text. It also sends the continue button and the back key
 * to closeDialog. closeDialog only notifies the hosting activity through
 * RemittanceAcceptedDialogListener, so that activity does the dismissing.
 */
package app.screen.remittance.code

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.belbetec.androidapp.databinding.DialogWithdrawAcceptedBinding
import com.belbetec.base.R
import com.belbetec.base.util.toMoneyFlooredFormat
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.math.BigDecimal

class RemittanceAcceptedDialog : DialogFragment() {
    private val binding by viewBinding(DialogWithdrawAcceptedBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style must be set in onCreate, before the dialog is built; onStart then
        // also stretches the window to fill the parent.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.belbetec.playerapp.R.layout.dialog_withdraw_accepted, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The setup runs on every onStart, so the listeners and text are set again each time the
        // dialog becomes visible.
        dialog?.apply {
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Back-key down and up events are both consumed, so the dialog's default cancel never
            // runs on back.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Only ACTION_UP calls closeDialog, so one back press notifies the activity
                    // once and not twice.
                    if (event.action == KeyEvent.ACTION_UP) closeDialog()
                    true
                } else {
                    false
                }
            }

            binding.buttonContinue.setOnClickListener { closeDialog() }

            // A missing argument, or one that is not a BigDecimal, throws a RuntimeException here
            // instead of showing an empty balance.
            val balanceAfter = arguments?.getSerializable(ARG_AMOUNT) as? BigDecimal
                ?: throw RuntimeException("Amount is not defined.")
            binding.textViewDescription.text =
                getString(
                    com.belbetec.playerapp.R.string.your_withdrawal_was_successfully_confirmed_your_current_cash_balance_is_0,
                    balanceAfter.toMoneyFlooredFormat()
                )
        }
    }

    /**
     * Does not dismiss the dialog; if the activity does not implement the listener, pressing
     * continue or back does nothing.
     */
    private fun closeDialog() {
        (activity as? RemittanceAcceptedDialogListener)?.onRemittanceAcceptedDialogDismissed()
    }

    companion object {
        private const val ARG_AMOUNT = "arg_balance_after"

        fun showDialog(
            fragmentManager: FragmentManager,
            targetFragment: Fragment?,
            balanceAfter: BigDecimal
        ) {
            val fragment = RemittanceAcceptedDialog().apply {
                // The balance is stored as a Serializable under ARG_AMOUNT, the key that onStart
                // reads back.
                arguments = bundleOf(ARG_AMOUNT to balanceAfter)

                // A target fragment is set only when one is passed; a null target leaves the
                // dialog without one.
                if (targetFragment != null) {
                    setTargetFragment(targetFragment, 0)
                }
            }
            fragment.show(fragmentManager, "dialog_remittance_accepted")
        }
    }
}
