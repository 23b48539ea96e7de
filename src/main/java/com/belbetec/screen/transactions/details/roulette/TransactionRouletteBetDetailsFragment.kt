/*
 * Shows the details of one roulette bet transaction: the stake and prize amounts, a status badge
 * for transactions that did not succeed, and a list of bet tables. The fragment is created through
 * newInstance with a Transaction in its arguments, and the view model is built from that argument
 * through Koin. onViewCreated wires three observers: the balance currency feeds the currency view,
 * the transaction drives the status badge, and the details view state switches between the
 * loading, loaded and failed layouts. In the failed state a retry button asks the view model to
 * reload.
 */
package com.belbetec.screen.transactions.details.roulette

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.auth.api.model.TransactionResponse.TransactionStatus
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Transaction
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.api.errorMessage
import com.belbetec.common.api.model.MetadataTransactionType
import com.belbetec.game.roulette.game.RouletteType
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsBetRouletteBinding
import com.belbetec.screen.transactions.details.TransactionDetailsFragment
import com.belbetec.screen.transactions.details.roulette.TransactionRouletteDetailsViewModel.RouletteTransactionDetailsViewState
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlinx.coroutines.flow.FlowCollector
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Locale

class TransactionRouletteBetDetailsFragment : TransactionDetailsFragment() {

    companion object {
        private const val ARG_TRANSACTION = "arg_transaction"
        fun newInstance(transaction: Transaction) =
            TransactionRouletteBetDetailsFragment().apply {
                // The whole Transaction is stored as a Parcelable, so it is still in the arguments
                // when the system recreates the fragment.
                this.arguments = bundleOf(ARG_TRANSACTION to transaction)
            }
    }

    private val binding by viewBinding(FragmentTransactionDetailsBetRouletteBinding::bind)

    private val balancesDataSource by inject<BalancesDataSource>()
    /**
     * This lambda runs on first access to viewModel. It reads the transaction back from the
     * arguments, using the typed getParcelable on API 33 and newer and an untyped read plus a safe
     * cast on older versions. A missing or wrong-typed argument throws, so the fragment must be
     * created with newInstance.
     */
    private val viewModel by viewModel<TransactionRouletteDetailsViewModel> {
        val transaction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getParcelable(ARG_TRANSACTION, Transaction::class.java)
        else
            arguments?.getParcelable<Parcelable>(ARG_TRANSACTION) as? Transaction
        parametersOf(
            transaction
                ?: throw RuntimeException("Transaction id is required.")
        )
    }

    /**
     * The binding delegate binds to the view inflated here, so binding can only be used while this
     * view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_transaction_details_bet_roulette, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each currency emitted by the balances source replaces the currency shown in
        // viewCurrency.
        observe(balancesDataSource.currency, FlowCollector<CurrencyViewCurrency> {
            binding.viewCurrency.currency = it
        })

        viewModel.transaction.observe(viewLifecycleOwner) {
            // The badge is shown only for statuses other than SUCCESS. ERROR is shown in red and
            // ROLLBACK in yellow-orange. Any other status shows the container without setting its
            // text or color.
            if (it.transactionStatus != TransactionStatus.SUCCESS) {
                binding.paymentContainerStatus.isVisible = true
                when (it.transactionStatus) {
                    TransactionStatus.SUCCESS -> {
                        // The color is applied only while a context is attached.
                        this.context?.also { ctx ->
                            binding.mPaymentState.setTextColor(
                                ContextCompat.getColor(
                                    ctx,
                                    com.belbetec.common.R.color.cool_green
                                )
                            )
                        }
                        binding.mPaymentState.text = getString(R.string.success)
                    }
                    TransactionStatus.ERROR -> {
                        this.context?.also { ctx ->
                            binding.mPaymentState.setTextColor(
                                ContextCompat.getColor(
                                    ctx,
                                    android.R.color.holo_red_light
                                )
                            )
                        }
                        // The error label is uppercased with the default locale, so the casing
                        // follows the device language.
                        binding.mPaymentState.text =
                            getString(com.belbetec.playerapp.base.R.string.error).uppercase(Locale.getDefault())
                    }
                    TransactionStatus.ROLLBACK -> {
                        this.context?.also { ctx ->
                            binding.mPaymentState.setTextColor(
                                ContextCompat.getColor(
                                    ctx,
                                    com.belbetec.common.R.color.yellow_orange
                                )
                            )
                        }
                        binding.mPaymentState.text = getString(R.string.rollback)
                    }
                    else -> {}
                }
            } else {
                // When the status is SUCCESS the whole status container is removed from the
                // layout.
                binding.paymentContainerStatus.isGone = true
            }
        }

        // Every state first sets the visibility of the progress bar, the error text and the retry
        // button, so each emission fully replaces the previous state's layout.
        viewModel.details.observe(viewLifecycleOwner) { state ->
            when (state) {
                is RouletteTransactionDetailsViewState.Loading -> {
                    binding.textViewError.isGone = true
                    binding.buttonTryAgain.isGone = true
                    binding.progressBar.isVisible = true
                }
                is RouletteTransactionDetailsViewState.Loaded -> {
                    val win = state.details.prize
                    val amount = state.details.amount
                    binding.textViewError.isGone = true
                    binding.buttonTryAgain.isGone = true
                    binding.progressBar.isGone = true
                    // The stake is prefixed with a minus sign and the prize with a plus sign. For
                    // example, an amount of 10 and a prize of 35 display as "-" and "+" in front
                    // of their toMoneyFormat output.
                    binding.textViewAmountMinus.text = "-" + amount.toMoneyFormat()
                    binding.textViewAmountPlus.text = "+" + win.toMoneyFormat()

                    // A new layout manager and adapter are created on every Loaded emission, which
                    // replaces the previous list.
                    with(binding.betsContainer) {
                        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                        // Metadata of type ROULETTE selects the Regular table layout. Any other
                        // type, or a transaction with no metadata or not yet loaded, falls back to
                        // Mini.
                        adapter = RouletteTableAdapter(
                            type = if (viewModel.transaction.value?.metadata?.type ==
                                MetadataTransactionType.ROULETTE
                            )
                                RouletteType.Regular
                            else
                                RouletteType.Mini,
                            tables = state.details.tables
                        )
                    }
                }
                is RouletteTransactionDetailsViewState.Failed -> {
                    // On failure the amounts show only a dash, so the values from an earlier load
                    // are not left on screen.
                    binding.textViewAmountMinus.text = "-"
                    binding.textViewAmountPlus.text = "-"
                    binding.progressBar.isGone = true
                    binding.textViewError.text = state.error.errorMessage()
                    binding.textViewError.isVisible = true
                    binding.buttonTryAgain.isVisible = true
                    // Setting the listener again on each Failed emission replaces the old one, so
                    // one click triggers one reload.
                    binding.buttonTryAgain.setOnClickListener {
                        viewModel.reloadTransaction()
                    }
                }
            }
        }
    }
}
