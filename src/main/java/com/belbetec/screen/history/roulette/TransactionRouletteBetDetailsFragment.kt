/*
 * Shows the details of one roulette bet transaction: the stake and payout amounts, a status row
 * for transactions that did not succeed, and a list of bet tables. newInstance puts a Transaction
 * into the arguments, and the view model factory reads it back when the view model is first
 * accessed. onViewCreated wires three observers: the player's currency, the view model's
 * transaction for the status row, and the details state for the loading, loaded and failed views.
 * The retry button asks the view model to reload, and the new states come back through the same
 * details observer.
 */
package com.belbetec.screen.history.roulette

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.belbetec.auth.api.model.TransactionResponse.TransactionStatus
import com.belbetec.auth.session.Transaction
import com.belbetec.common.api.errorMessage
import com.belbetec.common.api.model.MetadataTransactionType
import com.belbetec.common.util.toMoneyFormat
import com.belbetec.game.roulette.game.RouletteType
import com.belbetec.playerapp.base.balance.BalancesDataSource
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsBetRouletteBinding
import com.belbetec.screen.history.TransactionDetailsFragment
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TransactionRouletteBetDetailsFragment : TransactionDetailsFragment() {

    /**
     * Bound to the fragment's view, so it is only usable while that view exists, from
     * onViewCreated onward.
     */
    private val binding by viewBinding(FragmentTransactionDetailsBetRouletteBinding::bind)

    private val balancesDataSource: BalancesDataSource by inject()

    // The view model is created with the transaction passed in the fragment arguments.
    private val viewModel: TransactionRouletteDetailsViewModel by viewModel {
        // API 33 and above use the typed overload; older versions use the deprecated call with a
        // safe cast, so an argument of the wrong type also becomes null and ends in the exception
        // on first access.
        val transaction = (if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(ARG_TRANSACTION, Transaction::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(ARG_TRANSACTION) as? Transaction
        }) ?: throw RuntimeException("Transaction id is required.")

        parametersOf(transaction)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflates the layout; the binding delegate attaches to this view later.
        return inflater.inflate(R.layout.fragment_transaction_details_bet_roulette, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The currency view is refreshed each time the data source emits a currency.
        observe(balancesDataSource.currency) { currency ->
            binding.viewCurrency.setCurrency(currency)
        }

        viewModel.transaction.observe(viewLifecycleOwner) { transaction ->
            val status = transaction.transactionStatus

            // The status row is only shown for transactions that did not succeed.
            if (status != TransactionStatus.SUCCESS) {
                // Statuses not matched below still show the row but leave the text and colour
                // unchanged.
                binding.paymentContainerStatus.isVisible = true

                when (status) {
                    TransactionStatus.SUCCESS -> {
                        context?.let {
                            val color = ContextCompat.getColor(it, com.belbetec.common.R.color.cool_green)
                            binding.mPaymentState.setTextColor(color)
                        }

                        binding.mPaymentState.text = getString(R.string.success)
                    }
                    TransactionStatus.ERROR -> {
                        context?.let {
                            val color = ContextCompat.getColor(it, android.R.color.holo_red_light)
                            binding.mPaymentState.setTextColor(color)
                        }

                        // The error label is uppercased with the device's default locale.
                        binding.mPaymentState.text = getString(R.string.error).uppercase(Locale.getDefault())
                    }
                    TransactionStatus.ROLLBACK -> {
                        context?.let {
                            val color = ContextCompat.getColor(it, com.belbetec.common.R.color.yellow_orange)
                            binding.mPaymentState.setTextColor(color)
                        }

                        binding.mPaymentState.text = getString(R.string.rollback)
                    }
                    else -> {}
                }
            } else {
                binding.paymentContainerStatus.isVisible = false
            }
        }

        viewModel.details.observe(viewLifecycleOwner) { state ->
            when (state) {

                is TransactionRouletteDetailsViewModel.RouletteTransactionDetailsViewState.Loading -> {
                    with(binding) {
                        // Only the progress bar is switched on, so the error text and retry button
                        // stay visible after a failure until a Loaded state hides them.
                        progressBar.isVisible = true
                    }
                }

                is TransactionRouletteDetailsViewModel.RouletteTransactionDetailsViewState.Loaded -> {

                    val prize = state.details.prize
                    val amount = state.details.amount

                    with(binding) {
                        textViewError.isVisible = false
                        buttonTryAgain.isVisible = false
                        progressBar.isVisible = false
                        // The stake gets a minus prefix and the prize a plus prefix, so a
                        // formatted amount X is shown as "-X".
                        textViewAmountMinus.text = "-" + amount.toMoneyFormat()
                        textViewAmountPlus.text = "+" + prize.toMoneyFormat()

                        // A new layout manager and adapter are created on every Loaded state,
                        // replacing any previous table list.
                        betsContainer.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

                        // Only the ROULETTE metadata type selects the regular table; any other
                        // type, or a missing transaction or metadata, falls back to Mini.
                        val type = if (viewModel.transaction.value?.metadata?.type == MetadataTransactionType.ROULETTE) {
                            RouletteType.Regular
                        } else {
                            RouletteType.Mini
                        }
                        betsContainer.adapter = RouletteTableAdapter(type, state.details.tables)
                    }
                }

                is TransactionRouletteDetailsViewModel.RouletteTransactionDetailsViewState.Failed -> {
                    with(binding) {
                        // The amounts are reset to dashes so that values from an earlier load are
                        // not left on screen.
                        textViewAmountMinus.text = "-"
                        textViewAmountPlus.text = "-"
                        progressBar.isVisible = false
                        textViewError.text = errorMessage(state.error)
                        textViewError.isVisible = true
                        buttonTryAgain.isVisible = true
                        // The listener is set again on each Failed state, replacing the previous
                        // one.
                        buttonTryAgain.setOnClickListener {
                            viewModel.reloadTransaction()
                        }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * The same key is used to write the argument in newInstance and to read it in the view
         * model factory.
         */
        private const val ARG_TRANSACTION = "arg_transaction"

        /**
         * This is the only place the transaction argument is set; a fragment created without it
         * throws when its view model is first accessed.
         */
        fun newInstance(transaction: Transaction) = TransactionRouletteBetDetailsFragment().apply {
            arguments = bundleOf(ARG_TRANSACTION to transaction)
        }
    }
}
