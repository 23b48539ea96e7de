/*
 * A full-screen dialog that shows the cash balance passed in by showDialog and reports its closing
 * as a fragment result. showDialog stores the amount in the arguments and shows the dialog under
 * TAG. onCreateView inflates the layout that the binding delegate binds, and onStart then sizes
 * the window, sets the Back and button handlers and formats the amount into the description. Both
 * handlers lead to closeDialog, which posts a result that a listener on the request key receives.
 */
package com.belbetec.screen.remittance.code

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.belbetec.auth.R
import com.belbetec.common.util.toMoneyFlooredFormat
import com.belbetec.screen.databinding.DialogWithdrawAcceptedBinding
import com.belbetec.util.orElse
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.math.BigDecimal

class RemittanceAcceptedDialog : DialogFragment() {
    private val binding by viewBinding(DialogWithdrawAcceptedBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied here because setStyle only takes effect before the dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // This stretches the window to the whole screen, and it assumes the dialog has a
            // window.
            it.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            it.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back is consumed on both key down and key up, so the default dismissal never
                    // runs, and the result is posted once per press, on release.
                    if (event.action == KeyEvent.ACTION_UP) closeDialog()
                    true
                } else {
                    false
                }
            }

            binding.buttonContinue.setOnClickListener { closeDialog() }

            // On API 33 and newer the typed lookup is used, and older versions use the deprecated
            // call with a safe cast. A missing or non-BigDecimal argument throws here, so the
            // dialog must be built through showDialog.
            val amount = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(ARG_AMOUNT, BigDecimal::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getSerializable(ARG_AMOUNT) as? BigDecimal
            }) ?: throw RuntimeException("Amount is not defined.")

            binding.textViewDescription.text = getString(
                com.belbetec.screen.R.string.your_withdrawal_was_successfully_confirmed_your_current_cash_balance_is_0,
                amount.toMoneyFlooredFormat()
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.belbetec.screen.R.layout.dialog_withdraw_accepted, container, false)
    }

    private fun closeDialog() {
        // Because showDialog also uses TAG as the fragment tag, a caller listening on TAG gets a
        // bundle with RESULT_SELECTED_ITEM set to true.
        setFragmentResult(
            requestKey = tag.orElse(TAG),
            result = bundleOf(RESULT_SELECTED_ITEM to true)
        )
    }

    companion object {
        private const val ARG_AMOUNT = "arg_balance_after"
        const val TAG = "dialog_remittance_accepted"
        const val RESULT_SELECTED_ITEM = "result_item"

        fun showDialog(fragmentManager: FragmentManager, balanceAfter: BigDecimal) {
            RemittanceAcceptedDialog()
                .apply { arguments = Bundle().apply { putSerializable(ARG_AMOUNT, balanceAfter) } }
                .show(fragmentManager, TAG)
        }
    }
}
