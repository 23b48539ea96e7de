/*
 * Shows a wager confirmation view with the wager total and the balance. onCreateView inflates the
 * layout, and onViewCreated reads both amounts as serializable BigDecimal arguments, then renders
 * each with toMoneyFlooredFormat. The caller must set both arguments before the fragment is shown.
 */
package app.screen.placeabet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.belbetec.androidapp.databinding.FragmentPinDialogConfirmWagersBinding
import com.belbetec.common.arch.BaseFragment
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import java.math.BigDecimal

class PinDialogConfirmWagerFragment : BaseFragment() {

    companion object {
        const val ARG_WAGER_TOTAL = "arg_wager_total"
        const val ARG_BALANCE = "arg_balance"
    }

    private val binding: FragmentPinDialogConfirmWagersBinding by viewBinding(
        FragmentPinDialogConfirmWagersBinding::bind
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_pin_dialog_confirm_wagers, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast gives null when the key is absent or holds another type, such as the
        // String "10.50", so both cases throw the same exception.
        val wagerTotal = arguments?.getSerializable(ARG_WAGER_TOTAL) as? BigDecimal
            ?: throw RuntimeException("Wagers sum is not defined.")

        binding.textViewAmount.text = wagerTotal.toMoneyFlooredFormat()

        // This is checked only after the wager total has been written, so a missing balance still
        // throws.
        val balance = arguments?.getSerializable(ARG_BALANCE) as? BigDecimal
            ?: throw RuntimeException("Balance is not defined.")

        // The balance uses the same money formatting as the wager total.
        binding.textViewBalance.text = balance.toMoneyFlooredFormat()
    }
}
