/*
 * Shows a full-screen dialog that asks the user to add a money number for one account type.
 * newInstance passes the type in through the fragment arguments. onStart sizes the window, reads
 * the type back, puts its display name into the description text, and wires the buttons and the
 * back key. Continue reports the type through AddMoneyNumberDialogListener and dismisses. The
 * close icon and back report a dismissal instead; if the host activity does not implement the
 * listener, the dialog just closes.
 */
package app.screen.remittance

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.screen.profile.ProfileItemAccountType
import com.belbetec.androidapp.databinding.DialogAddMoneyNumberBinding
import com.belbetec.base.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class AddMoneyNumberDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be in place before the dialog is built.
        setStyle(
            STYLE_NORMAL,
            R.style.FullScreenDialogStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.belbetec.playerapp.R.layout.dialog_add_money_number, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Setup runs only when a dialog window exists. It runs after onCreateView, so the view
        // binding can resolve, and it is repeated on every start.
        dialog?.let { it.window!! }?.apply {
            setLayout(MATCH_PARENT, MATCH_PARENT)
            // Returning true consumes the back key, so the default cancel is skipped and the host
            // gets the dismissed callback through closeDialog.
            dialog?.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeDialog()
                    return@setOnKeyListener true
                }
                false
            }
            val accountNumberType =
                arguments?.getSerializable(ARG_ACCOUNT_NUMBER) as? ProfileItemAccountType
            // Any value other than Moncash or Nupeye, including a missing argument, leaves an
            // empty name in the description text.
            val accountNumberName = when (accountNumberType) {
                ProfileItemAccountType.Moncash -> getString(com.belbetec.keno.R.string.mon_cash)
                ProfileItemAccountType.Nupeye -> getString(com.belbetec.keno.R.string.nupeye)
                else -> ""
            }
            binding.textViewDescription.text =
                getString(com.belbetec.playerapp.R.string.withdraw_add_money_number, accountNumberName)
            binding.buttonContinue.setOnClickListener {
                // Without a readable type in the arguments, Continue does nothing and the dialog
                // stays open.
                if (accountNumberType != null) {
                    (activity as? AddMoneyNumberDialogListener)?.onAddMoneyNumberDialogAccepted(
                        accountNumberType
                    )
                    dismiss()
                }
            }
            binding.imageViewClose.setOnClickListener {
                closeDialog()
            }
        }
    }

    /**
     * Shared by the close icon and the back key; the host is notified first, then the dialog is
     * dismissed.
     */
    private fun closeDialog() {
        (activity as? AddMoneyNumberDialogListener)?.onAddMoneyNumberDialogDismissed()
        dismiss()
    }

    private val binding: DialogAddMoneyNumberBinding by viewBinding(DialogAddMoneyNumberBinding::bind)

    companion object {

        private const val ARG_ACCOUNT_NUMBER = "arg_account_number"

        // Puts the type in the arguments under ARG_ACCOUNT_NUMBER, where onStart reads it back;
        // fragment arguments are kept when the fragment is recreated.
        fun newInstance(accountNumberType: ProfileItemAccountType): DialogFragment =
            AddMoneyNumberDialog().apply {
                arguments = bundleOf(
                    ARG_ACCOUNT_NUMBER to accountNumberType
                )
            }
    }
}
