/*
 * Shows a remittance confirmation screen whose visible views depend on the payment gateway string
 * passed in its arguments. onViewCreated reads that string and a BigDecimal amount from the
 * arguments, formats the amount, and takes the current currency from the injected
 * BalancesDataSource to build an HTML description. The arguments must hold ARG_AMOUNT by the time
 * the view is created, or the fragment throws.
 */
package com.belbetec.screen.remittance

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belbetec.auth.api.model.PaymentGateway
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.currency.CurrencyViewCurrency
import com.belbetec.common.util.toMoneyFlooredFormat
import com.belbetec.playerapp.base.balance.BalancesDataSource
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentPinDialogConfirmRemittanceBinding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.android.ext.android.inject
import java.math.BigDecimal

class PinDialogConfirmRemittanceFragment : BaseFragment() {

    private val binding by viewBinding(FragmentPinDialogConfirmRemittanceBinding::bind)
    private val balancesDataSource: BalancesDataSource by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_pin_dialog_confirm_remittance, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing type becomes an empty string; a type that matches none of the three branches
        // leaves all four views as the layout defines them.
        val paymentType = arguments?.getString(ARG_PAYMENT_TYPE) ?: ""
        // BELBETEC shows the amount, its label and the currency view and hides the full
        // description; MONCASH and NUPEYE do the reverse.
        if (paymentType == PaymentGateway.BELBETEC.type) {
            binding.textViewAmount.visibility = View.VISIBLE
            binding.textViewAmountDescription.visibility = View.VISIBLE
            binding.viewCurrency.visibility = View.VISIBLE
            binding.fullDescription.visibility = View.GONE
        } else if (paymentType == PaymentGateway.MONCASH.type) {
            binding.textViewAmount.visibility = View.GONE
            binding.textViewAmountDescription.visibility = View.GONE
            binding.viewCurrency.visibility = View.GONE
            binding.fullDescription.visibility = View.VISIBLE
        } else if (paymentType == PaymentGateway.NUPEYE.type) {
            binding.textViewAmount.visibility = View.GONE
            binding.textViewAmountDescription.visibility = View.GONE
            binding.viewCurrency.visibility = View.GONE
            binding.fullDescription.visibility = View.VISIBLE
        }
        // Extracting arguments
        val amount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 (Tiramisu) and above the typed overload is used; earlier versions use the
            // untyped call with a cast.
            arguments?.getSerializable(
                ARG_AMOUNT,
                BigDecimal::class.java
            )
        } else {
            // A value that is not a BigDecimal casts to null and, like a missing value, ends in
            // the RuntimeException.
            arguments?.getSerializable(ARG_AMOUNT) as? BigDecimal
        } ?: throw RuntimeException("Amount is not defined.")

        binding.textViewAmount.text = amount.toMoneyFlooredFormat()

        // The currency is read once, when the view is created, so later changes to the data source
        // do not update this screen.
        binding.viewCurrency.setCurrency(balancesDataSource.currency.value)
        // Points is shown as the letter "P"; a real currency uses its own currency string.
        val currency = when (val currencyValue = balancesDataSource.currency.value) {
            is CurrencyViewCurrency.Currency -> currencyValue.currency
            CurrencyViewCurrency.Points -> "P"
        }
        // The payment type has "Via" removed and is then trimmed, so "Via MonCash" becomes "
        // MonCash" and then "MonCash" before it goes into the string resource next to the amount
        // and currency.
        binding.fullDescription.text = Html.fromHtml(
            getString(R.string.we_ll_send_you_d_to_your_moncash_account_please_confirm_this_transaction, "${amount.toMoneyFlooredFormat()} $currency", paymentType.replace("Via","").trim())
        )
    }

    /**
     * Argument keys; within this class only ARG_AMOUNT and ARG_PAYMENT_TYPE are read.
     */
    companion object {
        const val ARG_AMOUNT = "arg_confirm_remittance_amount"
        const val ARG_VALID_UNTIL = "arg_confirm_remittance_code"
        const val ARG_CODE = "arg_confirm_remittance_code"
        const val ARG_PAYMENT_TYPE = "arg_type"
    }
}
