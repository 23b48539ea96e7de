/*
 * Shows a ticket confirmation view. onCreateView inflates the layout, then onViewCreated fills its
 * two text views from string arguments, which the caller must set before the fragment is shown.
 */
package app.screen.placeabet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.belbetec.androidapp.databinding.FragmentPinDialogConfirmTicketBinding
import com.belbetec.common.arch.BaseFragment
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class PinDialogConfirmTicketFragment : BaseFragment() {

    companion object {
        const val ARG_TOTAL = "arg_total"
        const val ARG_TICKET_NUMBER = "arg_ticket_number"
    }

    /**
     * The binding is bound to the fragment's view on access, so it is only read in onViewCreated,
     * after onCreateView has returned the inflated layout.
     */
    private val binding: FragmentPinDialogConfirmTicketBinding by viewBinding(
        FragmentPinDialogConfirmTicketBinding::bind
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_pin_dialog_confirm_ticket, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle or key throws rather than leaving the field empty, and the
        // string is shown as given, with no money formatting.
        val ticketNumber: String = arguments?.getString(ARG_TICKET_NUMBER)
            ?: throw RuntimeException("Wagers sum is not defined.")
        binding.textViewAmount.text = ticketNumber

        val total = arguments?.getString(ARG_TOTAL)
            ?: throw RuntimeException("Balance is not defined.")
        binding.textViewBalance.text = total
    }
}
