/*
 * Shows the details of one slots transaction from a fused stream that pairs the transaction with
 * its details state. Each emission redraws the status and the details together. Bet and Win both
 * go through show, which fills the totals, puts the checkout's currency on both amount labels and
 * draws the symbols in the app theme. Failed shows the error with a retry that asks the view model
 * to reload. Loading shows only progress.
 */
package com.belbetec.screen.transactions.details.slots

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
import com.belbetec.auth.session.Transaction
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.api.errorMessage
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.slots.screen.model.SlotResult
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsBetSlotsBinding
import com.belbetec.screen.transactions.details.TransactionDetailsFragment
import com.belbetec.screen.transactions.details.showTransactionStatus
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * A slots spin's details: wager and prize, and the symbols that came up.
 */
class TransactionSlotsDetailsFragment : TransactionDetailsFragment() {

    /**
     * Binds to the view from onCreateView, so it can only be used between onViewCreated and the
     * view's destruction.
     */
    private val binding by viewBinding(FragmentTransactionDetailsBetSlotsBinding::bind)

    /**
     * The lambda runs on first access of viewModel and passes the Transaction from the arguments
     * to Koin. It throws when the arguments or the Transaction are missing.
     */
    private val viewModel by viewModel<TransactionSlotsDetailsViewModel> {
        parametersOf(
            arguments?.run {
                // On API 33 and later this is the typed call. Earlier versions use the deprecated
                // one with a safe cast, which gives null for a wrong type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(ARG_TRANSACTION, Transaction::class.java)
                else @Suppress("DEPRECATION") getParcelable(ARG_TRANSACTION) as? Transaction
            } ?: throw RuntimeException("Transaction id is required.")
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_transaction_details_bet_slots, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collected on the view lifecycle, so status and details update in the same pass.
        observe(viewModel.fused) { fused ->
            showTransactionStatus(binding.paymentContainerStatus, binding.mPaymentState, fused.transaction.transactionStatus)
            val state = fused.details
            // Only Loading shows the progress bar.
            binding.progressBar.visibility = if (state is TransactionSlotsDetailsViewModel.ViewState.Loading) View.VISIBLE else View.GONE
            when (state) {
                TransactionSlotsDetailsViewModel.ViewState.Loading -> {
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                }
                is TransactionSlotsDetailsViewModel.ViewState.Bet -> show(state.checkout.wager, state.checkout.prize, state.checkout)
                is TransactionSlotsDetailsViewModel.ViewState.Win -> show(state.checkout.wager, state.checkout.prize, state.checkout)
                is TransactionSlotsDetailsViewModel.ViewState.Failed -> {
                    binding.textViewAmountMinus.text = "-"
                    binding.textViewAmountPlus.text = "-"
                    binding.textViewError.text = state.error.errorMessage()
                    binding.textViewError.visibility = View.VISIBLE
                    binding.buttonTryAgain.visibility = View.VISIBLE
                    // The listener is set anew on each failure and asks for the transaction again.
                    binding.buttonTryAgain.setOnClickListener { viewModel.reloadTransaction() }
                }
            }
        }
    }

    /**
     * Shared by Bet and Win, which differ only in the values the checkout holds.
     */
    private fun show(wager: java.math.BigDecimal, prize: java.math.BigDecimal?, checkout: SlotResult) {
        binding.textViewError.visibility = View.GONE
        binding.buttonTryAgain.visibility = View.GONE
        binding.textViewAmountMinus.text = "-${wager.toMoneyFormat()}"
        // With no prize, the plus label shows zero, for example after a losing spin.
        binding.textViewAmountPlus.text = "+${(prize ?: java.math.BigDecimal.ZERO).toMoneyFormat()}"
        binding.currencyMinus.currency = checkout.currency
        binding.currencyPlus.currency = checkout.currency
        // Replaces the container's previous composition, so a reload shows only the new spin.
        binding.betsContainer.setContent { MBAppTheme { SlotsSymbolsContent(checkout) } }
    }

    companion object {
        private const val ARG_TRANSACTION = "arg_transaction"

        /**
         * Stores the Transaction under the key the viewModel lambda reads, and the fragment keeps
         * it when Android recreates it.
         */
        fun newInstance(transaction: Transaction): TransactionSlotsDetailsFragment =
            TransactionSlotsDetailsFragment().apply { arguments = bundleOf(ARG_TRANSACTION to transaction) }
    }
}

/**
 * The symbols of the spin, in the order the server lists them.
 */
@Composable
private fun SlotsSymbolsContent(checkout: SlotResult) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // All symbols on one line, joined by two spaces. A spin of three symbols gives "A  B  C"
        // from their names.
        Text(text = checkout.symbols.joinToString("  ") { it.name }, color = MaterialTheme.colorScheme.onSurface)
    }
}
