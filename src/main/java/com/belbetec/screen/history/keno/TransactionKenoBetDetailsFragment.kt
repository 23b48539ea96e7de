/*
 * Shows the details of a keno bet transaction: a status banner, the summed wager and prize totals,
 * and one row view per bet. newInstance stores the Transaction in the arguments bundle, and the
 * view model factory reads it back and hands it to Koin, so the fragment has to be created with
 * that argument. onViewCreated observes three sources: the balance currency, the transaction for
 * its status, and the details state, which switches the screen between loading, loaded and failed
 * layouts.
 */
package com.belbetec.screen.history.keno

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.session.Transaction
import com.belbetec.common.api.errorMessage
import com.belbetec.common.util.toMoneyFormat
import com.belbetec.playerapp.base.balance.BalancesDataSource
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsBetKenoBinding
import com.belbetec.screen.history.TransactionDetailsFragment
import com.belbetec.screen.history.keno.TransactionKenoDetailsViewModel.KenoTransactionDetailsViewState
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.math.BigDecimal
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TransactionKenoBetDetailsFragment : TransactionDetailsFragment() {

    private val binding: FragmentTransactionDetailsBetKenoBinding by viewBinding(FragmentTransactionDetailsBetKenoBinding::bind)
    private val balancesDataSource: BalancesDataSource by inject()
    /**
     * Created lazily, so this lambda first runs when onViewCreated touches the view model; it
     * throws a RuntimeException when the argument is missing or is not a Transaction.
     */
    private val viewModel: TransactionKenoDetailsViewModel by viewModel {
        // From API 33 the typed getParcelable overload is used; older versions fall back to the
        // untyped call plus a safe cast.
        val transaction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_TRANSACTION, Transaction::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>(ARG_TRANSACTION) as? Transaction
        } ?: throw RuntimeException("Transaction id is required.")

        parametersOf(transaction)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the view itself; the binding
        // delegate later binds to this inflated view.
        return inflater.inflate(
            R.layout.fragment_transaction_details_bet_keno,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The currency tracks the balance source, so it updates whenever that source emits.
        observe(balancesDataSource.currency) { currency ->
            binding.textViewWinCurrency.currency = currency
        }

        // The status banner appears only for statuses other than SUCCESS and is hidden otherwise.
        viewModel.transaction.observe(viewLifecycleOwner) { transaction ->
            if (transaction.transactionStatus != TransactionResponse.TransactionStatus.SUCCESS) {
                binding.paymentContainerStatus.visibility = View.VISIBLE
                // Each known status sets its own colour and label; any other status leaves the
                // label text and colour as they were.
                when (transaction.transactionStatus) {
                    TransactionResponse.TransactionStatus.SUCCESS -> {
                        context?.let { context ->
                            binding.mPaymentState.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    com.belbetec.common.R.color.cool_green
                                )
                            )
                        }
                        binding.mPaymentState.text = getString(R.string.success)
                    }
                    TransactionResponse.TransactionStatus.ROLLBACK -> {
                        context?.let { context ->
                            binding.mPaymentState.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    com.belbetec.common.R.color.yellow_orange
                                )
                            )
                        }
                        binding.mPaymentState.text = getString(R.string.rollback)
                    }
                    TransactionResponse.TransactionStatus.ERROR -> {
                        context?.let { context ->
                            binding.mPaymentState.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    android.R.color.holo_red_light
                                )
                            )
                        }
                        // The error label is upper-cased with the device locale, unlike the other
                        // two labels.
                        binding.mPaymentState.text = getString(R.string.error).uppercase(Locale.getDefault())
                    }
                    else -> {}
                }
            } else {
                binding.paymentContainerStatus.visibility = View.GONE
            }
        }

        viewModel.details.observe(viewLifecycleOwner) { state ->
            if (state is KenoTransactionDetailsViewState.Loading) {
                binding.progressBar.visibility = View.VISIBLE
            } else if (state is KenoTransactionDetailsViewState.Loaded) {
                // Prizes are summed starting from zero, so an empty list gives 0; for example,
                // prizes of 2.50 and 0 give 2.50.
                val amountPlus = state.details.map { it.prize }.fold(BigDecimal.ZERO) { acc, curr ->
                    acc + curr
                }

                // Wagers are summed the same way and shown with a leading minus, while prizes get
                // a leading plus.
                val amountMinus = state.details.map { it.wager }.fold(BigDecimal.ZERO) { acc, curr ->
                    acc + curr
                }

                binding.textViewError.visibility = View.GONE
                binding.buttonTryAgain.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                binding.textViewAmountMinus.text = "-${amountMinus.toMoneyFormat()}"
                binding.textViewAmountPlus.text = "+${amountPlus.toMoneyFormat()}"
                // Rows from an earlier Loaded state are cleared first, so that a reload does not
                // append duplicate bet rows.
                binding.betsContainer.removeAllViews()

                for (d in state.details) {
                    binding.betsContainer.addView(KenoBetDetailsView(requireContext()).apply {
                        details = d
                    })
                }

                // Asks for a redraw on the next frame after the rows have been replaced.
                view.postInvalidate()
            } else if (state is KenoTransactionDetailsViewState.Failed) {
                // Dashes stand in for the totals, because no amounts are known after a failure.
                binding.textViewAmountMinus.text = "-"
                binding.textViewAmountPlus.text = "-"
                binding.progressBar.visibility = View.GONE
                binding.textViewError.text = errorMessage(state.error)
                binding.textViewError.visibility = View.VISIBLE
                binding.buttonTryAgain.visibility = View.VISIBLE
                // The listener is set again on every Failed state and replaces the previous one,
                // so one tap triggers one reload.
                binding.buttonTryAgain.setOnClickListener {
                    viewModel.reloadTransaction()
                }
            }
        }
    }

    companion object {
        private const val ARG_TRANSACTION =
            "arg_transaction"

        /**
         * The only shown way to build this fragment with the transaction argument that the view
         * model factory requires.
         */
        fun newInstance(transaction: Transaction): TransactionKenoBetDetailsFragment {
            return TransactionKenoBetDetailsFragment().apply {
                arguments = bundleOf(
                    ARG_TRANSACTION to transaction
                )
            }
        }
    }

}
