/*
 * A full-screen dialog asks the user to add a money number for one account type, which newInstance
 * stores in the arguments. Results go to the host activity only if it implements
 * AddMoneyNumberDialogListener. Continue reports accepted with the type and then closes the
 * dialog. The close icon and the back key report dismissed and then close it. If the activity is
 * not a listener, the dialog closes without reporting anything. All wiring happens in onStart, so
 * it runs again each time the dialog starts.
 */
package com.belbetec.screen.remittance

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.belbetec.auth.R
import com.belbetec.auth.screen.profile.ProfileItemAccountType
import com.belbetec.screen.databinding.DialogAddMoneyNumberBinding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class AddMoneyNumberDialog : DialogFragment() {

    private val binding: DialogAddMoneyNumberBinding by viewBinding(DialogAddMoneyNumberBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the full-screen theme takes
        // effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The viewBinding delegate binds to the view returned here, so binding is only usable
        // after this call.
        return inflater.inflate(com.belbetec.screen.R.layout.dialog_add_money_number, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // MATCH_PARENT on both axes makes the window fill the screen.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Returning true consumes the back key, so closeDialog decides how the dialog closes
            // and the listener hears about it.
            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeDialog()
                    true
                } else false
            }
            val accountType = arguments?.run {
                // On API 33 and above the typed getSerializable is used; older versions cast with
                // as?, so a value of another type becomes null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable(ARG_ACCOUNT_NUMBER, ProfileItemAccountType::class.java)
                } else {
                    getSerializable(ARG_ACCOUNT_NUMBER) as? ProfileItemAccountType
                }
            }
            // For example, Nupeye becomes the nupeye string, while a null type puts an empty name
            // into the description.
            val accountName = when (accountType) {
                ProfileItemAccountType.Moncash -> getString(R.string.mon_cash)
                ProfileItemAccountType.Nupeye -> getString(R.string.nupeye)
                else -> ""
            }
            binding.textViewDescription.text =
                getString(com.belbetec.screen.R.string.withdraw_add_money_number, accountName)
            binding.buttonContinue.setOnClickListener {
                // With no account type the button does nothing and the dialog stays open.
                if (accountType != null) {
                    (activity as? AddMoneyNumberDialogListener)?.onAddMoneyNumberDialogAccepted(
                        accountType
                    )
                    // Inside dialog?.run the receiver is the Dialog, so the qualifier makes this
                    // call the fragment's dismiss.
                    this@AddMoneyNumberDialog.dismiss()
                }
            }
            binding.imageViewClose.setOnClickListener {
                closeDialog()
            }
        }
    }

    private fun closeDialog() {
        (activity as? AddMoneyNumberDialogListener)?.onAddMoneyNumberDialogDismissed()
        // This dismiss belongs to the fragment, because closeDialog is declared outside the run
        // block.
        dismiss()
    }

    companion object {

        private const val ARG_ACCOUNT_NUMBER: String = "arg_account_number"

        /**
         * The type is kept in the arguments Bundle, so it is read back in onStart even after the
         * fragment is recreated.
         */
        fun newInstance(accountNumberType: ProfileItemAccountType): DialogFragment {
            return AddMoneyNumberDialog().apply {
                arguments = bundleOf(ARG_ACCOUNT_NUMBER to accountNumberType)
            }
        }
    }
}
