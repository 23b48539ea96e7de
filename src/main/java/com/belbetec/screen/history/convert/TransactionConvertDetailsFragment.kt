/*
 * Shows the details of a conversion transaction: the debited amount with its currency icon, the
 * credited regular points and, for currency conversions, the resulting balances. The layout is
 * inflated in onCreateView and bound lazily through the view binding delegate. onViewCreated then
 * subscribes to two sources. The balances data source's currency flow sets the debit icon. The
 * activity-scoped view model's transaction fills the text fields.
 */
package com.belbetec.screen.history.convert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belbetec.auth.session.Transaction
import com.belbetec.common.currency.CurrencyViewCurrency
import com.belbetec.common.util.toMoneyDecimalFormat
import com.belbetec.common.util.toMoneyFlooredFormat
import com.belbetec.playerapp.base.balance.BalancesDataSource
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsConvertBinding
import com.belbetec.screen.history.TransactionDetailsFragment
import com.belbetec.screen.history.TransactionDetailsViewModel
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TransactionConvertDetailsFragment : TransactionDetailsFragment() {

  private val binding: FragmentTransactionDetailsConvertBinding by viewBinding(
    FragmentTransactionDetailsConvertBinding::bind,
  )
  private val balancesDataSource: BalancesDataSource by inject()
  /**
   * Scoped to the activity, so this fragment reads the same view model instance as other fragments
   * of that activity.
   */
  private val viewModel: TransactionDetailsViewModel by activityViewModel()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    inflater.inflate(R.layout.fragment_transaction_details_convert, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (this as Fragment).observe(balancesDataSource.currency, FlowCollector { currency -> binding.imageViewCurrencyMinus.setCurrency(currency) })
    viewModel.transaction.observe(viewLifecycleOwner) { transactionDetails ->

      val amount = transactionDetails.transaction.amount
      // The first negative field, checked in the order cash, promotional, royalty, bonus, is shown
      // as the debit, and regularPoints as the credit. For example, cash -10 and regularPoints 100
      // display -10 and 100. When no field is negative the result is null.
      val transactionAmountPoint = when {
        amount.cash < BigDecimal.ZERO -> {
          binding.textViewAmountMinus.setText(amount.cash.toMoneyDecimalFormat())
          amount.regularPoints
        }
        amount.promotionalPoints < BigDecimal.ZERO -> {
          binding.textViewAmountMinus.setText(amount.promotionalPoints.toMoneyDecimalFormat())
          binding.imageViewCurrencyMinus.setCurrency(CurrencyViewCurrency.Points)
          amount.regularPoints
        }
        amount.royaltyPoints < BigDecimal.ZERO -> {
          binding.textViewAmountMinus.setText(amount.royaltyPoints.toMoneyDecimalFormat())
          binding.imageViewCurrencyMinus.setCurrency(CurrencyViewCurrency.Points)
          amount.regularPoints
        }
        amount.bonusPoints < BigDecimal.ZERO -> {
          binding.textViewAmountMinus.setText(amount.bonusPoints.toMoneyDecimalFormat())
          binding.imageViewCurrencyMinus.setCurrency(CurrencyViewCurrency.Points)
          amount.regularPoints
        }
        else -> null
      }
      // With no negative field, the credit text keeps whatever the layout already shows.
      if (transactionAmountPoint != null) {
        binding.textViewAmountPlus.setText(transactionAmountPoint.toMoneyDecimalFormat())
      }

      // Balances are floored and filled only for currency conversions; other types leave those
      // fields unchanged.
      when (transactionDetails.transaction.type) {
        Transaction.Type.CURRENCY_CONVERSION -> {
          binding.textViewCashAmount.setText(transactionDetails.transaction.balance.cash.toMoneyFlooredFormat())
          binding.textViewAvailableToPlayAmount.setText(transactionDetails.transaction.balance.total.toMoneyFlooredFormat())
        }
        else -> Unit
      }
    }
  }
}
