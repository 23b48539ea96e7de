/*
 * Shows one dice-roll bet as a transaction details page. The view model is built through a
 * provider with the Transaction from the fragment arguments and exposes two streams. The
 * transaction drives the status row. The details state drives the progress bar, the error with
 * retry, or the wager, prize, currency views and a Compose block of the bet's symbols. Currency
 * comes both from the balances source and from each loaded state.
 */
package com.belbetec.screen.transactions.details.diceroll

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Transaction
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.api.errorMessage
import com.belbetec.playerapp.base.api.model.diceroll.DiceRollTransactionDetailsEntity
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsBetDicerollBinding
import com.belbetec.screen.transactions.details.TransactionDetailsFragment
import com.belbetec.screen.transactions.details.showTransactionStatus
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.core.parameter.parametersOf

/**
 * A dice-roll (crown and anchor) bet's details: wager and prize, the symbol played and the symbols
 * rolled.
 */
class TransactionDiceRollDetailsFragment : TransactionDetailsFragment() {

    private val binding by viewBinding(FragmentTransactionDetailsBetDicerollBinding::bind)

    /**
     * Created on first access under a lock, with BalancesDataSourceInjector as the initializer.
     */
    private val balancesDataSource: BalancesDataSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED, BalancesDataSourceInjector(this, null, null))

    /**
     * Created on first access without a lock. The parameters lambda reads ARG_TRANSACTION and
     * throws a RuntimeException when the arguments or the Transaction are missing.
     */
    private val viewModel: TransactionDiceRollDetailsViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        DiceRollViewModelProvider(this, null, DiceRollFragmentProvider(this), null) {
            parametersOf(
                arguments?.run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(ARG_TRANSACTION, Transaction::class.java)
                    else @Suppress("DEPRECATION") getParcelable(ARG_TRANSACTION) as? Transaction
                } ?: throw RuntimeException("Transaction id is required.")
            )
        },
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_transaction_details_bet_diceroll, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets both currency views from the balances source. A Loaded state sets them again from
        // its own currency, so whichever arrives last is shown.
        observe(balancesDataSource.currency) { currency ->
            binding.textViewWinCurrency.currency = currency
            binding.imageViewCurrencyMinus.currency = currency
        }
        // Both observers are tied to viewLifecycleOwner, so they follow the view's lifecycle
        // rather than the fragment's.
        viewModel.transaction.observe(viewLifecycleOwner, DiceRollObserverAdapter {
            showTransactionStatus(binding.paymentContainerStatus, binding.mPaymentState, it.transactionStatus)
        })
        viewModel.details.observe(viewLifecycleOwner, DiceRollObserverAdapter { state ->
            binding.progressBar.visibility =
                if (state is TransactionDiceRollDetailsViewModel.DiceRollTransactionDetailsViewState.Loading) View.VISIBLE else View.GONE
            when (state) {
                // Loading hides the error and retry and keeps whatever amounts were shown before.
                TransactionDiceRollDetailsViewModel.DiceRollTransactionDetailsViewState.Loading -> {
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                }
                is TransactionDiceRollDetailsViewModel.DiceRollTransactionDetailsViewState.Loaded -> {
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    // Here prize is formatted as is, with no null fallback.
                    binding.textViewAmountMinus.text = "-${state.details.wager.toMoneyFormat()}"
                    binding.textViewAmountPlus.text = "+${state.details.prize.toMoneyFormat()}"
                    binding.textViewWinCurrency.currency = state.currency
                    binding.imageViewCurrencyMinus.currency = state.currency
                    // The Compose block receives both the details and the whole state.
                    binding.betsContainer.setContent { TransactionDetailsThemeContent(state.details, state).Content() }
                }
                is TransactionDiceRollDetailsViewModel.DiceRollTransactionDetailsViewState.Failed -> {
                    // Dashes replace the amounts. The retry listener is set again on each Failed
                    // state and asks the view model to reload.
                    binding.textViewAmountMinus.text = "-"
                    binding.textViewAmountPlus.text = "-"
                    binding.textViewError.text = state.error.errorMessage()
                    binding.textViewError.visibility = View.VISIBLE
                    binding.buttonTryAgain.visibility = View.VISIBLE
                    binding.buttonTryAgain.setOnClickListener { viewModel.reloadTransaction() }
                }
            }
        })
    }

    companion object {
        private const val ARG_TRANSACTION = "arg_transaction"

        /**
         * Stores the Transaction under ARG_TRANSACTION, the key the view model's parameters lambda
         * reads.
         */
        fun newInstance(transaction: Transaction): TransactionDiceRollDetailsFragment =
            TransactionDiceRollDetailsFragment().apply { arguments = bundleOf(ARG_TRANSACTION to transaction) }
    }
}

/**
 * The symbol played, the symbols rolled and the multiplier, when there is one.
 */
@Composable
internal fun TransactionDetailsContent(
    details: DiceRollTransactionDetailsEntity,
    state: TransactionDiceRollDetailsViewModel.DiceRollTransactionDetailsViewState,
) {
    // Lines are spaced 8dp apart. The played symbol uses the title style, and the rolled symbols
    // share one line joined by two spaces. The multiplier is in primary colour, with x before its
    // money format.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = details.betSymbol, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurface)
        Text(text = details.resultSymbols.joinToString("  "), color = MaterialTheme.colorScheme.onSurface)
        details.multiplier?.let { Text(text = "x${it.toMoneyFormat()}", color = MaterialTheme.colorScheme.primary) }
    }
}
