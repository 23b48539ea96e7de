/*
 * Shows the details of one keno transaction. The view model gets the Transaction from the
 * arguments and exposes two streams: the transaction, whose status fills the status container, and
 * a details state. The details state drives the progress bar, the two totals, the error text and
 * the retry button, and on success puts the bets into a Compose container. The currency next to
 * the amounts comes from the balances data source, apart from the details.
 * TransactionKenoBetDetailsContent draws a Loaded state as one row per bet.
 */
package com.belbetec.screen.transactions.details.keno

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Transaction
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.api.errorMessage
import com.belbetec.playerapp.base.api.model.keno.KenoBetDetailsResponse
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsBetKenoBinding
import com.belbetec.screen.transactions.details.TransactionDetailsFragment
import com.belbetec.screen.transactions.details.showTransactionStatus
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * A keno bet's details: wager and prize, and each bet's numbers with the drawn ones in bold.
 */
class TransactionKenoBetDetailsFragment : TransactionDetailsFragment() {

    /**
     * Bound to the view returned by onCreateView, so it can only be used while that view exists,
     * from onViewCreated on.
     */
    private val binding by viewBinding(FragmentTransactionDetailsBetKenoBinding::bind)

    /**
     * Source of the currency put on the win and minus labels, observed on its own and not taken
     * from the bet details.
     */
    private val balancesDataSource by inject<BalancesDataSource>()

    /**
     * The lambda runs when viewModel is first read, here in onViewCreated, and passes the
     * Transaction to Koin as the view model's parameter. Missing arguments, or no Transaction
     * under ARG_TRANSACTION, make it throw instead of building the view model.
     */
    private val viewModel by viewModel<TransactionKenoDetailsViewModel> {
        parametersOf(
            arguments?.run {
                // API 33 and later have the typed getParcelable. Older versions use the untyped
                // one, and the safe cast turns a value of another type into null, which then hits
                // the throw.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(ARG_TRANSACTION, Transaction::class.java)
                else @Suppress("DEPRECATION") getParcelable(ARG_TRANSACTION) as? Transaction
            } ?: throw RuntimeException("Transaction id is required.")
        )
    }

    /**
     * Inflates without attaching to the container, and the binding delegate binds to this view
     * afterwards.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_transaction_details_bet_keno, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Goes through the Fragment observe helper, so it follows the view's lifecycle and the
        // labels track currency changes while the screen is started.
        observe(balancesDataSource.currency) { currency ->
            binding.textViewWinCurrency.currency = currency
            binding.imageViewCurrencyMinus.currency = currency
        }
        // Status is updated from the transaction stream and is independent of whether the details
        // loaded.
        viewModel.transaction.observe(viewLifecycleOwner) {
            showTransactionStatus(binding.paymentContainerStatus, binding.mPaymentState, it.transactionStatus)
        }
        // The progress bar shows only for Loading. Each branch also sets the error and retry
        // views, so none left over from an earlier state stays visible.
        viewModel.details.observe(viewLifecycleOwner) { state ->
            binding.progressBar.visibility = if (state is TransactionKenoDetailsViewModel.KenoTransactionDetailsViewState.Loading) View.VISIBLE else View.GONE
            when (state) {
                TransactionKenoDetailsViewModel.KenoTransactionDetailsViewState.Loading -> {
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                }
                is TransactionKenoDetailsViewModel.KenoTransactionDetailsViewState.Loaded -> {
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    // Totals over every bet: wagers of 1.00 and 2.50 give "-" plus 3.50 as
                    // toMoneyFormat writes it. An empty list sums to zero.
                    binding.textViewAmountMinus.text = "-${state.details.sumOf { it.wager }.toMoneyFormat()}"
                    binding.textViewAmountPlus.text = "+${state.details.sumOf { it.prize }.toMoneyFormat()}"
                    // setContent replaces the container's earlier composition, so loading again
                    // redraws the bets rather than adding to them.
                    binding.betsContainer.setContent { TransactionKenoBetDetailsThemeContent(state) }
                }
                is TransactionKenoDetailsViewModel.KenoTransactionDetailsViewState.Failed -> {
                    // No totals are known on failure, so each amount shows only its sign.
                    binding.textViewAmountMinus.text = "-"
                    binding.textViewAmountPlus.text = "-"
                    binding.textViewError.text = state.error.errorMessage()
                    binding.textViewError.visibility = View.VISIBLE
                    binding.buttonTryAgain.visibility = View.VISIBLE
                    // The retry listener is set again on each Failed state and asks the view model
                    // to load the transaction again.
                    binding.buttonTryAgain.setOnClickListener { viewModel.reloadTransaction() }
                }
            }
        }
    }

    companion object {
        private const val ARG_TRANSACTION = "arg_transaction"

        /**
         * Stores the Transaction under the same key the viewModel lambda reads back. Android keeps
         * these arguments when it recreates the fragment.
         */
        fun newInstance(transaction: Transaction): TransactionKenoBetDetailsFragment =
            TransactionKenoBetDetailsFragment().apply { arguments = bundleOf(ARG_TRANSACTION to transaction) }
    }
}

/**
 * Each bet of the checkout: its numbers, the drawn ones in bold, and its wager and prize.
 */
@Composable
internal fun TransactionKenoBetDetailsContent(
    state: TransactionKenoDetailsViewModel.KenoTransactionDetailsViewState,
) {
    // Any state other than Loaded draws an empty column instead of failing.
    val details = (state as? TransactionKenoDetailsViewModel.KenoTransactionDetailsViewState.Loaded)?.details.orEmpty()
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // One row per bet, in the order the list holds them, spaced 12dp apart.
        details.forEach { bet -> KenoBetRow(bet) }
    }
}

@Composable
private fun KenoBetRow(bet: KenoBetDetailsResponse) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = stringResource(R.string.keno_details_your_bet), color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(
            text = buildAnnotatedString {
                // Numbers are joined by two spaces. For numbers [3, 17, 42] with 17 among the
                // winning numbers, this gives "3  17  42" with only 17 bold in the primary colour.
                bet.numbers.forEachIndexed { index, number ->
                    if (index > 0) append("  ")
                    // Plain membership test, so a number drawn more than once is still styled once
                    // per place it appears in the bet.
                    if (number in bet.winningNumbers) {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.primary)) { append("$number") }
                    } else {
                        append("$number")
                    }
                }
            },
            color = MaterialTheme.colorScheme.onSurface,
        )
        // This bet's own wager and prize on one line, unlike the fragment's totals, which sum all
        // bets.
        Text(text = "-${bet.wager.toMoneyFormat()}  +${bet.prize.toMoneyFormat()}", color = MaterialTheme.colorScheme.onSurface)
    }
}
