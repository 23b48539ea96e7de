/*
 * Shows the details of one woulib bet transaction. The fragment reads a Transaction from its
 * arguments and passes it to the view model. It then redraws whenever the view model's fused
 * stream emits a pair of that transaction and a detail view state. The status banner comes from
 * the transaction status, and the body comes from a Loading, Bet, Win or Failed state. Bet and Win
 * each install a fresh adapter for the checkout's bets, and only Failed wires the retry button.
 */
package com.belbetec.screen.history.crash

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
import com.belbetec.auth.api.model.toCurrency
import com.belbetec.auth.session.Transaction
import com.belbetec.common.api.errorMessage
import com.belbetec.common.currency.CurrencyViewCurrency
import com.belbetec.common.util.toMoneyFormat
import com.belbetec.game.woulib.mybets.WoulibMyBetsItemsAdapter
import com.belbetec.playerapp.base.api.model.woulib.WoulibCheckoutDetails
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsBetWoulibBinding
import com.belbetec.screen.history.TransactionDetailsFragment
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.math.BigDecimal
import java.util.Locale

class TransactionWoulibBetDetailsFragment : TransactionDetailsFragment() {

    /**
     * This parameter lambda runs lazily on the first access of viewModel, which here is the
     * observe call in onViewCreated. By then the arguments must already hold the transaction.
     */
    private val viewModel by viewModel<TransactionWoulibDetailsViewModel> {
        // API 33 added the typed getParcelable overload. Older versions use the untyped call plus
        // a safe cast, so a value of another type ends up as null.
        val transaction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_TRANSACTION, Transaction::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>(ARG_TRANSACTION) as? Transaction
        }
        // A missing or mistyped argument throws here, at the first view model access, instead of
        // surfacing later as a blank screen.
        if (transaction == null) throw RuntimeException("Transaction id is required.")
        parametersOf(transaction)
    }

    /**
     * Binds to the view inflated in onCreateView, so it is usable only while that view exists.
     */
    private val binding by viewBinding(FragmentTransactionDetailsBetWoulibBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_transaction_details_bet_woulib, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emission is destructured into the current transaction and its detail view state.
        observe(viewModel.fused) { (transaction, details) ->
            if (transaction.transactionStatus != TransactionStatus.SUCCESS) {
                // The banner is shown for every status except SUCCESS. ERROR gets a red uppercase
                // label and ROLLBACK an orange one. Any other status leaves the label text as it
                // was.
                binding.paymentContainerStatus.isVisible = true
                when (transaction.transactionStatus) {
                    TransactionStatus.ERROR -> {
                        // context?.run skips only the colouring when no context is attached. The
                        // text assignment after it still runs.
                        context?.run {
                            val color = ContextCompat.getColor(this, android.R.color.holo_red_light)
                            binding.mPaymentState.setTextColor(color)
                        }
                        binding.mPaymentState.text = getString(R.string.error).uppercase(Locale.getDefault())
                    }
                    TransactionStatus.ROLLBACK -> {
                        context?.run {
                            val color = ContextCompat.getColor(this, com.belbetec.common.R.color.yellow_orange)
                            binding.mPaymentState.setTextColor(color)
                        }
                        binding.mPaymentState.text = getString(R.string.rollback)
                    }
                    TransactionStatus.SUCCESS -> {
                        context?.run {
                            val color = ContextCompat.getColor(this, com.belbetec.common.R.color.cool_green)
                            binding.mPaymentState.setTextColor(color)
                        }
                        binding.mPaymentState.text = getString(R.string.success)
                    }
                    else -> {
                    }
                }
            } else {
                // Successful transactions get no status banner at all.
                binding.paymentContainerStatus.isGone = true
            }
            when (details) {
                is TransactionWoulibDetailsViewModel.ViewState.Loading -> {
                    // Loading only turns on the spinner. Error views and amount texts keep
                    // whatever an earlier state set.
                    binding.progressBar.isVisible = true
                }
                is TransactionWoulibDetailsViewModel.ViewState.Bet -> {
                    binding.textViewError.isGone = true
                    binding.buttonTryAgain.isGone = true
                    binding.progressBar.isGone = true
                    // A bet is money going out. An amount that formats as 5 shows as "-5" next to
                    // a Points icon.
                    binding.textViewAmountMinus.text = "-" + details.amount.toMoneyFormat()
                    binding.textViewAmountMinus.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the hidden amount's space, so the visible
                    // one does not shift.
                    binding.textViewAmountPlus.visibility = View.INVISIBLE
                    binding.currencyMinus.currency = CurrencyViewCurrency.Points
                    binding.currencyMinus.isVisible = true
                    binding.currencyPlus.isGone = true
                    // The layout manager and adapter are rebuilt on every Bet or Win emission.
                    binding.betsContainer.layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    binding.betsContainer.submitBets(details.checkout)
                    binding.textViewTotal.text = details.amount.toMoneyFormat()
                }
                is TransactionWoulibDetailsViewModel.ViewState.Win -> {
                    binding.textViewError.isGone = true
                    binding.buttonTryAgain.isGone = true
                    binding.progressBar.isGone = true
                    binding.textViewAmountPlus.text = "+" + details.amount.toMoneyFormat()
                    binding.textViewAmountPlus.visibility = View.VISIBLE
                    binding.textViewAmountMinus.visibility = View.INVISIBLE
                    // The win's currency follows the player's currently selected balance currency.
                    // It is Points if that currency is Points; otherwise it is derived from the
                    // transaction's own amount.
                    binding.currencyPlus.currency =
                        if (viewModel.balancesDataSource.currency.value is CurrencyViewCurrency.Points) {
                            CurrencyViewCurrency.Points
                        } else {
                            transaction.amount.toCurrency()
                        }
                    binding.currencyPlus.isVisible = true
                    binding.currencyMinus.isGone = true
                    binding.betsContainer.layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    binding.betsContainer.submitBets(details.checkout)
                    binding.textViewTotal.text = details.amount.toMoneyFormat()
                }
                is TransactionWoulibDetailsViewModel.ViewState.Failed -> {
                    // Both amounts become a bare dash and the total becomes a formatted zero. The
                    // visibility of the amount views is left as it was.
                    binding.textViewAmountMinus.text = "-"
                    binding.textViewAmountPlus.text = "-"
                    binding.progressBar.isGone = true
                    binding.textViewError.text = details.error.errorMessage()
                    binding.textViewError.isVisible = true
                    binding.buttonTryAgain.isVisible = true
                    // Setting the listener replaces any earlier one, so each click triggers one
                    // reload however many Failed states arrived.
                    binding.buttonTryAgain.setOnClickListener {
                        viewModel.reloadTransaction()
                    }
                    binding.textViewTotal.text = BigDecimal.ZERO.toMoneyFormat()
                }
                else -> Unit
            }
        }
    }

    /**
     * The bets are listed in whatever currency is currently selected. The cast requires that value
     * to be a non-null CurrencyViewCurrency, or it throws.
     */
    private fun RecyclerView.submitBets(checkout: WoulibCheckoutDetails) {
        adapter = WoulibMyBetsItemsAdapter(
            viewModel.balancesDataSource.currency.value as CurrencyViewCurrency,
            checkout.bets
        )
    }

    companion object {
        /**
         * The same key is used to write the bundle in newInstance and to read it in the view model
         * lambda.
         */
        private const val ARG_TRANSACTION = "arg_transaction"

        /**
         * Creating the fragment this way guarantees that the argument the view model factory
         * depends on is present.
         */
        fun newInstance(transaction: Transaction): TransactionWoulibBetDetailsFragment {
            return TransactionWoulibBetDetailsFragment().apply {
                arguments = bundleOf(ARG_TRANSACTION to transaction)
            }
        }
    }
}
