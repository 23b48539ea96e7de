/*
 * Shows a transfer confirmation screen: it inflates its layout, then, once the view exists, reads
 * the amount and the receiver's phone from its arguments and writes them, formatted, into two text
 * views. Both arguments are required, and a missing one throws during view creation.
 */
package app.screen.main.tab.transfers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belbetec.androidapp.databinding.FragmentPinDialogConfirmTransferBinding
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.math.BigDecimal

class PinDialogConfirmTransferFragment : BaseFragment() {

    companion object {
        /**
         * The key's value differs from its name but equals TransferAcceptedDialog.ARG_CONTACT, and
         * ARG_AMOUNT equals that class's key too, so one bundle can feed both screens.
         */
        const val ARG_PHONE = "arg_contact"
        const val ARG_AMOUNT = "arg_confirm_transfer_amount"
    }

    private val binding: FragmentPinDialogConfirmTransferBinding by viewBinding(FragmentPinDialogConfirmTransferBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pin_dialog_confirm_transfer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val amount = arguments?.getSerializable(ARG_AMOUNT) as? BigDecimal
            ?: throw RuntimeException("Amount is not defined.")
        binding.textViewAmount.text = amount.toMoneyFlooredFormat()

        val phone = arguments?.getString(ARG_PHONE) ?: throw RuntimeException("Phone is not defined.")
        binding.textViewReceiverName.text = phone.asFormattedPhoneNumber()
    }
}
