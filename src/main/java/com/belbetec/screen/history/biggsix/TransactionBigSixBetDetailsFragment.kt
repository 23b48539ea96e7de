/*
 * Shows the details of one Big Six bet transaction, taking the Transaction from the fragment
 * arguments and handing it to a Koin-built view model. The fragment observes three streams. The
 * balance currency sets the currency icon. The transaction's status drives the payment status
 * label. The loading state of the bet details drives the progress bar, the amount fields, the bet
 * table list and the error and retry controls. The view model is created lazily, on its first use
 * inside onViewCreated, so the arguments must already be set by then.
 */
package com.belbetec.screen.history.biggsix

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.auth.api.model.TransactionResponse.TransactionStatus
import com.belbetec.auth.session.Transaction
import com.belbetec.common.api.errorMessage
import com.belbetec.common.api.model.MetadataTransactionType
import com.belbetec.common.currency.CurrencyViewCurrency
import com.belbetec.common.util.toMoneyFormat
import com.belbetec.game.bigsix.game.BigSixType
import com.belbetec.playerapp.base.balance.BalancesDataSource
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsBetBigsixBinding
import com.belbetec.screen.history.TransactionDetailsFragment
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Locale

class TransactionBigSixBetDetailsFragment : TransactionDetailsFragment() {
    companion object {
        private const val ARG_TRANSACTION = "arg_transaction"

        /**
         * Use this factory rather than the constructor, because the view model factory below fails
         * when the transaction argument is absent.
         */
        fun newInstance(transaction: Transaction): TransactionBigSixBetDetailsFragment {
            return TransactionBigSixBetDetailsFragment().apply {
                arguments = bundleOf(ARG_TRANSACTION to transaction)
            }
        }
    }

    /**
     * The delegate binds to the view inflated in onCreateView, so the binding is only valid
     * between view creation and view destruction.
     */
    private val binding by viewBinding(FragmentTransactionDetailsBetBigsixBinding::bind)

    private val balancesDataSource by inject<BalancesDataSource>()

    /**
     * On API 33 and up, the typed getParcelable overload reads the transaction back. Older
     * releases fall back to the untyped call plus a safe cast. A missing or wrongly typed argument
     * throws, and the transaction then becomes the view model's constructor parameter.
     */
    private val viewModel by viewModel<TransactionBigSixDetailsViewModel> {
        val bundle = requireArguments()
        val transaction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(ARG_TRANSACTION, Transaction::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(ARG_TRANSACTION) as? Transaction
        } ?: throw RuntimeException("Transaction id is required.")
        parametersOf(transaction)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_transaction_details_bet_bigsix, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The currency icon follows the balance data source, not the transaction itself.
        observe<CurrencyViewCurrency>(balancesDataSource.currency) { currency ->
            binding.imageViewCurrency.setCurrency(currency)
        }
        // The status row is shown only for non-SUCCESS transactions. ERROR gets a red uppercase
        // label and ROLLBACK an orange one. Any other status makes the row visible but leaves the
        // label as it is.
        viewModel.transaction.observe(viewLifecycleOwner) { transaction ->
            if (transaction.transactionStatus != TransactionStatus.SUCCESS) {
                binding.paymentContainerStatus.visibility = View.VISIBLE
                when (transaction.transactionStatus) {
                    TransactionStatus.SUCCESS -> {
                        // The colour is set only while the fragment has a context; the text is set
                        // either way.
                        context?.let { context ->
                            binding.mPaymentState.setTextColor(ContextCompat.getColor(context, com.belbetec.common.R.color.cool_green))
                        }
                        binding.mPaymentState.text = getString(R.string.success)
                    }
                    TransactionStatus.ERROR -> {
                        context?.let { context ->
                            binding.mPaymentState.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_light))
                        }
                        binding.mPaymentState.text = getString(R.string.error).uppercase(Locale.getDefault())
                    }
                    TransactionStatus.ROLLBACK -> {
                        context?.let { context ->
                            binding.mPaymentState.setTextColor(ContextCompat.getColor(context, com.belbetec.common.R.color.yellow_orange))
                        }
                        binding.mPaymentState.text = getString(R.string.rollback)
                    }
                    else -> Unit
                }
            } else {
                binding.paymentContainerStatus.visibility = View.GONE
            }
        }
        viewModel.details.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TransactionBigSixDetailsViewModel.BigSixTransactionDetailsViewState.Loading -> {
                    // Loading only shows the spinner and does not hide an error or retry button
                    // left from an earlier failure.
                    binding.progressBar.visibility = View.VISIBLE
                }
                is TransactionBigSixDetailsViewModel.BigSixTransactionDetailsViewState.Loaded -> {
                    // Amounts get a sign prefix before formatting. The stake shows as "-" followed
                    // by its formatted value, and the prize as "+" followed by its formatted
                    // value.
                    val prize = state.details.prize
                    val amount = state.details.amount
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    binding.textViewAmountMinus.text = "-" + amount.toMoneyFormat()
                    binding.textViewAmountPlus.text = "+" + prize.toMoneyFormat()
                    // Each Loaded state replaces both the layout manager and the adapter,
                    // rebuilding the whole list.
                    binding.betsContainer.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    // The table layout comes from the current transaction's metadata type.
                    // ROULETTE selects Regular, and anything else, including a missing transaction
                    // or metadata, selects Mini.
                    binding.betsContainer.adapter =
                        BigSixTableAdapter(
                            if (viewModel.transaction.value?.metadata?.type == MetadataTransactionType.ROULETTE) BigSixType.Regular else BigSixType.Mini,
                            state.details.tables,
                        )
                }
                is TransactionBigSixDetailsViewModel.BigSixTransactionDetailsViewState.Failed -> {
                    // On failure, dashes replace the amounts so values from an earlier load do not
                    // remain.
                    binding.textViewAmountMinus.text = "-"
                    binding.textViewAmountPlus.text = "-"
                    binding.progressBar.visibility = View.GONE
                    binding.textViewError.text = errorMessage(state.error)
                    binding.textViewError.visibility = View.VISIBLE
                    binding.buttonTryAgain.visibility = View.VISIBLE
                    // The click listener is replaced on each failure, and a tap asks the view
                    // model to reload, which should send a new state through this same observer.
                    binding.buttonTryAgain.setOnClickListener {
                        viewModel.reloadTransaction()
                    }
                }
                else -> Unit
            }
        }
    }
}
