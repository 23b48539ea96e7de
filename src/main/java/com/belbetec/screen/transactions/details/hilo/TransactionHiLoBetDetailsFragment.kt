/*
 * Shows the details of one HiLo bet transaction: the Transaction is passed in through the fragment
 * arguments by newInstance and handed to the view model as a Koin parameter. The fragment watches
 * two view-model streams. One is the transaction status, which drives a status label. The other is
 * a details state (Loading, Loaded or Failed), which drives the progress, error and retry views,
 * the wager and prize amounts, and a Compose summary. A separate currency stream from the balances
 * data source sets the currency on the win amount view.
 */
package com.belbetec.screen.transactions.details.hilo

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Transaction
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.api.errorMessage
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.hilo.screen.mainHiLoTheme
import com.belbetec.game.hilo.screen.ui.screens.BetDetailsSummary
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsBetHiloBinding
import com.belbetec.screen.transactions.details.TransactionDetailsFragment
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Locale

class TransactionHiLoBetDetailsFragment : TransactionDetailsFragment() {

    private val binding by viewBinding(FragmentTransactionDetailsBetHiloBinding::bind)

    private val balancesDataSource by inject<BalancesDataSource>()

    /**
     * The view model is created lazily on first access, here in onViewCreated. On API 33 and above
     * the typed getParcelable is used; older versions cast instead. If the arguments are missing
     * or hold no Transaction under ARG_TRANSACTION, the run block yields null and a
     * RuntimeException is thrown.
     */
    private val viewModel by viewModel<TransactionHiLoDetailsViewModel> {
        parametersOf(
            requireNotNull(
                arguments?.run {
                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) getParcelable(
                        ARG_TRANSACTION,
                        Transaction::class.java,
                    ) else getParcelable(ARG_TRANSACTION) as? Transaction
                } ?: throw RuntimeException("Transaction id is required.")
            )
        )
    }

    /**
     * The layout is inflated by hand; the viewBinding delegate binds to the resulting view when
     * binding is first read.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_transaction_details_bet_hilo, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each currency emission updates the win currency view, so the shown currency follows the
        // balance source while the view lives.
        observe(balancesDataSource.currency) { currency ->
            binding.textViewWinCurrency.currency = currency
        }

        viewModel.transaction.observe(viewLifecycleOwner) {
            // The status container is shown only for non-success statuses; any status other than
            // ERROR or ROLLBACK leaves the label text and colour as they were.
            if (it.transactionStatus != TransactionResponse.TransactionStatus.SUCCESS) {
                binding.paymentContainerStatus.visibility = View.VISIBLE
                when (it.transactionStatus) {
                    TransactionResponse.TransactionStatus.SUCCESS -> {
                        // context?.apply skips the colour change when the fragment has no context.
                        context?.apply {
                            binding.mPaymentState.setTextColor(
                                ContextCompat.getColor(this, com.belbetec.common.R.color.cool_green)
                            )
                        }
                        binding.mPaymentState.text = getString(R.string.success)
                    }
                    TransactionResponse.TransactionStatus.ERROR -> {
                        context?.apply {
                            binding.mPaymentState.setTextColor(
                                ContextCompat.getColor(this, android.R.color.holo_red_light)
                            )
                        }
                        // The generic error string is upper-cased with the device's default
                        // locale, so the casing follows the user's language rules.
                        binding.mPaymentState.text =
                            getString(com.belbetec.playerapp.base.R.string.error)
                                .uppercase(Locale.getDefault())
                    }
                    TransactionResponse.TransactionStatus.ROLLBACK -> {
                        context?.apply {
                            binding.mPaymentState.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    com.belbetec.common.R.color.yellow_orange
                                )
                            )
                        }
                        binding.mPaymentState.text = getString(R.string.rollback)
                    }
                    else -> {}
                }
            } else {
                binding.paymentContainerStatus.visibility = View.GONE
            }
        }

        // Every details state sets the visibility of the progress bar, error text and retry button
        // explicitly, so a later state fully overrides an earlier one.
        viewModel.details.observe(viewLifecycleOwner) {
            when (it) {
                is TransactionHiLoDetailsViewModel.ViewState.Loading -> {
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                }
                is TransactionHiLoDetailsViewModel.ViewState.Loaded -> {
                    // Null totals fall back to zero. For example, a wager of 5 with no prize shows
                    // the formatted 5 prefixed with "-" and the formatted 0 prefixed with "+".
                    val totalPrize = it.details.totalPrize.orZero()
                    val totalWager = it.details.totalWager.orZero()

                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    binding.textViewAmountMinus.text = "-${totalWager.toMoneyFormat()}"
                    binding.textViewAmountPlus.text = "+${totalPrize.toMoneyFormat()}"

                    // Each Loaded emission replaces the Compose content with a summary built from
                    // the new details.
                    binding.composeView.setContent {
                        MBAppTheme {
                            BetDetailsSummary(it.details, mainHiLoTheme)
                        }
                    }
                    // Schedules a redraw of the root view once the new text and Compose content
                    // are set.
                    view.postInvalidate()
                }
                is TransactionHiLoDetailsViewModel.ViewState.Failed -> {
                    // On failure the amounts are reset to bare dashes, so values from an earlier
                    // Loaded state are not left on screen.
                    binding.textViewAmountMinus.text = "-"
                    binding.textViewAmountPlus.text = "-"
                    binding.progressBar.visibility = View.GONE
                    binding.textViewError.text = it.error.errorMessage()
                    binding.textViewError.visibility = View.VISIBLE
                    binding.buttonTryAgain.visibility = View.VISIBLE
                    // The click listener is reassigned on every failure and asks the view model to
                    // reload the transaction.
                    binding.buttonTryAgain.setOnClickListener { viewModel.reloadTransaction() }
                }
            }
        }
    }

    companion object {
        /**
         * The same key is used when newInstance writes the argument and when the view model reads
         * it.
         */
        private const val ARG_TRANSACTION = "arg_transaction"

        /**
         * Use this factory rather than the constructor, so the arguments hold the Transaction the
         * view model needs.
         */
        fun newInstance(transaction: Transaction): TransactionHiLoBetDetailsFragment {
            val f = TransactionHiLoBetDetailsFragment()
            val args = bundleOf(ARG_TRANSACTION to transaction)
            f.arguments = args
            return f
        }
    }
}
