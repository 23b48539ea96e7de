/*
 * Shows the two sides of a balance conversion in a transaction's details screen. The transaction
 * comes from a view model scoped to the activity, so it is shared with the rest of the details
 * flow. The currency icon comes from the balances data source. Each emitted transaction is checked
 * for the first negative component among cash, promotional, royalty and bonus points. That
 * component is shown as the deducted amount, and regular points as the credited amount. Only
 * currency-conversion transactions also fill in the resulting cash and total balances.
 */
package com.belbetec.screen.transactions.details.convert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Transaction
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyDecimalFormat
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsConvertBinding
import com.belbetec.screen.transactions.details.TransactionDetailsFragment
import com.belbetec.screen.transactions.details.TransactionDetailsViewModel
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.math.BigDecimal
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TransactionConvertDetailsFragment : TransactionDetailsFragment() {

    /**
     * The binding is created from the view inflated in onCreateView, so it is only usable between
     * view creation and destruction.
     */
    private val binding by viewBinding(FragmentTransactionDetailsConvertBinding::bind)

    private val balancesDataSource: BalancesDataSource by inject()

    /**
     * Because it is activity-scoped, this fragment reads the same transaction that other details
     * screens in the activity set or observe.
     */
    private val viewModel: TransactionDetailsViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_transaction_details_convert, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This sets the deducted-side icon to the user's currency. The cash branch relies on this,
        // since only the points branches override the icon.
        observe(balancesDataSource.currency) { currency ->
            binding.imageViewCurrencyMinus.currency = currency
        }

        // This is tied to the view lifecycle, so updates stop when the view is destroyed and the
        // binding is never touched afterwards.
        viewModel.transaction.observe(viewLifecycleOwner) { transactionDetails ->

            // The first negative balance component is the converted-from amount
            when {
                // Branch order decides ties: if cash is -10 and promotional is -5, only cash is
                // shown. If no component is negative, no branch runs and the amount views keep
                // their previous text.
                transactionDetails.transaction.amount
                    .cash < BigDecimal.ZERO -> {

                    binding.textViewAmountMinus.text = transactionDetails.transaction
                        .amount.cash.toMoneyDecimalFormat()
                    binding.textViewAmountPlus.text = transactionDetails.transaction
                        .amount.regularPoints.toMoneyDecimalFormat()
                }

                transactionDetails.transaction.amount
                    .promotionalPoints < BigDecimal.ZERO -> {

                    binding.textViewAmountMinus.text = transactionDetails.transaction
                        .amount.promotionalPoints.toMoneyDecimalFormat()
                    binding.imageViewCurrencyMinus.currency = CurrencyViewCurrency.Points
                    binding.textViewAmountPlus.text = transactionDetails.transaction
                        .amount.regularPoints.toMoneyDecimalFormat()
                }

                transactionDetails.transaction.amount
                    .royaltyPoints < BigDecimal.ZERO -> {

                    binding.textViewAmountMinus.text = transactionDetails.transaction
                        .amount.royaltyPoints.toMoneyDecimalFormat()
                    binding.imageViewCurrencyMinus.currency = CurrencyViewCurrency.Points
                    binding.textViewAmountPlus.text = transactionDetails.transaction
                        .amount.regularPoints.toMoneyDecimalFormat()
                }

                transactionDetails.transaction.amount
                    .bonusPoints < BigDecimal.ZERO -> {

                    binding.textViewAmountMinus.text = transactionDetails.transaction
                        .amount.bonusPoints.toMoneyDecimalFormat()
                    binding.imageViewCurrencyMinus.currency = CurrencyViewCurrency.Points
                    binding.textViewAmountPlus.text = transactionDetails.transaction
                        .amount.regularPoints.toMoneyDecimalFormat()
                }
            }

            // Any other type leaves the cash and available-to-play amounts untouched.
            when (transactionDetails.transaction.type) {
                Transaction.TransactionType.CURRENCY_CONVERSION -> {

                    binding.textViewCashAmount.text = transactionDetails
                        .transaction.balance.cash.toMoneyFlooredFormat()
                    binding.textViewAvailableToPlayAmount.text = transactionDetails
                        .transaction.balance.total.toMoneyFlooredFormat()
                }
                else -> Unit
            }
        }
    }
}
