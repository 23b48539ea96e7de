/*
 * Shows the confirmation step of a withdrawal, using the payment type and the amount passed in the
 * fragment arguments. The payment type decides which views are visible: the separate amount and
 * currency views, or one sentence built from a string resource. The amount is formatted with the
 * floored money format and paired with the currency held in the injected BalancesDataSource. Both
 * views are filled on every creation, whichever are shown.
 */
package com.belbetec.screen.withdrawal.dialogs

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.belbetec.auth.api.model.PaymentGateway
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.arch.BaseFragment
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentPinDialogConfirmRemittanceBinding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.android.ext.android.inject
import java.math.BigDecimal

/**
 * The caller must put a BigDecimal under ARG_AMOUNT and a gateway type string under
 * ARG_PAYMENT_TYPE before the view is created.
 */
class PinDialogConfirmRemittanceFragment : BaseFragment() {

    companion object {
        const val ARG_CODE = "arg_confirm_remittance_code"
        const val ARG_VALID_UNTIL = "arg_confirm_remittance_code"
        const val ARG_AMOUNT = "arg_confirm_remittance_amount"

        const val ARG_PAYMENT_TYPE = "arg_type"
    }

    private val binding by viewBinding(FragmentPinDialogConfirmRemittanceBinding::bind)
    private val balancesDataSource: BalancesDataSource by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_pin_dialog_confirm_remittance, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing type becomes the empty string. It then matches no branch below, so visibility
        // stays as the layout declares it.
        val paymentType = arguments?.getString(ARG_PAYMENT_TYPE).orEmpty()
        // BELBETEC shows the amount with the currency view. MONCASH and NUPEYE hide those and
        // show only the full description sentence.
        if (paymentType == PaymentGateway.BELBETEC.type) {
            binding.textViewAmount.isVisible = true
            binding.textViewAmountDescription.isVisible = true
            binding.viewCurrency.isVisible = true
            binding.fullDescription.isVisible = false
        } else if (paymentType == PaymentGateway.MONCASH.type) {
            binding.textViewAmount.isVisible = false
            binding.textViewAmountDescription.isVisible = false
            binding.viewCurrency.isVisible = false
            binding.fullDescription.isVisible = true
        } else if (paymentType == PaymentGateway.NUPEYE.type) {
            binding.textViewAmount.isVisible = false
            binding.textViewAmountDescription.isVisible = false
            binding.viewCurrency.isVisible = false
            binding.fullDescription.isVisible = true
        }

        // API 33 and later use the typed getSerializable. Older versions cast the untyped result.
        // A missing amount, or one that is not a BigDecimal, ends in the RuntimeException and
        // crashes the screen.
        val amount = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable(
                ARG_AMOUNT,
                BigDecimal::class.java
            )
        } else {
            arguments?.getSerializable(ARG_AMOUNT) as? BigDecimal
        } ?: throw RuntimeException("Amount is not defined.")

        binding.textViewAmount.text = amount.toMoneyFlooredFormat()
        binding.viewCurrency.currency = balancesDataSource.currency.value

        // Reads the current currency value a second time to get the text shown after the amount.
        // Points becomes "P", and a real currency uses its own currency field.
        val currency = when (val currency = balancesDataSource.currency.value) {
            is CurrencyViewCurrency.Currency -> currency.currency
            CurrencyViewCurrency.Points -> "P"
        }

        // The first placeholder gets the formatted amount, a space and the currency. The second
        // gets the payment type with every "Via" removed and trimmed, so "Via Something" becomes
        // "Something".
        binding.fullDescription.text = Html.fromHtml(
            getString(
                R.string.we_ll_send_you_d_to_your_moncash_account_please_confirm_this_transaction,
                "${amount.toMoneyFlooredFormat()} $currency",
                paymentType.replace("Via", "").trim()
            )
        )
    }

}
