/*
 * Full-screen dialog confirming a completed transfer, with its amount and contact. showDialog
 * stores both in the arguments, shows the dialog under the caller's tag and can set a target
 * fragment. onStart sizes the window, wires the back key and two buttons, and writes the
 * description. Back and Continue both go through closeDialog and report a dismissal, while the
 * other button reports a request for another transfer. The listener is looked up on the target
 * fragment first, then on the activity.
 */
package app.screen.main.tab.transfers

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belbetec.androidapp.databinding.DialogTransferAcceptedBinding
import com.belbetec.base.R
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.base.util.toMoneyFlooredFormat
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.math.BigDecimal

class TransferAcceptedDialog : DialogFragment() {

    companion object {
        const val ARG_CONTACT = "arg_contact"
        const val ARG_AMOUNT = "arg_confirm_transfer_amount"

        fun showDialog(
            fragmentManager: FragmentManager,
            targetFragment: Fragment?,
            amount: BigDecimal,
            contact: String,
            tag: String
        ) {
            val dialog = TransferAcceptedDialog()
            val bundle = Bundle()
            // BigDecimal is Serializable, so it travels in the bundle as is and is read back with
            // getSerializable in onStart.
            bundle.putSerializable(ARG_AMOUNT, amount)
            bundle.putString(ARG_CONTACT, contact)
            dialog.arguments = bundle
            targetFragment?.let { dialog.setTargetFragment(it, 0) }
            dialog.show(fragmentManager, tag)
        }
    }

    private val binding: DialogTransferAcceptedBinding by viewBinding(DialogTransferAcceptedBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.belbetec.playerapp.R.layout.dialog_transfer_accepted, container, false)
    }

    private fun getReceiver(): TransferAcceptedDialogListener? =
        (targetFragment as? TransferAcceptedDialogListener?) ?: activity as? TransferAcceptedDialogListener

    override fun onStart() {
        super.onStart()

        // Only the window size and the listeners depend on a non-null dialog; the argument checks
        // and description below run either way.
        dialog?.let { dialog ->
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // Returning true consumes the back key, so the dialog closes through closeDialog and
            // the listener hears of it.
            dialog.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeDialog()
                }
                keyCode == KeyEvent.KEYCODE_BACK
            }

            binding.buttonContinue.setOnClickListener {
                closeDialog()
            }
            binding.buttonMakeAnotherTransfer.setOnClickListener {
                getReceiver()?.onTransferAcceptedDialogMakeAnotherTransfer()
                dismiss()
            }
        }

        // A missing or wrongly typed amount, or a missing contact, throws here in onStart, which
        // runs again each time the dialog restarts.
        val amount = arguments?.getSerializable(ARG_AMOUNT) as? BigDecimal
            ?: throw RuntimeException("Amount is not defined.")
        val contact = arguments?.getString(ARG_CONTACT) ?: throw RuntimeException("Contact is not defined.")
        binding.textViewDescription.text = getString(
            com.belbetec.playerapp.R.string.transferred_to_without_phone,
            amount.toMoneyFlooredFormat(),
            contact.asFormattedPhoneNumber()
        )
    }

    /**
     * Shared by the back key and Continue, so both notify the listener before dismissing.
     */
    private fun closeDialog() {
        getReceiver()?.onTransferAcceptedDialogDismissed()
        dismiss()
    }
}
