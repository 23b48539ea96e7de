/*
 * Shows the details of a conversion transaction. It observes the transaction held by the shared
 * TransactionDetailsViewModel and, on each emission, writes into the convert layout the negative
 * balance component as the amount taken, with a matching currency icon, and regularPoints as the
 * amount received. For CURRENCY_CONVERSION transactions it also shows the resulting cash and total
 * balances.
 */
package app.screen.main.tab.balance.history.detail.convert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.screen.main.tab.balance.history.detail.TransactionDetailsFragment
import app.screen.main.tab.balance.history.detail.TransactionDetailsViewModel

import com.belbetec.androidapp.databinding.FragmentTransactionDetailsConvertBinding
import com.belbetec.base.util.toMoneyDecimalFormat
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.auth.session.Transaction
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import java.math.BigDecimal

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TransactionConvertDetailsFragment : TransactionDetailsFragment() {

    /**
     * This binds to the layout inflated in onCreateView, so it may only be used once onViewCreated
     * has run.
     */
    private val binding by viewBinding(FragmentTransactionDetailsConvertBinding::bind)
    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so this fragment reads the
     * same transaction that other fragments in that activity set.
     */
    private val viewModel by sharedViewModel<TransactionDetailsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_transaction_details_convert, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is never written after that point.
        viewModel.transaction.observe(viewLifecycleOwner) { details ->

            details.transaction.amount.let { amount ->
                when {
                    amount.cash < BigDecimal.ZERO -> {
                        binding.textViewAmountMinus.text = amount.cash.toMoneyDecimalFormat()
                        binding.imageViewCurrencyMinus.setImageResource(com.belbetec.base.R.drawable.ic_dollar_grey)
                        binding.textViewAmountPlus.text = amount.regularPoints.toMoneyDecimalFormat()
                    }
                    amount.promotionalPoints < BigDecimal.ZERO -> {
                        binding.textViewAmountMinus.text =
                            amount.promotionalPoints.toMoneyDecimalFormat()
                        binding.imageViewCurrencyMinus.setImageResource(com.belbetec.base.R.drawable.ic_points_grey)
                        binding.textViewAmountPlus.text = amount.regularPoints.toMoneyDecimalFormat()
                    }
                    amount.royaltyPoints < BigDecimal.ZERO -> {
                        binding.textViewAmountMinus.text =
                            amount.royaltyPoints.toMoneyDecimalFormat()
                        binding.imageViewCurrencyMinus.setImageResource(com.belbetec.base.R.drawable.ic_points_grey)
                        binding.textViewAmountPlus.text = amount.regularPoints.toMoneyDecimalFormat()
                    }
                    amount.bonusPoints < BigDecimal.ZERO -> {
                        binding.textViewAmountMinus.text = amount.bonusPoints.toMoneyDecimalFormat()
                        binding.imageViewCurrencyMinus.setImageResource(com.belbetec.base.R.drawable.ic_points_grey)
                        binding.textViewAmountPlus.text = amount.regularPoints.toMoneyDecimalFormat()
                    }
                }
            }

            // Only CURRENCY_CONVERSION fills the balance views, and every other type leaves them
            // unchanged.
            when (details.transaction.type) {
                Transaction.Type.CURRENCY_CONVERSION -> {
                    binding.textViewCashAmount.text = details.transaction.balance.cash.toMoneyFlooredFormat()
                    binding.textViewAvailableToPlayAmount.text = details.transaction.balance.total.toMoneyFlooredFormat()
                }
                else -> {}
            }

        }
    }

}
