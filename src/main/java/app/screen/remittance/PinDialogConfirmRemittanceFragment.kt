/*
 * Shows a remittance confirmation screen built from fragment arguments. The payment type decides
 * which views are shown: either the amount with its description, or a single full-description
 * text. The amount must arrive as a serializable BigDecimal. It fills both the amount view and the
 * full description, so both are set whichever one is visible.
 */
package app.screen.remittance

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.belbetec.androidapp.databinding.FragmentPinDialogConfirmRemittanceBinding
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.auth.api.model.PaymentGateway
import com.belbetec.common.arch.BaseFragment
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.math.BigDecimal

class PinDialogConfirmRemittanceFragment : BaseFragment() {

    /**
     * Binds to the view inflated in onCreateView, so binding is only usable from onViewCreated
     * onward.
     */
    private val binding by viewBinding { FragmentPinDialogConfirmRemittanceBinding.bind(it) }

    companion object {
        const val ARG_AMOUNT = "arg_confirm_remittance_amount"
        const val ARG_CODE = "arg_confirm_remittance_code"
        const val ARG_VALID_UNTIL = "arg_confirm_remittance_code"
        const val ARG_PAYMENT_TYPE = "arg_type"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_pin_dialog_confirm_remittance, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var paymentType = arguments?.getString(ARG_PAYMENT_TYPE) ?: ""

        // An empty or unmatched type hits no branch, which leaves the visibility set in the
        // layout.
        when (paymentType) {
            PaymentGateway.BELBETEC.type -> {
                binding.textViewAmount.isVisible = true
                binding.textViewAmountDescription.isVisible = true
                binding.fullDescription.isVisible = false
            }
            PaymentGateway.MONCASH.type -> {
                binding.textViewAmount.isVisible = false
                binding.textViewAmountDescription.isVisible = false
                binding.fullDescription.isVisible = true
            }
            PaymentGateway.NUPEYE.type -> {
                binding.textViewAmount.isVisible = false
                binding.textViewAmountDescription.isVisible = false
                binding.fullDescription.isVisible = true
            }
        }

        // A missing or non-BigDecimal amount throws, so callers must always put ARG_AMOUNT in the
        // arguments.
        val amount = arguments?.getSerializable(ARG_AMOUNT) as? BigDecimal ?: throw RuntimeException(
            "Amount is not defined."
        )

        binding.textViewAmount.text = amount.toMoneyFlooredFormat()
        // The type string has "Via" removed and is trimmed before it is inserted, so a type of
        // "Via Bank" shows as "Bank". The formatted amount gets a " G" suffix.
        binding.fullDescription.text = Html.fromHtml(
            getString(
                R.string.we_ll_send_you_d_to_your_moncash_account_please_confirm_this_transaction,
                "${amount.toMoneyFlooredFormat()} G",
                paymentType.replace("Via", "").trim(),
            )
        )
    }
}
